/*
 * Describes one provider entry of the listing: contact, location, rating and social fields plus
 * the services it offers. Gson maps each JSON key in the annotations onto a field and keeps every
 * value, ratings and coordinates included, as a String that callers must parse themselves. For
 * Parcel transport, writeToParcel writes the eighteen String fields in declaration order and then
 * servicesList, whose elements each run ServicesList.writeToParcel; the protected constructor
 * reads them back in the same order. That shared order is the only contract between the two ends,
 * so adding, removing or moving a field means changing both in step.
 */
package com.valdato.ajaruser.models.allserviceprovidersmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Datum implements Parcelable
{

    /**
     * A JSON number under this key still lands here as its text, because Gson's String adapter
     * accepts numeric tokens; for example 42 becomes "42".
     */
    @SerializedName("provider_id")
    @Expose
    private String providerId;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("provider_token")
    @Expose
    private String providerToken;
    @SerializedName("provider_phone")
    @Expose
    private String providerPhone;
    @SerializedName("provider_email")
    @Expose
    private String providerEmail;
    @SerializedName("provider_photo")
    @Expose
    private String providerPhoto;
    @SerializedName("provider_city_id")
    @Expose
    private String providerCityId;
    @SerializedName("provider_city_name")
    @Expose
    private String providerCityName;
    @SerializedName("provider_district_id")
    @Expose
    private String providerDistrictId;
    @SerializedName("provider_district_name")
    @Expose
    private String providerDistrictName;
    @SerializedName("provider_address")
    @Expose
    private String providerAddress;
    /**
     * The three rate fields are kept as separate raw Strings; nothing in this class computes one
     * from another.
     */
    @SerializedName("provider_rate")
    @Expose
    private String providerRate;
    @SerializedName("provider_total_rate")
    @Expose
    private String providerTotalRate;
    @SerializedName("provider_sum_rate")
    @Expose
    private String providerSumRate;
    /**
     * Gson matches the key in the annotation, not the Java field name, so the field can be renamed
     * freely but changing the annotation string stops the JSON value from being read.
     */
    @SerializedName("provider_lattitude")
    @Expose
    private String providerLattitude;
    @SerializedName("provider_longitiude")
    @Expose
    private String providerLongitiude;
    @SerializedName("provider_facebook")
    @Expose
    private String providerFacebook;
    @SerializedName("provider_twitter")
    @Expose
    private String providerTwitter;
    /**
     * This key is the literal "ServicesList", unlike the snake_case keys above. The list stays
     * null when the key is missing from the JSON.
     */
    @SerializedName("ServicesList")
    @Expose
    private List<ServicesList> servicesList = null;
    /**
     * Android looks this field up by the exact name CREATOR when it rebuilds a Datum from a list
     * element, so it must stay public, static and named this way.
     */
    public final static Creator<Datum> CREATOR = new Creator<Datum>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        public Datum[] newArray(int size) {
            return (new Datum[size]);
        }

    }
            ;

    /**
     * Reads the eighteen Strings in the order writeToParcel wrote them and then the list; for
     * example, providerTwitter is the eighteenth value read, so it gets the eighteenth value
     * written. Any field whose value was null on writing is null again here.
     */
    protected Datum(Parcel in) {
        this.providerId = ((String) in.readValue((String.class.getClassLoader())));
        this.providerName = ((String) in.readValue((String.class.getClassLoader())));
        this.providerToken = ((String) in.readValue((String.class.getClassLoader())));
        this.providerPhone = ((String) in.readValue((String.class.getClassLoader())));
        this.providerEmail = ((String) in.readValue((String.class.getClassLoader())));
        this.providerPhoto = ((String) in.readValue((String.class.getClassLoader())));
        this.providerCityId = ((String) in.readValue((String.class.getClassLoader())));
        this.providerCityName = ((String) in.readValue((String.class.getClassLoader())));
        this.providerDistrictId = ((String) in.readValue((String.class.getClassLoader())));
        this.providerDistrictName = ((String) in.readValue((String.class.getClassLoader())));
        this.providerAddress = ((String) in.readValue((String.class.getClassLoader())));
        this.providerRate = ((String) in.readValue((String.class.getClassLoader())));
        this.providerTotalRate = ((String) in.readValue((String.class.getClassLoader())));
        this.providerSumRate = ((String) in.readValue((String.class.getClassLoader())));
        this.providerLattitude = ((String) in.readValue((String.class.getClassLoader())));
        this.providerLongitiude = ((String) in.readValue((String.class.getClassLoader())));
        this.providerFacebook = ((String) in.readValue((String.class.getClassLoader())));
        this.providerTwitter = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.servicesList = new ArrayList<ServicesList>();
        // The ServicesList class loader lets Parcel resolve that class and its CREATOR for each
        // element of the list.
        in.readList(this.servicesList, (ServicesList.class.getClassLoader()));
    }

    /**
     * Used by Gson and by callers that build an instance with the with* methods; every field
     * starts null.
     */
    public Datum() {
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Each with* method changes this instance and returns it rather than a copy, so new
     * Datum().withProviderId("7").withProviderName("A") yields one object with both fields set.
     */
    public Datum withProviderId(String providerId) {
        this.providerId = providerId;
        return this;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public Datum withProviderName(String providerName) {
        this.providerName = providerName;
        return this;
    }

    public String getProviderToken() {
        return providerToken;
    }

    public void setProviderToken(String providerToken) {
        this.providerToken = providerToken;
    }

    public Datum withProviderToken(String providerToken) {
        this.providerToken = providerToken;
        return this;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public Datum withProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
        return this;
    }

    public String getProviderEmail() {
        return providerEmail;
    }

    public void setProviderEmail(String providerEmail) {
        this.providerEmail = providerEmail;
    }

    public Datum withProviderEmail(String providerEmail) {
        this.providerEmail = providerEmail;
        return this;
    }

    public String getProviderPhoto() {
        return providerPhoto;
    }

    public void setProviderPhoto(String providerPhoto) {
        this.providerPhoto = providerPhoto;
    }

    public Datum withProviderPhoto(String providerPhoto) {
        this.providerPhoto = providerPhoto;
        return this;
    }

    public String getProviderCityId() {
        return providerCityId;
    }

    public void setProviderCityId(String providerCityId) {
        this.providerCityId = providerCityId;
    }

    public Datum withProviderCityId(String providerCityId) {
        this.providerCityId = providerCityId;
        return this;
    }

    public String getProviderCityName() {
        return providerCityName;
    }

    public void setProviderCityName(String providerCityName) {
        this.providerCityName = providerCityName;
    }

    public Datum withProviderCityName(String providerCityName) {
        this.providerCityName = providerCityName;
        return this;
    }

    public String getProviderDistrictId() {
        return providerDistrictId;
    }

    public void setProviderDistrictId(String providerDistrictId) {
        this.providerDistrictId = providerDistrictId;
    }

    public Datum withProviderDistrictId(String providerDistrictId) {
        this.providerDistrictId = providerDistrictId;
        return this;
    }

    public String getProviderDistrictName() {
        return providerDistrictName;
    }

    public void setProviderDistrictName(String providerDistrictName) {
        this.providerDistrictName = providerDistrictName;
    }

    public Datum withProviderDistrictName(String providerDistrictName) {
        this.providerDistrictName = providerDistrictName;
        return this;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public Datum withProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
        return this;
    }

    public String getProviderRate() {
        return providerRate;
    }

    public void setProviderRate(String providerRate) {
        this.providerRate = providerRate;
    }

    public Datum withProviderRate(String providerRate) {
        this.providerRate = providerRate;
        return this;
    }

    public String getProviderTotalRate() {
        return providerTotalRate;
    }

    public void setProviderTotalRate(String providerTotalRate) {
        this.providerTotalRate = providerTotalRate;
    }

    public Datum withProviderTotalRate(String providerTotalRate) {
        this.providerTotalRate = providerTotalRate;
        return this;
    }

    public String getProviderSumRate() {
        return providerSumRate;
    }

    public void setProviderSumRate(String providerSumRate) {
        this.providerSumRate = providerSumRate;
    }

    public Datum withProviderSumRate(String providerSumRate) {
        this.providerSumRate = providerSumRate;
        return this;
    }

    public String getProviderLattitude() {
        return providerLattitude;
    }

    public void setProviderLattitude(String providerLattitude) {
        this.providerLattitude = providerLattitude;
    }

    public Datum withProviderLattitude(String providerLattitude) {
        this.providerLattitude = providerLattitude;
        return this;
    }

    public String getProviderLongitiude() {
        return providerLongitiude;
    }

    public void setProviderLongitiude(String providerLongitiude) {
        this.providerLongitiude = providerLongitiude;
    }

    public Datum withProviderLongitiude(String providerLongitiude) {
        this.providerLongitiude = providerLongitiude;
        return this;
    }

    public String getProviderFacebook() {
        return providerFacebook;
    }

    public void setProviderFacebook(String providerFacebook) {
        this.providerFacebook = providerFacebook;
    }

    public Datum withProviderFacebook(String providerFacebook) {
        this.providerFacebook = providerFacebook;
        return this;
    }

    public String getProviderTwitter() {
        return providerTwitter;
    }

    public void setProviderTwitter(String providerTwitter) {
        this.providerTwitter = providerTwitter;
    }

    public Datum withProviderTwitter(String providerTwitter) {
        this.providerTwitter = providerTwitter;
        return this;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object and show up in
     * any later writeToParcel.
     */
    public List<ServicesList> getServicesList() {
        return servicesList;
    }

    /**
     * A null list is written by writeList as a null marker, and the Parcel constructor then
     * rebuilds it as an empty list, not as null.
     */
    public void setServicesList(List<ServicesList> servicesList) {
        this.servicesList = servicesList;
    }

    public Datum withServicesList(List<ServicesList> servicesList) {
        this.servicesList = servicesList;
        return this;
    }

    @Override
    public String toString() {
        // ToStringBuilder's default style prints the class name, identity hash and every field as
        // name=value in brackets; servicesList is printed through each ServicesList's own
        // toString.
        return new ToStringBuilder(this).append("providerId", providerId).append("providerName", providerName).append("providerToken", providerToken).append("providerPhone", providerPhone).append("providerEmail", providerEmail).append("providerPhoto", providerPhoto).append("providerCityId", providerCityId).append("providerCityName", providerCityName).append("providerDistrictId", providerDistrictId).append("providerDistrictName", providerDistrictName).append("providerAddress", providerAddress).append("providerRate", providerRate).append("providerTotalRate", providerTotalRate).append("providerSumRate", providerSumRate).append("providerLattitude", providerLattitude).append("providerLongitiude", providerLongitiude).append("providerFacebook", providerFacebook).append("providerTwitter", providerTwitter).append("servicesList", servicesList).toString();
    }

    /**
     * flags is not used. Each writeValue writes a type tag before the String, which is how a null
     * field survives the trip as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(providerId);
        dest.writeValue(providerName);
        dest.writeValue(providerToken);
        dest.writeValue(providerPhone);
        dest.writeValue(providerEmail);
        dest.writeValue(providerPhoto);
        dest.writeValue(providerCityId);
        dest.writeValue(providerCityName);
        dest.writeValue(providerDistrictId);
        dest.writeValue(providerDistrictName);
        dest.writeValue(providerAddress);
        dest.writeValue(providerRate);
        dest.writeValue(providerTotalRate);
        dest.writeValue(providerSumRate);
        dest.writeValue(providerLattitude);
        dest.writeValue(providerLongitiude);
        dest.writeValue(providerFacebook);
        dest.writeValue(providerTwitter);
        // The list goes last so the constructor can read all eighteen Strings before it reaches
        // the list.
        dest.writeList(servicesList);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
