/*
 * The rating attached to an order: its creation time, the rating's name and the comment, all as
 * raw strings. It implements Serializable so that it can travel with its enclosing
 * allreservationsmodel.Datum when that order is passed as a Serializable extra.
 */
package com.valdato.ajaruser.models.allreservationsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvaluationsInfo implements Serializable {

    /**
     * The text is kept as sent; no date parsing happens here.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("evaluation_name")
    @Expose
    private String evaluationName;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
