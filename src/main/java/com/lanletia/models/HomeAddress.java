/*
 * A Gson model that is mostly written to: every field has a setter, but only country has a getter.
 * Gson reads the private fields directly when serializing, so all six values still reach the JSON.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Home address in the worker's profile; customCity marks a city typed in rather than picked from
 * the list.
 */
public class HomeAddress implements Serializable {
    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * A primitive, so it stays false unless it is set or sent. False marks the city as one chosen
     * from the list.
     */
    @SerializedName("custom_city")
    @Expose
    private boolean customCity;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * zipCode is a string, so leading zeros and non-digit formats are kept exactly as typed.
     */
    @SerializedName("zip_code")
    @Expose
    private String zipCode;

    @SerializedName("country")
    @Expose
    private String country;

    public String getCountry() {
        return country;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomCity(boolean customCity) {
        this.customCity = customCity;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
