/*
 * Gson-mapped user profile that is Serializable, so a whole profile can be stored or handed on as
 * one object. Most fields are tied to a JSON key through SerializedName. isCompletedRegistration
 * and jobPreference have no annotation and are filled only locally. The list getters create empty
 * lists on demand, and several string getters turn null into an empty string. getJobPreference
 * builds one JobPreference from the flat job fields and caches it. usersMeta is kept untyped and
 * is converted to org.json forms when asked for.
 */
package com.lanletia.ui.fragments.rapid_deployment.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Availability;
import com.lanletia.models.EducationHistory;
import com.lanletia.models.EmploymentHistory;
import com.lanletia.models.HomeAddress;
import com.lanletia.models.JobFilterPreference;
import com.lanletia.models.JobPreference;
import com.lanletia.models.PlacementJobType;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile implements Serializable {

    /**
     * Maps the key "userID"; userId below maps "user_id". They are separate fields with separate
     * getters and setters.
     */
    @SerializedName("userID")
    @Expose
    private String _userID;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("groups")
    @Expose
    private List<String> groups;
    @SerializedName("connected_user_id")
    @Expose
    private String connectedUserId;
    @SerializedName("tr_timesheet_user_id")
    @Expose
    private String timesheetUserId;
    @SerializedName("everee_worker_id")
    @Expose
    private String evereeWorkerId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * isAccountVerified returns the negation of this flag. It is independent of isVerified, which
     * reads the "verified" key.
     */
    @SerializedName("isPending")
    @Expose
    private boolean isPending;
    @SerializedName("resume_name")
    @Expose
    private String resumeName;
    @SerializedName("resume")
    @Expose
    private String resume;
    @SerializedName("first_name")
    @Expose
    private String firstname;
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("last_name")
    @Expose
    private String lastname;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("other_phone")
    @Expose
    private String otherPhone;
    @SerializedName("address")
    @Expose
    private HomeAddress homeAddress;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("zip_postal_code")
    @Expose
    private String postalCode;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Left as Object, so Gson fills it with whatever structure the JSON holds; getUsersMetaJSON
     * serializes that structure back to text before parsing it.
     */
    @SerializedName("users_meta")
    @Expose
    private Object usersMeta;
    @SerializedName("keywords")
    @Expose
    private List<String> keywords;
    @SerializedName("firebase_token")
    @Expose
    private String firebaseToken;
    @SerializedName("verified")
    @Expose
    private boolean isVerified;

    /**
     * Holds the same string as the serialized name of isVerified. Because the field is static,
     * Gson leaves it out of serialization by default.
     */
    public static final String VERIFIED = "verified";

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("device_id")
    @Expose
    private String deviceID;

    @SerializedName("os_version")
    @Expose
    private String osVersion;

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    @SerializedName("platform")
    @Expose
    private String platform;

    /**
     * These three flags are ints, not booleans, and their getters return the raw value; a missing
     * key leaves them at 0.
     */
    @SerializedName("isActive")
    @Expose
    private int isActive;

    @SerializedName("isDeleted")
    @Expose
    private int isDeleted;

    @SerializedName("isBlocked")
    @Expose
    private int isBlocked;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("availability_list")
    @Expose
    private List<Availability> availabilityList;

    @SerializedName("unavailability_list")
    @Expose
    private List<Availability> unAvailabilityList;

    @SerializedName("availability")
    @Expose
    private Availability availability;

    @SerializedName("inComplete")
    @Expose
    private boolean isInComplete;

    /**
     * Has no JSON annotation and starts false; only setCompletedRegistration changes it.
     */
    private boolean isCompletedRegistration = false;

    @SerializedName("industryID")
    @Expose
    private String industry;

    @SerializedName("job_types")
    @Expose
    private List<String> jobTypes;

    @SerializedName("job_types_v2")
    @Expose
    private List<PlacementJobType> placementJobTypes;

    @SerializedName("specialties")
    @Expose
    private List<String> specialtyList;

    @SerializedName("jobPositions")
    @Expose
    private List<JobTitle> jobPositions;

    @SerializedName("employment_history")
    @Expose
    private List<EmploymentHistory> employmentHistoryList;

    @SerializedName("education_history")
    @Expose
    private List<EducationHistory> educationHistoryList;

    @SerializedName("location_id")
    @Expose
    private String locationId;

    /**
     * Has no JSON annotation; it is filled either by setJobPreference or lazily by
     * getJobPreference.
     */
    private JobPreference jobPreference;

    /**
     * This getter and the three that follow never return null. They store a new empty list in the
     * field, so anything a caller adds to the returned list becomes part of the profile.
     */
    public List<Availability> getUnAvailabilityList() {
        if(unAvailabilityList == null){
            unAvailabilityList = new ArrayList<>();
        }
        return unAvailabilityList;
    }

    public List<Availability> getAvailabilityList() {
        if(availabilityList == null){
            availabilityList = new ArrayList<>();
        }
        return availabilityList;
    }

    public List<EmploymentHistory> getEmploymentHistoryList() {
        if(employmentHistoryList == null){
            employmentHistoryList = new ArrayList<>();
        }
        return employmentHistoryList;
    }

    public List<EducationHistory> getEducationHistoryList() {
        if(educationHistoryList == null){
            educationHistoryList = new ArrayList<>();
        }
        return educationHistoryList;
    }

    /**
     * Builds the preference only when nothing is cached and industry is non-empty; with industry
     * null or empty it returns whatever was set before, which may be null. Once built, it is not
     * rebuilt, so later calls such as setJobTypes or setIndustry do not change the returned
     * object.
     */
    public JobPreference getJobPreference() {
        if(jobPreference == null && industry!= null && !industry.isEmpty()){
            jobPreference = new JobPreference();
            jobPreference.setIndustryId(industry);
            jobPreference.setJobTypes(jobTypes);
            jobPreference.setPlacementJobTypes(placementJobTypes);
            jobPreference.setJobTitles(jobPositions);
            jobPreference.setSpecialtiesIds(specialtyList);
            jobPreference.setKeywords(keywords);
        }
        return jobPreference;
    }

    /**
     * Boxed so that a missing key stays null, which the getter below treats as true; for example
     * an absent key gives true and an explicit false gives false.
     */
    @SerializedName("showPublishedShifts")
    @Expose
    private Boolean isShowPublishedShifts;

    @SerializedName("job_filter_preference")
    @Expose
    private JobFilterPreference jobFilterPreference;

    public boolean isShowPublishedShifts() {
        return isShowPublishedShifts == null || isShowPublishedShifts;
    }

    /**
     * Flattens the top-level keys of the meta object into a map, reading each value with
     * getString. It returns null when usersMeta is null, whereas getUsersMetaJSON returns an empty
     * object in that case. It throws JSONException when usersMeta does not serialize to a JSON
     * object, for example when it is a list.
     */
    public HashMap<String, String> getUsersMeta() throws JSONException {
        if (usersMeta != null) {
            HashMap<String, String> metaList = new HashMap<>();
            JSONObject jObj = getUsersMetaJSON();
            Iterator<String> iter = jObj.keys();
            while(iter.hasNext()){
                String key = iter.next();
                metaList.put(key,jObj.getString(key));
            }
            return metaList;
        } else {
            return null;
        }
    }

    /**
     * Every keyword is followed by a comma, including the last one; for example ["a", "b"] gives
     * "a,b," and a null or empty list gives "".
     */
    public String getAlertKeywords() {
        StringBuilder alertKeywords = new StringBuilder();
        if (keywords != null && keywords.size() > 0) {
            for (String s : keywords) {
                alertKeywords.append(s).append(",");
            }
        }
        return alertKeywords.toString();
    }

    /**
     * Makes a round trip through Gson (usersMeta to JSON text to JSONObject), so the caller gets a
     * new JSONObject on each call.
     */
    public JSONObject getUsersMetaJSON() throws JSONException {
        JSONObject jsonObject;
        if (usersMeta != null) {
            Gson gson = new Gson();
            String json = gson.toJson(usersMeta);
            jsonObject = new JSONObject(json);
        } else {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Uses the null-safe getters, so a missing part becomes ""; for example first name "Ann" with
     * a null last name gives "Ann " with a trailing space.
     */
    public String getFullName() {
        return getFirstname() + " " + getLastname();
    }

    /**
     * Collects the entries with a null company name first and removes them afterwards, because
     * removing inside the for-each loop would throw ConcurrentModificationException. removeAll
     * compares with equals, and the list must be mutable. A null list is left as null rather than
     * created.
     */
    public void removeEmptyEmploymentHistoryList() {
        if (employmentHistoryList != null) {
            List<EmploymentHistory> employmentHistories = new ArrayList<>();
            for (EmploymentHistory employmentHistory : employmentHistoryList) {
                if (employmentHistory.getCompanyName() == null) {
                    employmentHistories.add(employmentHistory);
                }
            }
            employmentHistoryList.removeAll(employmentHistories);
        }
    }

    /**
     * Uses the same two-pass removal as the employment list, keyed on a null school name.
     */
    public void removeEmptyEducationList() {
        if (educationHistoryList != null) {
            List<EducationHistory> educationHistories = new ArrayList<>();
            for (EducationHistory educationHistory : educationHistoryList) {
                if (educationHistory.getSchoolName() == null) {
                    educationHistories.add(educationHistory);
                }
            }
            educationHistoryList.removeAll(educationHistories);
        }
    }

    /**
     * Prunes both the availability list and the unavailability list, each in two passes, dropping
     * entries whose start date is null; a null list is skipped.
     */
    public void removeEmptyAvailableList() {
        if (availabilityList != null) {
            List<Availability> availabilities = new ArrayList<>();
            for (Availability availability : availabilityList) {
                if (availability.getStartDate() == null) {
                    availabilities.add(availability);
                }
            }
            availabilityList.removeAll(availabilities);
        }
        if (unAvailabilityList != null) {
            List<Availability> availabilities = new ArrayList<>();
            for (Availability availability : unAvailabilityList) {
                if (availability.getStartDate() == null) {
                    availabilities.add(availability);
                }
            }
            unAvailabilityList.removeAll(availabilities);
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Availability getAvailability() {
        return availability;
    }

    /**
     * Returns "" instead of null; the first-name, last-name, phone, other-phone and industry
     * getters follow the same rule.
     */
    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getConnectedUserId() {
        return connectedUserId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEmail() {
        return email;
    }

    public String getEvereeWorkerId() {
        return evereeWorkerId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getFirstname() {
        return firstname == null ? "" : firstname;
    }

    public String getGender() {
        return gender;
    }

    public List<String> getGroups() {
        return groups;
    }

    public HomeAddress getHomeAddress() {
        return homeAddress;
    }

    /**
     * Only this getter substitutes ""; getJobPreference reads the raw field, which may be null.
     */
    public String getIndustry() {
        return industry == null ? "" : industry;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public JobFilterPreference getJobFilterPreference() {
        return jobFilterPreference;
    }

    public List<JobTitle> getJobPositions() {
        return jobPositions;
    }

    public List<String> getJobTypes() {
        return jobTypes;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getLastname() {
        return lastname == null ? "" : lastname;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOtherPhone() {
        return otherPhone == null ? "" : otherPhone;
    }

    public String getPhone() {
        return this.phone == null ? "" : this.phone;
    }

    public List<PlacementJobType> getPlacementJobTypes() {
        return placementJobTypes;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getResume() {
        return resume;
    }

    public String getResumeName() {
        return resumeName;
    }

    public String getRole() {
        return role;
    }

    public List<String> getSpecialtyList() {
        return specialtyList;
    }

    public String getState() {
        return state;
    }

    public Status getStatus() {
        return status;
    }

    public String getTimesheetUserId() {
        return timesheetUserId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String get_userID() {
        return _userID;
    }

    /**
     * Derived from isPending, not from the "verified" flag.
     */
    public boolean isAccountVerified() {
        return !isPending;
    }

    public boolean isCompletedRegistration() {
        return isCompletedRegistration;
    }

    public boolean isInComplete() {
        return isInComplete;
    }

    public boolean isPending() {
        return isPending;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public void setAvailabilityList(List<Availability> availabilityList) {
        this.availabilityList = availabilityList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompletedRegistration(boolean completedRegistration) {
        isCompletedRegistration = completedRegistration;
    }

    public void setConnectedUserId(String connectedUserId) {
        this.connectedUserId = connectedUserId;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEducationHistoryList(List<EducationHistory> educationHistoryList) {
        this.educationHistoryList = educationHistoryList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmploymentHistoryList(List<EmploymentHistory> employmentHistoryList) {
        this.employmentHistoryList = employmentHistoryList;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHomeAddress(HomeAddress homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setInComplete(boolean inComplete) {
        isInComplete = inComplete;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setJobPositions(List<JobTitle> jobPositions) {
        this.jobPositions = jobPositions;
    }

    public void setJobPreference(JobPreference jobPreference) {
        this.jobPreference = jobPreference;
    }

    public void setJobTypes(List<String> jobTypes) {
        this.jobTypes = jobTypes;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Accepts null, which isShowPublishedShifts then reports as true.
     */
    public void setShowPublishedShifts(Boolean showPublishedShifts) {
        isShowPublishedShifts = showPublishedShifts;
    }

    public void setSpecialtyList(List<String> specialtyList) {
        this.specialtyList = specialtyList;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTimesheetUserId(String timesheetUserId) {
        this.timesheetUserId = timesheetUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnAvailabilityList(List<Availability> unAvailabilityList) {
        this.unAvailabilityList = unAvailabilityList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsersMeta(Object usersMeta) {
        this.usersMeta = usersMeta;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void set_userID(String _userID) {
        this._userID = _userID;
    }

    /**
     * Maps the nested "status" object, holding its id and name as strings.
     */
    class Status implements Serializable {

        @SerializedName("statusId")
        @Expose
        private String statusId;
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public String getStatusId() {
            return statusId;
        }

    }

}
