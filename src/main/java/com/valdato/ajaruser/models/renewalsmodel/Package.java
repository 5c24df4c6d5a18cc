/*
 * Declares an empty class whose only constructor is Java's default.
 */
package com.valdato.ajaruser.models.renewalsmodel;

public class Package {
}
