/*
 * Declares a class without fields or methods, so instances carry nothing.
 */
package com.valdato.ajaruser.models.ratingsmodel;

public class RatingsResponse {
}
