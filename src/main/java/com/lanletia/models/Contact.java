/*
 * Models one company office or location parsed from JSON, with name, contact details, address
 * parts, coordinates, branch id and a corporate-office marker. getCityState and getFullAddress
 * build display strings from the address fields. twilioNumber and isSelected carry no JSON
 * annotations and are only changed through their setters; isSelected starts false.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact {


    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("address_second")
    @Expose
    private String addressTwo;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("zip")
    @Expose
    private String zip;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("url")
    @Expose
    private String websiteUrl;

    @SerializedName("contactUs")
    @Expose
    private String contactUs;

    @SerializedName("ats_branch_id")
    @Expose
    private String atsBranchId;

    /**
     * Held as an int rather than a boolean, and it reads 0 when the key is absent.
     */
    @SerializedName("is_corporate_office")
    @Expose
    private int isCorporateOffice;

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The latitude and longitude are kept as the strings received, not as numbers.
     */
    @SerializedName("latitude")
    @Expose
    private String geoLat;
    @SerializedName("longitude")
    @Expose
    private String geoLong;

    @SerializedName("country")
    @Expose
    private String country;

    private String twilioNumber;

    /**
     * A per-object selection flag that starts false. It is changed only through setSelected.
     */
    private boolean isSelected = false;

    /**
     * Appends ", state" only when state is non-null and non-empty. For example, city "Austin" with
     * state "TX" gives "Austin, TX", and with state "" gives "Austin". A null city is joined as
     * the text "null".
     */
    public String getCityState(){
        String stateVal = ((state!=null && !state.isEmpty()) ? ", "+state : "");
        return city+stateVal;
    }

    /**
     * Joins address, addressTwo, city, state and zip with single spaces and checks none of them.
     * Null parts show up as "null", and empty ones leave doubled spaces. For example, "1 Main St",
     * "", "Austin", "TX", "78701" gives "1 Main St  Austin TX 78701". Country is not included.
     */
    public String getFullAddress(){
        String fullAddress = address+" "+addressTwo+" "+city+" "+state+" "+zip;
        return fullAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public String getAtsBranchId() {
        return atsBranchId;
    }

    public String getCity() {
        return city;
    }

    public String getContactUs() {
        return contactUs;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }


    public String getGeoLat() {
        return geoLat;
    }

    public String getGeoLong() {
        return geoLong;
    }

    public String getId() {
        return id;
    }

    public int getIsCorporateOffice() {
        return isCorporateOffice;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getTwilioNumber() {
        return twilioNumber;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getZip() {
        return zip;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGeoLat(String geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLong(String geoLong) {
        this.geoLong = geoLong;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCorporateOffice(int isCorporateOffice) {
        this.isCorporateOffice = isCorporateOffice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTwilioNumber(String twilioNumber) {
        this.twilioNumber = twilioNumber;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
