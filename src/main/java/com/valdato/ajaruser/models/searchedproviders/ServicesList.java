/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.valdato.ajaruser.models.searchedproviders;

public class ServicesList {
}
