/*
 * Holds the customer record returned at login: profile fields, location, address, two photos, a
 * token, and the mobile verification status and code. All fields are Strings keyed by
 * @SerializedName, so a missing key leaves null, and a JSON number or boolean arrives as its text.
 * The shape matches the edit-account Data plus "token" and "mobile_verification_status".
 */
package com.valdato.ajaruser.models.logginguser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_phone_number")
    @Expose
    private String customerPhoneNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("town_id")
    @Expose
    private String townId;
    @SerializedName("district_id")
    @Expose
    private String districtId;
    /**
     * Gson matches the key spelling "lattitude" exactly. The value is text and must be parsed
     * before it is used as a number.
     */
    @SerializedName("lattitude")
    @Expose
    private String lattitude;
    /**
     * Likewise, "longitiude" must match the JSON key exactly, and the value stays a string.
     */
    @SerializedName("longitiude")
    @Expose
    private String longitiude;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("photo2")
    @Expose
    private String photo2;
    /**
     * The token is kept exactly as received, with no checking or trimming in this class, so
     * callers get the JSON string or null.
     */
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * The status is a String, so checks against expected values must be string comparisons, with a
     * null check first in case the key is absent.
     */
    @SerializedName("mobile_verification_status")
    @Expose
    private String mobileVerificationStatus;
    /**
     * The verification code is also text, so any leading zeros carried by a JSON string survive,
     * and a numeric JSON value arrives as its text.
     */
    @SerializedName("mobile_verification_code")
    @Expose
    private String mobileVerificationCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitiude() {
        return longitiude;
    }

    public void setLongitiude(String longitiude) {
        this.longitiude = longitiude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobileVerificationStatus() {
        return mobileVerificationStatus;
    }

    public void setMobileVerificationStatus(String mobileVerificationStatus) {
        this.mobileVerificationStatus = mobileVerificationStatus;
    }

    public String getMobileVerificationCode() {
        return mobileVerificationCode;
    }

    public void setMobileVerificationCode(String mobileVerificationCode) {
        this.mobileVerificationCode = mobileVerificationCode;
    }

}
