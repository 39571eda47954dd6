/*
 * Holds one job alert record read from JSON by Gson, with each field bound to the JSON key in its
 * @SerializedName, so renaming a Java field is harmless but changing a key string stops that value
 * from being parsed. Most values, including dates, salaries and zip codes, are kept as raw strings
 * and are not parsed or checked here. Primitive boolean fields read as false and boxed fields as
 * null when their key is absent from the JSON. The getters and setters only read and write fields,
 * without validating or deriving anything.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson can use the implicit no-argument one, and the isApplied
 * initializer takes effect before any JSON values are applied.
 */
public class JobAlert {
    @SerializedName("ApplyLink")
    @Expose
    private String applyLink;
    @SerializedName("ats_id")
    @Expose
    private String atsId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    /**
     * created_at, dateenter and dateenter_strg are kept as three independent strings; nothing here
     * parses them, checks their format or keeps them consistent with each other.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("dateenter")
    @Expose
    private String dateenter;
    @SerializedName("dateenter_strg")
    @Expose
    private String dateenterStrg;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("EmploymentTerm")
    @Expose
    private String employmentTerm;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * Bound to the JSON key "Id"; the separate _id field below reads the key "_id", and the two
     * are never linked, so callers must pick the identifier they mean.
     */
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Primitive, so a missing is_video_url key leaves it false; it is read through isVideoUrl()
     * and written through setIsVideoUrl().
     */
    @SerializedName("is_video_url")
    @Expose
    private boolean isVideoUrl;
    /**
     * Boxed Integer rather than a flag, so it is null when is_ckeditor is absent and must be
     * null-checked before unboxing.
     */
    @SerializedName("is_ckeditor")
    @Expose
    private Integer isCkeditor;
    /**
     * Kept as the raw string from work_from_home, not a boolean, so callers compare text rather
     * than test a flag.
     */
    @SerializedName("work_from_home")
    @Expose
    private String isWorkFromHome;
    @SerializedName("Job_Category")
    @Expose
    private String jobCategory;
    /**
     * job_desc, short_desc and job_desc_search are filled from three different keys and are not
     * derived from one another.
     */
    @SerializedName("job_desc")
    @Expose
    private String jobDesc;
    @SerializedName("short_desc")
    @Expose
    private String jobShortDesc;
    @SerializedName("job_title")
    @Expose
    private String jobTitle;
    @SerializedName("JobsZip")
    @Expose
    private String jobsZip;
    @SerializedName("Jobscity")
    @Expose
    private String jobscity;
    @SerializedName("Jobsstate")
    @Expose
    private String jobsstate;
    @SerializedName("lastmodified")
    @Expose
    private String lastmodified;
    /**
     * Differs from lastmodified only by its key; both are raw strings, with no ordering or
     * comparison logic here.
     */
    @SerializedName("lastmodifiedATS")
    @Expose
    private String lastmodifiedATS;
    @SerializedName("num_experience")
    @Expose
    private String numExperience;
    @SerializedName("PayRate")
    @Expose
    private String payRate;
    @SerializedName("recruiter_email")
    @Expose
    private String recruiterEmail;
    @SerializedName("Reference")
    @Expose
    private String reference;
    /**
     * Salary bounds stay text and must be converted before numeric comparison, since as strings
     * "9" compares greater than "10".
     */
    @SerializedName("salary_high")
    @Expose
    private String salaryHigh;
    @SerializedName("salary_low")
    @Expose
    private String salaryLow;
    /**
     * No setter exists for salaryType, so within this class it is filled only by deserialization.
     */
    @SerializedName("salary_type")
    @Expose
    private String salaryType;
    @SerializedName("skills")
    @Expose
    private String skills;
    @SerializedName("specialty")
    @Expose
    private String specialty;
    /**
     * video_url, video_filename, video_title and original_video_filename are separate strings with
     * no link enforced between them or to the is_video_url flag.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("video_filename")
    @Expose
    private String videoFileName;
    @SerializedName("video_title")
    @Expose
    private String videoTitle;
    @SerializedName("original_video_filename")
    @Expose
    private String originalVideoFileName;
    /**
     * Nested VideoUrlV2 object from video_url_v2, separate from the plain video_url string; it has
     * a getter but no setter, so only deserialization fills it.
     */
    @SerializedName("video_url_v2")
    @Expose
    private VideoUrlV2 videoUrlV2;
    /**
     * Reads the JSON key "_id" and is exposed through get_id() and set_id(), independent of id.
     */
    @SerializedName("_id")
    @Expose
    private String _id;
    /**
     * Primitive, so a missing read key yields false, which cannot be told apart from an explicit
     * false.
     */
    @SerializedName("read")
    @Expose
    private boolean isRead;
    /**
     * Boxed so a missing viewed key stays null, distinguishing unknown from false; getViewed() can
     * therefore return null.
     */
    @SerializedName("viewed")
    @Expose
    private Boolean viewed;
    @SerializedName("job_desc_search")
    @Expose
    private String jobDescSearch;

