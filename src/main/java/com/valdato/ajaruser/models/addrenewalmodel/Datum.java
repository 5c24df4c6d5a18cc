/*
 * Gson fills one entry of the renewal response's data list, binding each snake_case key named in
 * @SerializedName to the matching field; the getter and setter pairs only read and replace those
 * values.
 */
package com.valdato.ajaruser.models.addrenewalmodel;

import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    @SerializedName("created")
    private String Created;
    @SerializedName("package_duration")
    private String PackageDuration;
    @SerializedName("package_id")
    private String PackageId;
    @SerializedName("package_name")
    private String PackageName;
    /**
     * This field and StatusId are boxed Long, so they read as null when their key is absent, while
     * package_id above is bound as a String.
     */
    @SerializedName("renewal_id")
    private Long RenewalId;
    @SerializedName("status_id")
    private Long StatusId;
    @SerializedName("status_name")
    private String StatusName;

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        this.Created = created;
    }

    public String getPackageDuration() {
        return PackageDuration;
    }

    public void setPackageDuration(String packageDuration) {
        this.PackageDuration = packageDuration;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        this.PackageId = packageId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        this.PackageName = packageName;
    }

    public Long getRenewalId() {
        return RenewalId;
    }

    public void setRenewalId(Long renewalId) {
        this.RenewalId = renewalId;
    }

    public Long getStatusId() {
        return StatusId;
    }

    public void setStatusId(Long statusId) {
        this.StatusId = statusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        this.StatusName = statusName;
    }

}
