/*
 * Holds the car, category, branch and pricing details nested under an offer's service_info, each
 * kept as the raw string from the JSON. Gson fills the annotated fields directly, and the getters
 * and setters only read and write them. Nothing here parses, checks or combines the values; any
 * meaning given to the prices, the year or the in-home option lies with the code that reads this
 * object.
 */
package com.valdato.ajaruser.models.alloffersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceInfo {

    @SerializedName("car_name")
    @Expose
    private String carName;
    @SerializedName("car_brand_name")
    @Expose
    private String carBrandName;
    /**
     * Kept as text; this class does nothing to fetch or load it.
     */
    @SerializedName("car_image")
    @Expose
    private String carImage;
    /**
     * The year is text, so leading zeros or non-numeric values pass through unchanged.
     */
    @SerializedName("car_year")
    @Expose
    private String carYear;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("branche_id")
    @Expose
    private String brancheId;
    @SerializedName("branche_name")
    @Expose
    private String brancheName;
    @SerializedName("branche_address")
    @Expose
    private String brancheAddress;
    /**
     * price and in_home_price are separate values. Which one applies depends on inHome, whose
     * values this class does not interpret.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("in_home")
    @Expose
    private String inHome;
    @SerializedName("in_home_price")
    @Expose
    private String inHomePrice;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBrancheId() {
        return brancheId;
    }

    public void setBrancheId(String brancheId) {
        this.brancheId = brancheId;
    }

    public String getBrancheName() {
        return brancheName;
    }

    public void setBrancheName(String brancheName) {
        this.brancheName = brancheName;
    }

    public String getBrancheAddress() {
        return brancheAddress;
    }

    public void setBrancheAddress(String brancheAddress) {
        this.brancheAddress = brancheAddress;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInHome() {
        return inHome;
    }

    public void setInHome(String inHome) {
        this.inHome = inHome;
    }

    public String getInHomePrice() {
        return inHomePrice;
    }

    public void setInHomePrice(String inHomePrice) {
        this.inHomePrice = inHomePrice;
    }

}
