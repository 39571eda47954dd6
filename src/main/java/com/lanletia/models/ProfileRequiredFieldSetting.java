/*
 * Holds per-field flags, read from JSON by Gson, that say whether profile fields such as home,
 * city, state, zip code, country and other mobile are required.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so every flag starts null until Gson or a setter assigns it.
 */
public class ProfileRequiredFieldSetting {
    /**
     * All flags are boxed Boolean, so a missing key leaves null, and unboxing a getter's result
     * directly, as in if (getCityRequired()), throws NullPointerException.
     */
    @SerializedName("home")
    @Expose
    private Boolean isHomeRequired;

    @SerializedName("city")
    @Expose
    private Boolean isCityRequired;

    @SerializedName("state")
    @Expose
    private Boolean isStateRequired;

    @SerializedName("zip_code")
    @Expose
    private Boolean isZipCodeRequired;

    /**
     * Has a getter but no setter, so only deserialization fills it.
     */
    @SerializedName("country")
    @Expose
    private Boolean isCountryRequired;

    @SerializedName("other_mobile")
    @Expose
    private Boolean isOtherMobileRequired;

    public Boolean getCityRequired() {
        return isCityRequired;
    }

    public Boolean getCountryRequired() {
        return isCountryRequired;
    }

    public Boolean getHomeRequired() {
        return isHomeRequired;
    }

    public Boolean getOtherMobileRequired() {
        return isOtherMobileRequired;
    }

    public Boolean getStateRequired() {
        return isStateRequired;
    }

    public Boolean getZipCodeRequired() {
        return isZipCodeRequired;
    }

    public void setCityRequired(Boolean cityRequired) {
        isCityRequired = cityRequired;
    }

    public void setHomeRequired(Boolean homeRequired) {
        isHomeRequired = homeRequired;
    }

    public void setOtherMobileRequired(Boolean otherMobileRequired) {
        isOtherMobileRequired = otherMobileRequired;
    }

    public void setStateRequired(Boolean stateRequired) {
        isStateRequired = stateRequired;
    }

    public void setZipCodeRequired(Boolean zipCodeRequired) {
        isZipCodeRequired = zipCodeRequired;
    }
}
