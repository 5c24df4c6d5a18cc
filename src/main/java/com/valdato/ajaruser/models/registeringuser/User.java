/*
 * Holds registration input as plain strings stored through setters: name, contact details,
 * password, location ids, coordinates, address, image, certificate, an FCM token and four social
 * fields. It has no Gson annotations and does not implement Serializable.
 */
package com.valdato.ajaruser.models.registeringuser;

public class User {

    /**
     * Every field starts as the empty string, so a getter returns "" rather than null until a
     * setter stores something else.
     */
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private String password = "";
    private String townID = "";
    private String destinctID = "";
    /**
     * The coordinates are strings, so callers turn numbers into text before setting them and parse
     * them after reading.
     */
    private String userLat = "";
    private String userLon = "";
    private String userAddress = "";
    private String image = "";
    private String certificate = "";
    private String fcmToken = "";
    private String userGooglePlus = "";
    private String userFacebook = "";
    private String userTwitter = "";
    private String userInstagram = "";

    public String getUserName() {
        return userName;
    }

    /**
     * Each setter stores its argument as given, with no checks, so passing null replaces the ""
     * default and the matching getter then returns null.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTownID() {
        return townID;
    }

    public void setTownID(String townID) {
        this.townID = townID;
    }

    public void setDestinctID(String destinctID) {
        this.destinctID = destinctID;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getUserLon() {
        return userLon;
    }

    public void setUserLon(String userLon) {
        this.userLon = userLon;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * getCerticate and setCertifact both use the certificate field, so a value stored by one is
     * returned by the other.
     */
    public String getCerticate() {
        return certificate;
    }

    public void setCertifact(String certificate) {
        this.certificate = certificate;
    }

    /**
     * fcmToken defaults to "" like the other fields, so it returns the empty string until it is
     * set.
     */
    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setUserGooglePlus(String userGooglePlus) {
        this.userGooglePlus = userGooglePlus;
    }

    public void setUserFacebook(String userFacebook) {
        this.userFacebook = userFacebook;
    }

    public void setUserTwitter(String userTwitter) {
        this.userTwitter = userTwitter;
    }

    public void setUserInstagram(String userInstagram) {
        this.userInstagram = userInstagram;
    }

}
