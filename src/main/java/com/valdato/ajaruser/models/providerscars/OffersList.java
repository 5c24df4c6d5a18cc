/*
 * One offer attached to a car: an offer id plus its discount and delivery prices, all strings
 * filled from the matching JSON keys.
 */
package com.valdato.ajaruser.models.providerscars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersList {

    @SerializedName("offer_id")
    @Expose
    private String offerId;
    /**
     * These are the same discount and delivery keys as allreservationsmodel.OfferData, but this
     * class adds offer_id and is not Serializable.
     */
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("delivery_price")
    @Expose
    private String deliveryPrice;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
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

}
