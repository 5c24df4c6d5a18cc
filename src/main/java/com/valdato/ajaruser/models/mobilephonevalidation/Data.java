/*
 * Carries the result of a mobile and email check from the reply's data object: both values, an
 * alert message and a numeric check status for each.
 */
package com.valdato.ajaruser.models.mobilephonevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    private String alert;
    @Expose
    private String email;
    /**
     * A boxed Long stays null when the key is absent, so unboxing it to long for a comparison
     * would throw.
     */
    @SerializedName("email_check_status")
    private Long emailCheckStatus;
    @Expose
    private String mobile;
    @SerializedName("mobile_check_status")
    private Long mobileCheckStatus;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getEmailCheckStatus() {
        return emailCheckStatus;
    }

    public void setEmailCheckStatus(Long emailCheckStatus) {
        this.emailCheckStatus = emailCheckStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getMobileCheckStatus() {
        return mobileCheckStatus;
    }

    public void setMobileCheckStatus(Long mobileCheckStatus) {
        this.mobileCheckStatus = mobileCheckStatus;
    }

}
