/*
 * Represents one provider entry from a provider search reply: identity, contact and social links,
 * location as city and district ids and names plus coordinates, photo, rating figures, a token and
 * the list of offered services. Gson fills each field from its annotated key by reflection and
 * does not call the setters, so the setters only matter for code that builds or edits entries
 * itself.
 */
package com.valdato.ajaruser.models.searchedproviders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("provider_address")
    private String providerAddress;
    /**
     * City and district ids arrive as strings, not numbers, so compare them with equals against
     * other string ids.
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
    /**
     * The provider id is a string as well. Parse it before any numeric use, since Long.parseLong
     * throws on non-numeric text.
     */
    @SerializedName("provider_id")
    private String providerId;
    /**
     * The annotation string is the exact server key, spelling included. The Java field can be
     * renamed freely, but changing this string breaks the mapping and leaves the value null.
     */
    @SerializedName("provider_lattitude")
    private String providerLattitude;
    /**
     * Coordinates are strings. Turning them into numbers needs Double.parseDouble, which throws
     * NumberFormatException on empty or malformed text.
     */
    @SerializedName("provider_longitiude")
    private String providerLongitiude;
    @SerializedName("provider_name")
    private String providerName;
    @SerializedName("provider_phone")
    private String providerPhone;
    @SerializedName("provider_photo")
    private String providerPhoto;
    /**
     * The rating figures here and in the sum and total fields below are plain strings. Any
     * arithmetic on them needs parsing first.
     */
    @SerializedName("provider_rate")
    private String providerRate;
    @SerializedName("provider_sum_rate")
    private String providerSumRate;
    /**
     * Passed through as text; this class neither reads nor checks it.
     */
    @SerializedName("provider_token")
    private String providerToken;
    @SerializedName("provider_total_rate")
    private String providerTotalRate;
    @SerializedName("provider_twitter")
    private String providerTwitter;
    /**
     * Unlike the other keys, this one starts with a capital letter. JSON keys are case sensitive,
     * so the annotation must keep that exact case.
     */
    @SerializedName("ServicesList")
    private List<ServicesList> servicesList;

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

    public String getProviderTwitter() {
        return providerTwitter;
    }

    public void setProviderTwitter(String providerTwitter) {
        this.providerTwitter = providerTwitter;
    }

    /**
     * Returns the list Gson built, or null when the key was missing, not an empty list.
     */
    public List<ServicesList> getServicesList() {
        return servicesList;
    }

    public void setServicesList(List<ServicesList> servicesList) {
        this.servicesList = servicesList;
    }

}
