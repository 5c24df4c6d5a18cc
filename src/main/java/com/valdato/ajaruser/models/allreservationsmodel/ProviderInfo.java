/*
 * Gson binds a provider record, mapping the same eighteen snake_case keys as Provider onto String
 * fields through @SerializedName. Unlike Provider it implements Serializable, so an instance can
 * be written and restored with Java serialization. There is no declared constructor, every field
 * starts null, and the getter and setter pairs read or replace single fields without validation.
 */
package com.valdato.ajaruser.models.allreservationsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialization works because every field is a String, itself serializable; with no
 * serialVersionUID declared, the runtime derives one from the class's members, so adding, removing
 * or retyping a field changes it and bytes written before the change fail to deserialize.
 */
public class ProviderInfo  implements Serializable {
    /**
     * The annotation strings, not the field names, decide which JSON key fills each field; they
     * must stay identical to the payload keys.
     */
    @SerializedName("provider_address")
    private String providerAddress;
    /**
     * City and district each arrive as an id and a name bound separately; nothing here checks that
     * they agree.
     */
    @SerializedName("provider_city_id")
    private String providerCityId;
    @SerializedName("provider_city_name")
    private String providerCityName;
    @SerializedName("provider_district_id")
    private String providerDistrictId;
    @SerializedName("provider_district_name")
    private String providerDistrictName;
    @SerializedName("provider_email")
    private String providerEmail;
    @SerializedName("provider_facebook")
    private String providerFacebook;
    @SerializedName("provider_id")
    private String providerId;
    /**
     * Latitude and longitude bind under exactly these key spellings and stay strings, so callers
     * parse them before treating them as coordinates.
     */
    @SerializedName("provider_lattitude")
    private String providerLattitude;
    @SerializedName("provider_longitiude")
    private String providerLongitiude;
    @SerializedName("provider_name")
    private String providerName;
    @SerializedName("provider_phone")
    private String providerPhone;
    @SerializedName("provider_photo")
    private String providerPhoto;
    /**
     * The three rating values are independent strings from the payload; none is computed from the
     * others here.
     */
    @SerializedName("provider_rate")
    private String providerRate;
    @SerializedName("provider_sum_rate")
    private String providerSumRate;
    /**
     * Stored as a plain String and, because the class is Serializable, included in any serialized
     * copy of the object unless the field is made transient.
     */
    @SerializedName("provider_token")
    private String providerToken;
    @SerializedName("provider_total_rate")
    private String providerTotalRate;
    @SerializedName("provider_twitter")
    private String providerTwitter;

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public String getProviderCityId() {
        return providerCityId;
    }

    public void setProviderCityId(String providerCityId) {
        this.providerCityId = providerCityId;
    }

    public String getProviderCityName() {
        return providerCityName;
    }

    public void setProviderCityName(String providerCityName) {
        this.providerCityName = providerCityName;
    }

    public String getProviderDistrictId() {
        return providerDistrictId;
    }

    public void setProviderDistrictId(String providerDistrictId) {
        this.providerDistrictId = providerDistrictId;
    }

    public String getProviderDistrictName() {
        return providerDistrictName;
    }

    public void setProviderDistrictName(String providerDistrictName) {
        this.providerDistrictName = providerDistrictName;
    }

    public String getProviderEmail() {
        return providerEmail;
    }

    public void setProviderEmail(String providerEmail) {
        this.providerEmail = providerEmail;
    }

    public String getProviderFacebook() {
        return providerFacebook;
    }

    public void setProviderFacebook(String providerFacebook) {
        this.providerFacebook = providerFacebook;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderLattitude() {
        return providerLattitude;
    }

    public void setProviderLattitude(String providerLattitude) {
        this.providerLattitude = providerLattitude;
    }

    public String getProviderLongitiude() {
        return providerLongitiude;
    }

    public void setProviderLongitiude(String providerLongitiude) {
        this.providerLongitiude = providerLongitiude;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public String getProviderPhoto() {
        return providerPhoto;
    }

    public void setProviderPhoto(String providerPhoto) {
        this.providerPhoto = providerPhoto;
    }

    public String getProviderRate() {
        return providerRate;
    }

    public void setProviderRate(String providerRate) {
        this.providerRate = providerRate;
    }

    public String getProviderSumRate() {
        return providerSumRate;
    }

    public void setProviderSumRate(String providerSumRate) {
        this.providerSumRate = providerSumRate;
    }

    public String getProviderToken() {
        return providerToken;
    }

    public void setProviderToken(String providerToken) {
        this.providerToken = providerToken;
    }

    public String getProviderTotalRate() {
        return providerTotalRate;
    }

    public void setProviderTotalRate(String providerTotalRate) {
        this.providerTotalRate = providerTotalRate;
    }

    /**
     * Returns null when provider_twitter was absent from the payload or never set, like every
     * getter in this class.
     */
    public String getProviderTwitter() {
        return providerTwitter;
    }

    public void setProviderTwitter(String providerTwitter) {
        this.providerTwitter = providerTwitter;
    }
}
