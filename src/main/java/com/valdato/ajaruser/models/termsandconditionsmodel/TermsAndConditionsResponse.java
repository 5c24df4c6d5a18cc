/*
 * Holds a terms and conditions reply: Gson puts the terms text in data and the numeric code in
 * status.
 */
package com.valdato.ajaruser.models.termsandconditionsmodel;

import com.google.gson.annotations.SerializedName;

public class TermsAndConditionsResponse {

    /**
     * Typed as String, so an object or array under this key makes Gson throw.
     */
    @SerializedName("data")
    private String data;
    @SerializedName("status")
    private Long status;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
