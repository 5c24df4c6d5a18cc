/*
 * One rating row: the client's name, the rating's name, its creation time and a comment, all kept
 * as raw strings.
 */
package com.valdato.ajaruser.models.allproviderevaluationsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("client_name")
    @Expose
    private String clientName;
    /**
     * The rating arrives as text, not as a number, so it is shown or compared as a string.
     */
    @SerializedName("evaluation_name")
    @Expose
    private String evaluationName;
    /**
     * The server's text is kept as it is; no date parsing happens here.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