    /**
     * Starts false through the initializer; a JSON is_applied value replaces it, and setApplied
     * changes it locally after parsing.
     */
    @SerializedName("is_applied")
    @Expose
    private boolean isApplied = false;

    public String getApplyLink() {
        return applyLink;
    }

    public String getAtsId() {
        return atsId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDateenter() {
        return dateenter;
    }

    public String getDateenterStrg() {
        return dateenterStrg;
    }

    public String getDivision() {
        return division;
    }

    public String getEmail() {
        return email;
    }

    public String getEmploymentTerm() {
        return employmentTerm;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the is_video_url flag, while getVideoUrl() returns the video_url string; the two are
     * separate fields.
     */
    public boolean isVideoUrl() {
        return isVideoUrl;
    }

    public Integer getIsCkeditor() {
        return isCkeditor;
    }

    public String getIsWorkFromHome() {
        return isWorkFromHome;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getJobDescSearch() {
        return jobDescSearch;
    }

    public String getJobShortDesc() {
        return jobShortDesc;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobsZip() {
        return jobsZip;
    }

    public String getJobscity() {
        return jobscity;
    }

    public String getJobsstate() {
        return jobsstate;
    }

    public String getLastmodified() {
        return lastmodified;
    }

    public String getLastmodifiedATS() {
        return lastmodifiedATS;
    }

    public String getNumExperience() {
        return numExperience;
    }

    public String getPayRate() {
        return payRate;
    }

    public String getRecruiterEmail() {
        return recruiterEmail;
    }

    public String getReference() {
        return reference;
    }

    public String getSalaryHigh() {
        return salaryHigh;
    }

    public String getSalaryLow() {
        return salaryLow;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public String getSkills() {
        return skills;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getOriginalVideoFileName() {
        return originalVideoFileName;
    }

    public VideoUrlV2 getVideoUrlV2() {
        return videoUrlV2;
    }

    public String get_id() {
        return _id;
    }

    /**
     * May return null when the key was absent; unboxing the result directly into a boolean throws
     * NullPointerException.
     */
    public Boolean getViewed() {
        return viewed;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isApplied() {
        return isApplied;
    }

    /**
     * Only updates this object's flag; nothing in this class persists or sends the change.
     */
    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public void setApplyLink(String applyLink) {
        this.applyLink = applyLink;
    }

    public void setAtsId(String atsId) {
        this.atsId = atsId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDateenter(String dateenter) {
        this.dateenter = dateenter;
    }

    public void setDateenterStrg(String dateenterStrg) {
        this.dateenterStrg = dateenterStrg;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmploymentTerm(String employmentTerm) {
        this.employmentTerm = employmentTerm;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named setIsVideoUrl rather than setVideoUrl, which writes the video_url string instead.
     */
    public void setIsVideoUrl(boolean videoUrl) {
        isVideoUrl = videoUrl;
    }

    public void setIsCkeditor(Integer isCkeditor) {
        this.isCkeditor = isCkeditor;
    }

    public void setIsWorkFromHome(String isWorkFromHome) {
        this.isWorkFromHome = isWorkFromHome;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setJobDescSearch(String jobDescSearch) {
        this.jobDescSearch = jobDescSearch;
    }

    public void setJobShortDesc(String jobShortDesc) {
        this.jobShortDesc = jobShortDesc;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobsZip(String jobsZip) {
        this.jobsZip = jobsZip;
    }

    public void setJobscity(String jobscity) {
        this.jobscity = jobscity;
    }

    public void setJobsstate(String jobsstate) {
        this.jobsstate = jobsstate;
    }

    public void setLastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    public void setLastmodifiedATS(String lastmodifiedATS) {
        this.lastmodifiedATS = lastmodifiedATS;
    }

    public void setNumExperience(String numExperience) {
        this.numExperience = numExperience;
    }

    public void setPayRate(String payRate) {
        this.payRate = payRate;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRecruiterEmail(String recruiterEmail) {
        this.recruiterEmail = recruiterEmail;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSalaryHigh(String salaryHigh) {
        this.salaryHigh = salaryHigh;
    }

    public void setSalaryLow(String salaryLow) {
        this.salaryLow = salaryLow;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setOriginalVideoFileName(String originalVideoFileName) {
        this.originalVideoFileName = originalVideoFileName;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }
}
