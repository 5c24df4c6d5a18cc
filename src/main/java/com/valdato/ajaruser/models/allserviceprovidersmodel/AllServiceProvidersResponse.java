/*
 * Holds the top-level reply of a provider listing request: Gson fills the four fields from the
 * JSON keys named in the annotations, and the Parcelable methods let the whole object tree be
 * passed between Android components. Writing starts in writeToParcel, whose writeList on data
 * hands each Datum to its own writeToParcel, which in turn writes each ServicesList; reading walks
 * back down the same chain through each CREATOR and the protected Parcel constructors. A Parcel
 * carries no field names, so the read order in the constructor must match the write order exactly.
 */
package com.valdato.ajaruser.models.allserviceprovidersmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class AllServiceProvidersResponse implements Parcelable
{

    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("data_count")
    @Expose
    private Long dataCount;
    @SerializedName("error_check")
    @Expose
    private List<Object> errorCheck = null;
    public final static Creator<AllServiceProvidersResponse> CREATOR = new Creator<AllServiceProvidersResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AllServiceProvidersResponse createFromParcel(Parcel in) {
            return new AllServiceProvidersResponse(in);
        }

        public AllServiceProvidersResponse[] newArray(int size) {
            return (new AllServiceProvidersResponse[size]);
        }

    }
            ;

    /**
     * Reads status, data, dataCount and errorCheck in exactly the order writeToParcel wrote them;
     * a null Long was written with a null tag and comes back as null.
     */
    protected AllServiceProvidersResponse(Parcel in) {
        this.status = ((Long) in.readValue((Long.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.data = new ArrayList<Datum>();
        in.readList(this.data, (Datum.class.getClassLoader()));
        this.dataCount = ((Long) in.readValue((Long.class.getClassLoader())));
        this.errorCheck = new ArrayList<Object>();
        in.readList(this.errorCheck, (Object.class.getClassLoader()));
    }

    public AllServiceProvidersResponse() {
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public AllServiceProvidersResponse withStatus(Long status) {
        this.status = status;
        return this;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public AllServiceProvidersResponse withData(List<Datum> data) {
        this.data = data;
        return this;
    }

    public Long getDataCount() {
        return dataCount;
    }

    public void setDataCount(Long dataCount) {
        this.dataCount = dataCount;
    }

    public AllServiceProvidersResponse withDataCount(Long dataCount) {
        this.dataCount = dataCount;
        return this;
    }

    public List<Object> getErrorCheck() {
        return errorCheck;
    }

    public void setErrorCheck(List<Object> errorCheck) {
        this.errorCheck = errorCheck;
    }

    public AllServiceProvidersResponse withErrorCheck(List<Object> errorCheck) {
        this.errorCheck = errorCheck;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("status", status).append("data", data).append("dataCount", dataCount).append("errorCheck", errorCheck).toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(data);
        dest.writeValue(dataCount);
        dest.writeList(errorCheck);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
