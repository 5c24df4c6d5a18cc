/*
 * An empty class with no fields, so Gson reads any JSON object into it and keeps none of the
 * object's content.
 */
package com.valdato.ajaruser.models.addcomplaintresponse;

public class AddComplaintResponse {
}
