/*
 * Holds an offer's discount and delivery prices as strings, which Gson fills from the keys named
 * in the annotations.
 */
package com.valdato.ajaruser.models.allreservationsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields alters the derived one, and copies
 * serialized earlier then fail to load.
 */
public class OfferData implements Serializable {

    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("delivery_price")
    @Expose
    private String deliveryPrice;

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
