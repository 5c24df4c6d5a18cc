/*
 * One offer: its id, its name and two prices as strings, with nested Provider and ServiceInfo
 * objects that Gson fills from the provider and service_info JSON objects. Unlike the Datum
 * classes for addresses and reservations, it does not implement Serializable, so it cannot be put
 * into an Intent as a Serializable extra as it is.
 */
package com.valdato.ajaruser.models.alloffersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("offer_id")
    @Expose
    private String offerId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Prices arrive as text, so any sum or comparison must parse them first.
     */
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("delivery_price")
    @Expose
    private String deliveryPrice;
    @SerializedName("provider_service_id")
    @Expose
    private String providerServiceId;
    /**
     * Null when the JSON has no provider object; code that reads its fields must check first.
     */
    @SerializedName("provider")
    @Expose
    private Provider provider;
    @SerializedName("service_info")
    @Expose
    private ServiceInfo serviceInfo;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getProviderServiceId() {
        return providerServiceId;
    }

    public void setProviderServiceId(String providerServiceId) {
        this.providerServiceId = providerServiceId;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

}
