/*
 * Holds one car reservation as plain text: the reservation status, the rented car's details and
 * delivery pricing, the renter's contact and location details, and an order id. Every value is
 * filled once through the all-argument constructor. Each value can then be read or replaced on its
 * own through its getter and setter pair. Nothing is parsed, checked or derived, so prices, dates,
 * flags and coordinates stay as whatever strings the caller passed, null included.
 */
package com.valdato.ajaruser.models;

public class ReservationModel {

    private String status;
    /**
     * Car-side fields, all String: duration, price, reservation date, the home-delivery flag and
     * the home-delivery price are kept unparsed, so any arithmetic or comparison needs the caller
     * to convert them first.
     */
    private String carBrand, carModel, carNumber, carBranch, carDuration, carPrice
            , carReservationDate, carIsInHomeDeliver, carPriceInHome;

    /**
     * Renter-side fields; latitude and longitude are strings too, so they must be parsed before
     * any distance or map use.
     */
    private String renterName, renterPhone, renterEmail, renterCity, renterDistinct
            , renterAddress, renterLatitude, renterLongtitude;
    /**
     * Has package access rather than private, so classes in this package can read or write it
     * without the accessors.
     */
    String orderId;
    /**
     * Takes nineteen String arguments in a fixed order: status, the nine car fields, the eight
     * renter fields, then orderId last. Because every parameter has the same type, passing two of
     * them in swapped positions still compiles and silently stores each value in the wrong field,
     * so callers must follow this order exactly.
     */
    public ReservationModel(String status, String carBrand, String carModel, String carNumber, String carBranch, String carDuration, String carPrice,
                            String carReservationDate, String carIsInHomeDeliver, String carPriceInHome, String renterName, String renterPhone,
                            String renterEmail, String renterCity, String renterDistinct, String renterAddress,
                            String renterLatitude, String renterLongtitude, String orderId) {
        this.status = status;
        this.carBrand = carBrand;
        this.carModel = carModel;
        this.carNumber = carNumber;
        this.carBranch = carBranch;
        this.carDuration = carDuration;
        this.carPrice = carPrice;
        this.carReservationDate = carReservationDate;
        this.carIsInHomeDeliver = carIsInHomeDeliver;
        this.carPriceInHome = carPriceInHome;
        this.renterName = renterName;
        this.renterPhone = renterPhone;
        this.renterEmail = renterEmail;
        this.renterCity = renterCity;
        this.renterDistinct = renterDistinct;
        this.renterAddress = renterAddress;
        this.renterLatitude = renterLatitude;
        this.renterLongtitude = renterLongtitude;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarBranch() {
        return carBranch;
    }

    public void setCarBranch(String carBranch) {
        this.carBranch = carBranch;
    }

    public String getCarDuration() {
        return carDuration;
    }

    public void setCarDuration(String carDuration) {
        this.carDuration = carDuration;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getCarReservationDate() {
        return carReservationDate;
    }

    public void setCarReservationDate(String carReservationDate) {
        this.carReservationDate = carReservationDate;
    }

    /**
     * Returns the home-delivery flag exactly as stored; no boolean conversion happens here, so its
     * encoding depends on whatever string the constructor or setter received.
     */
    public String getCarIsInHomeDeliver() {
        return carIsInHomeDeliver;
    }

    public void setCarIsInHomeDeliver(String carIsInHomeDeliver) {
        this.carIsInHomeDeliver = carIsInHomeDeliver;
    }

    public String getCarPriceInHome() {
        return carPriceInHome;
    }

    public void setCarPriceInHome(String carPriceInHome) {
        this.carPriceInHome = carPriceInHome;
    }

    public String getRenterName() {
        return renterName;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public String getRenterPhone() {
        return renterPhone;
    }

    public void setRenterPhone(String renterPhone) {
        this.renterPhone = renterPhone;
    }

    public String getRenterEmail() {
        return renterEmail;
    }

    public void setRenterEmail(String renterEmail) {
        this.renterEmail = renterEmail;
    }

    public String getRenterCity() {
        return renterCity;
    }

    public void setRenterCity(String renterCity) {
        this.renterCity = renterCity;
    }

    public String getRenterDistinct() {
        return renterDistinct;
    }

    public void setRenterDistinct(String renterDistinct) {
        this.renterDistinct = renterDistinct;
    }

    public String getRenterAddress() {
        return renterAddress;
    }

    public void setRenterAddress(String renterAddress) {
        this.renterAddress = renterAddress;
    }

    public String getRenterLatitude() {
        return renterLatitude;
    }

    public void setRenterLatitude(String renterLatitude) {
        this.renterLatitude = renterLatitude;
    }

    public String getRenterLongtitude() {
        return renterLongtitude;
    }

    public void setRenterLongtitude(String renterLongtitude) {
        this.renterLongtitude = renterLongtitude;
    }
}
