/*
 * Maps the brands reply: a numeric "status" plus a "data" array. Gson turns that array into a list
 * of this package's Datum, each with an id and a name.
 */
package com.valdato.ajaruser.models.carbrandsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarBrandsResponse {

    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

}
