/*
 * Holds the parsed body of the towns request: Gson fills the three fields from the JSON keys data,
 * data_count and status, and plain getters and setters expose them.
 */
package com.valdato.ajaruser.models.townsmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TownsResponse {
    @SerializedName("data")
    private List<Datum> Data;
    /**
     * Boxed Long, so it stays null when the key is absent from the JSON.
     */
    @SerializedName("data_count")
    private Long DataCount;
    @SerializedName("status")
    private Long Status;

    public List<Datum> getData() {
        return Data;
    }

    public void setData(List<Datum> data) {
        Data = data;
    }

    public Long getDataCount() {
        return DataCount;
    }

    public void setDataCount(Long dataCount) {
        DataCount = dataCount;
    }

    public Long getStatus() {
        return Status;
    }

    public void setStatus(Long status) {
        Status = status;
    }

}
