/*
 * One order as the server sends it. It holds the order's id and status, the provider, car and
 * branch names, the date, the quantity and the prices as strings. It also holds three nested
 * objects: an offer, provider details and the rating. It implements Serializable, so an order can
 * be passed whole between screens. Java serialization then also needs OfferData and ProviderInfo
 * to be Serializable whenever those fields are set, or writing the object throws
 * NotSerializableException.
 */
package com.valdato.ajaruser.models.allreservationsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * The status is a string, so check it with equals against the expected text rather than with
     * ==.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is separate from evaluationsInfo: it is a single string, while evaluations_info holds
     * the full rating. Either one is null when its key is missing.
     */
    @SerializedName("evaluation")
    @Expose
    private String evaluation;
    @SerializedName("provider_id")
    @Expose
    private String providerId;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("car_name")
    @Expose
    private String carName;
    @SerializedName("car_brand_name")
    @Expose
    private String carBrandName;
    @SerializedName("branche_name")
    @Expose
    private String brancheName;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    /**
     * Quantity and prices are text, so a total needs parsing first. For example, quantity "2" and
     * price "150" give 300 only after both are parsed to numbers.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * price_home sits beside price; which one applies follows inHome, which this class does not
     * interpret.
     */
    @SerializedName("price_home")
    @Expose
    private String priceHome;
    @SerializedName("in_home")
    @Expose
    private String inHome;
    /**
     * Gson fills this from the offer_data object, and it stays null when the order has none.
     */
    @SerializedName("offer_data")
    @Expose
    private OfferData offerData;
    @SerializedName("provider_info")
    @Expose
    private ProviderInfo providerInfo;
    /**
     * Filled from evaluations_info, with its date, name and comment; it stays null when the order
     * carries no rating object.
     */
    @SerializedName("evaluations_info")
    @Expose
    private EvaluationsInfo evaluationsInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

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

    public String getBrancheName() {
        return brancheName;
    }

    public void setBrancheName(String brancheName) {
        this.brancheName = brancheName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceHome() {
        return priceHome;
    }

    public void setPriceHome(String priceHome) {
        this.priceHome = priceHome;
    }

    public String getInHome() {
        return inHome;
    }

    public void setInHome(String inHome) {
        this.inHome = inHome;
    }

    public OfferData getOfferData() {
        return offerData;
    }

    public void setOfferData(OfferData offerData) {
        this.offerData = offerData;
    }

    public ProviderInfo getProviderInfo() {
        return providerInfo;
    }

    public void setProviderInfo(ProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }

    public EvaluationsInfo getEvaluationsInfo() {
        return evaluationsInfo;
    }

    public void setEvaluationsInfo(EvaluationsInfo evaluationsInfo) {
        this.evaluationsInfo = evaluationsInfo;
    }

}
