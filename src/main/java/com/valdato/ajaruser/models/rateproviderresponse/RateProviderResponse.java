/*
 * Declares a class with no members, so each instance holds no state.
 */
package com.valdato.ajaruser.models.rateproviderresponse;

public class RateProviderResponse {
}
