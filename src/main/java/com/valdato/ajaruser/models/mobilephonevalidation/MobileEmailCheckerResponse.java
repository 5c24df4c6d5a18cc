/*
 * Top-level wrapper for the mobile and email check reply. Its data field nests this package's Data
 * object, so Gson parses both in one pass.
 */
package com.valdato.ajaruser.models.mobilephonevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileEmailCheckerResponse {

    @Expose
    private Data data;
    /**
     * Gson fills a List<Object> with its generic types, so numeric entries come back as Double and
     * objects as maps.
     */
    @SerializedName("error_check")
    private List<Object> errorCheck;
    @Expose
    private Long status;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public List<Object> getErrorCheck() {
        return errorCheck;
    }

    public void setErrorCheck(List<Object> errorCheck) {
        this.errorCheck = errorCheck;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

}
