/*
 * Holds the package details nested in the renewals reply: the current package id and name, its
 * start and expiry dates, an expiry percentage and the list of packages, all filled by Gson.
 */
package com.valdato.ajaruser.models.renewalsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Moredata {

    @SerializedName("current_package")
    private String currentPackage;
    @SerializedName("current_package_name")
    private String currentPackageName;
    /**
     * Dates stay as the raw strings the server sends, and nothing here parses them, so any
     * formatting or comparison happens in callers.
     */
    @SerializedName("expire_date")
    private String expireDate;
    /**
     * A Double holds a JSON number with or without a fraction. It is null when the key is missing.
     */
    @SerializedName("expire_date_percent")
    private Double expireDatePercent;
    @SerializedName("package_start_date")
    private String packageStartDate;
    /**
     * Without a SerializedName the key is the field name, packages. The field is null, not an
     * empty list, when that key is absent.
     */
    @Expose
    private List<Package> packages;

    public String getCurrentPackage() {
        return currentPackage;
    }

    public void setCurrentPackage(String currentPackage) {
        this.currentPackage = currentPackage;
    }

    public String getCurrentPackageName() {
        return currentPackageName;
    }

    public void setCurrentPackageName(String currentPackageName) {
        this.currentPackageName = currentPackageName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public Double getExpireDatePercent() {
        return expireDatePercent;
    }

    public void setExpireDatePercent(Double expireDatePercent) {
        this.expireDatePercent = expireDatePercent;
    }

    public String getPackageStartDate() {
        return packageStartDate;
    }

    public void setPackageStartDate(String packageStartDate) {
        this.packageStartDate = packageStartDate;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

}
