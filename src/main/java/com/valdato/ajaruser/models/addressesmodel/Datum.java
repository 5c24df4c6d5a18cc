/*
 * One saved address exactly as the server sends it. Every value is a String, ids, coordinates and
 * the default flag included. It implements Serializable, so a whole instance can go into an Intent
 * or a Bundle as an extra. Gson fills the annotated fields; the getters and setters only read and
 * write them.
 */
package com.valdato.ajaruser.models.addressesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    /**
     * The ids stay as text; compare them with equals rather than ==, since two equal strings can
     * be different objects.
     */
    @SerializedName("address_id")
    @Expose
    private String addressId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("lattitude")
    @Expose
    private String lattitude;
    @SerializedName("longitiude")
    @Expose
    private String longitiude;
    /**
     * The raw string from the JSON; Gson does not turn it into a boolean here.
     */
    @SerializedName("is_default")
    @Expose
    private String isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    /**
     * Coordinates stay as strings. Double.parseDouble is needed before any use, and it throws on
     * null or non-numeric text.
     */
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

}
