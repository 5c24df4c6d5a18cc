/*
 * Maps a reply whose "status" is a number and whose "data" is a single object, not an array. Gson
 * reads that object into this package's Data, which holds a phone string.
 */
package com.valdato.ajaruser.models.callusinfomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallUsResponse {

    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
