/*
 * Holds one "img_url" string from the reply's data array, or null when that key is missing.
 */
package com.valdato.ajaruser.models.changeprofilepicturemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
