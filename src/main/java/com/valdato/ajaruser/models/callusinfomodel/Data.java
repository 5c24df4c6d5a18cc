/*
 * Holds the one "phone" string from the reply's data object, or null if the key is absent.
 */
package com.valdato.ajaruser.models.callusinfomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
