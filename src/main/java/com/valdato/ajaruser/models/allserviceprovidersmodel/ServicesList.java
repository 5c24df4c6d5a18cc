/*
 * Holds one entry of a provider's servicesList: category, car, branch, price, brief, in-home and
 * duration fields, all kept as Strings exactly as Gson read them from the keys in the annotations.
 * It has no nested objects, so writeToParcel writes the seventeen values in declaration order and
 * the protected constructor reads them back in that same order. Datum.writeToParcel reaches this
 * class through writeList, and Datum's Parcel constructor comes back here through CREATOR using
 * this class's loader.
 */
package com.valdato.ajaruser.models.allserviceprovidersmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ServicesList implements Parcelable
{

    /**
     * Like every field here, a JSON number under this key is stored as its text form, and a
     * missing key leaves the field null.
     */
    @SerializedName("provider_service_id")
    @Expose
    private String providerServiceId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("car_brand_id")
    @Expose
    private String carBrandId;
    @SerializedName("car_brand_name")
    @Expose
    private String carBrandName;
    @SerializedName("car_id")
    @Expose
    private String carId;
    @SerializedName("car_name")
    @Expose
    private String carName;
    @SerializedName("car_image")
    @Expose
    private String carImage;
    /**
     * The year is kept as a String, so any comparison or arithmetic on it needs parsing by the
     * caller.
     */
    @SerializedName("car_year")
    @Expose
    private String carYear;
    @SerializedName("car_number")
    @Expose
    private String carNumber;
    @SerializedName("branche_id")
    @Expose
    private String brancheId;
    @SerializedName("branche_name")
    @Expose
    private String brancheName;
    /**
     * Kept as a String with no parsing or rounding, so whatever text the server sent is what
     * callers see.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("brief")
    @Expose
    private String brief;
    /**
     * Stored as a String, not a boolean; the class gives its values no meaning, so callers decide
     * how to interpret the text.
     */
    @SerializedName("in_home")
    @Expose
    private String inHome;
    /**
     * Independent of price; nothing here ties the two values together.
     */
    @SerializedName("in_home_price")
    @Expose
    private String inHomePrice;
    /**
     * Raw String with no unit conversion in this class.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Parcel finds this by the exact name CREATOR when unparceling elements of Datum's
     * servicesList, so it must stay public, static and named this way.
     */
    public final static Creator<ServicesList> CREATOR = new Creator<ServicesList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ServicesList createFromParcel(Parcel in) {
            return new ServicesList(in);
        }

        public ServicesList[] newArray(int size) {
            return (new ServicesList[size]);
        }

    }
            ;

    /**
     * Reads the seventeen Strings in the same order writeToParcel wrote them; for example,
     * inHomePrice is the sixteenth value read and matches the sixteenth value written. A value
     * written as null comes back null.
     */
    protected ServicesList(Parcel in) {
        this.providerServiceId = ((String) in.readValue((String.class.getClassLoader())));
        this.categoryId = ((String) in.readValue((String.class.getClassLoader())));
        this.categoryName = ((String) in.readValue((String.class.getClassLoader())));
        this.carBrandId = ((String) in.readValue((String.class.getClassLoader())));
        this.carBrandName = ((String) in.readValue((String.class.getClassLoader())));
        this.carId = ((String) in.readValue((String.class.getClassLoader())));
        this.carName = ((String) in.readValue((String.class.getClassLoader())));
        this.carImage = ((String) in.readValue((String.class.getClassLoader())));
        this.carYear = ((String) in.readValue((String.class.getClassLoader())));
        this.carNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.brancheId = ((String) in.readValue((String.class.getClassLoader())));
        this.brancheName = ((String) in.readValue((String.class.getClassLoader())));
        this.price = ((String) in.readValue((String.class.getClassLoader())));
        this.brief = ((String) in.readValue((String.class.getClassLoader())));
        this.inHome = ((String) in.readValue((String.class.getClassLoader())));
        this.inHomePrice = ((String) in.readValue((String.class.getClassLoader())));
        this.duration = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Used by Gson and by callers building an instance with the with* methods; every field starts
     * null.
     */
    public ServicesList() {
    }

    public String getProviderServiceId() {
        return providerServiceId;
    }

    public void setProviderServiceId(String providerServiceId) {
        this.providerServiceId = providerServiceId;
    }

    /**
     * Each with* method changes this instance and returns it, so chained calls all act on one
     * object and no copy is made.
     */
    public ServicesList withProviderServiceId(String providerServiceId) {
        this.providerServiceId = providerServiceId;
        return this;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public ServicesList withCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ServicesList withCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public ServicesList withCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
        return this;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public ServicesList withCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
        return this;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public ServicesList withCarId(String carId) {
        this.carId = carId;
        return this;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public ServicesList withCarName(String carName) {
        this.carName = carName;
        return this;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public ServicesList withCarImage(String carImage) {
        this.carImage = carImage;
        return this;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public ServicesList withCarYear(String carYear) {
        this.carYear = carYear;
        return this;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public ServicesList withCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public String getBrancheId() {
        return brancheId;
    }

    public void setBrancheId(String brancheId) {
        this.brancheId = brancheId;
    }

    public ServicesList withBrancheId(String brancheId) {
        this.brancheId = brancheId;
        return this;
    }

    public String getBrancheName() {
        return brancheName;
    }

    public void setBrancheName(String brancheName) {
        this.brancheName = brancheName;
    }

    public ServicesList withBrancheName(String brancheName) {
        this.brancheName = brancheName;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ServicesList withPrice(String price) {
        this.price = price;
        return this;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public ServicesList withBrief(String brief) {
        this.brief = brief;
        return this;
    }

    public String getInHome() {
        return inHome;
    }

    public void setInHome(String inHome) {
        this.inHome = inHome;
    }

    public ServicesList withInHome(String inHome) {
        this.inHome = inHome;
        return this;
    }

    public String getInHomePrice() {
        return inHomePrice;
    }

    public void setInHomePrice(String inHomePrice) {
        this.inHomePrice = inHomePrice;
    }

    public ServicesList withInHomePrice(String inHomePrice) {
        this.inHomePrice = inHomePrice;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public ServicesList withDuration(String duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public String toString() {
        // ToStringBuilder's default style prints the class name, identity hash and each field as
        // name=value; Datum's toString includes this output for every service.
        return new ToStringBuilder(this).append("providerServiceId", providerServiceId).append("categoryId", categoryId).append("categoryName", categoryName).append("carBrandId", carBrandId).append("carBrandName", carBrandName).append("carId", carId).append("carName", carName).append("carImage", carImage).append("carYear", carYear).append("carNumber", carNumber).append("brancheId", brancheId).append("brancheName", brancheName).append("price", price).append("brief", brief).append("inHome", inHome).append("inHomePrice", inHomePrice).append("duration", duration).toString();
    }

    /**
     * flags is not used. Each writeValue writes a type tag ahead of the String, so null fields
     * round-trip as null; the write order here is the read order the constructor depends on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(providerServiceId);
        dest.writeValue(categoryId);
        dest.writeValue(categoryName);
        dest.writeValue(carBrandId);
        dest.writeValue(carBrandName);
        dest.writeValue(carId);
        dest.writeValue(carName);
        dest.writeValue(carImage);
        dest.writeValue(carYear);
        dest.writeValue(carNumber);
        dest.writeValue(brancheId);
        dest.writeValue(brancheName);
        dest.writeValue(price);
        dest.writeValue(brief);
        dest.writeValue(inHome);
        dest.writeValue(inHomePrice);
        dest.writeValue(duration);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
