/*
 * Holds a districts reply parsed by Gson. Gson fills the three fields straight from the annotated
 * keys by reflection, without calling the setters, and callers read them through the getters.
 */
package com.valdato.ajaruser.models.districtsmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictsResponse {

    @SerializedName("data")
    private List<Datum> data;
    /**
     * dataCount is parsed separately from data, so nothing here ties it to the list's size.
     */
    @SerializedName("data_count")
    private Long dataCount;
    @SerializedName("status")
    private Long status;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Long getDataCount() {
        return dataCount;
    }

    public void setDataCount(Long dataCount) {
        this.dataCount = dataCount;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

}
