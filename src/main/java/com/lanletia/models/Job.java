/*
 * A job record that Gson fills from JSON through the @SerializedName keys, and that Java
 * serialization can also save and restore. A second constructor copies a JobAlert field by field.
 * Display helpers turn the raw strings into screen text: a "city, state" line, an applied or
 * view-details label, a plain-text description and two salary formats. The label and description
 * helpers read string resources through the AppController singleton, so that instance must exist
 * first. equals and hashCode share one field list, so two jobs match only when all those fields
 * match.
 */
package com.lanletia.models;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.AppController;
import com.lanletia.R;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public class Job implements Serializable {
    /**
     * Fixing the id stops Java serialization from deriving one from the class shape, so adding or
     * removing fields keeps older serialized Jobs readable; fields missing from the stream stay at
     * their defaults.
     */
    private static final long serialVersionUID = 0L;

    /**
     * "_id" and "Id" are two separate JSON keys held in two fields; the JobAlert constructor
     * copies both, and equals compares both.
     */
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("work_from_home")
    private String isWorkFromHome;

    @Expose
    @SerializedName("original_video_filename")
    private String originalVideoFileName;

    @Expose
    @SerializedName("video_filename")
    private String videoFileName;

    @Expose
    @SerializedName("video_url")
    private String videoUrl;

    @Expose
    @SerializedName("video_title")
    private String videoTitle;

    @Expose
    @SerializedName("is_video_url")
    private boolean isVideoUrl;

    @Expose
    @SerializedName("viewed")
    private boolean viewed;

    @Expose
    @SerializedName("recruiter_email")
    private String recruiterEmail;

    @Expose
    @SerializedName("ats_id")
    private String atsId;

    @Expose
    @SerializedName("Jobsstate")
    private String jobState;

    @Expose
    @SerializedName("Jobscity")
    private String jobCity;

    @Expose
    @SerializedName("Reference")
    private String reference;

    @Expose
    @SerializedName("contact_number")
    private String contactNumber;

    @Expose
    @SerializedName("is_read")
    private boolean isRead;

    @Expose
    @SerializedName("FullName")
    private String fullName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("Id")
    private String Id;

    @Expose
    @SerializedName("short_desc")
    private String jobShortDesc;

    @Expose
    @SerializedName("job_desc")
    private String jobDesc;

    @Expose
    @SerializedName("job_desc_search")
    private String jobDescSearch;

    @Expose
    @SerializedName("job_title")
    private String jobTitle;

    @Expose
    @SerializedName("EmploymentTerm")
    private String jobEmploymentTerm;

    @Expose
    @SerializedName("Job_Category")
    private String jobCategory;

    @Expose
    @SerializedName("company_id")
    private String companyID;

    /**
     * Job has a no-argument constructor, so Gson runs this initializer, and a response without
     * "is_applied" leaves the flag false.
     */
    @Expose
    @SerializedName("is_applied")
    private boolean isApplied = false;

    @Expose
    @SerializedName("ApplyLink")
    private String applyLink;

    @Expose
    @SerializedName("JobsZip")
    private String jobZip;

    @Expose
    @SerializedName("lastmodified")
    private String lastModified;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("dateenter")
    private String dateEnter;

    @Expose
    @SerializedName("dateenter_strg")
    private String dateEnterString;

    @Expose
    @SerializedName("branch_id")
    private String branchId;

    @Expose
    @SerializedName("division")
    private String division;

    /**
     * Both salary bounds stay as raw text. getSalaryRate shows them unchanged, while
     * getSalaryRateV2 first parses them as numbers.
     */
    @Expose
    @SerializedName("salary_high")
    private String salaryHigh;

    @Expose
    @SerializedName("salary_low")
    private String salaryLow;

    @Expose
    @SerializedName("salary_type")
    private String salaryType;

    @Expose
    @SerializedName("skills")
    private String skills;

    @Expose
    @SerializedName("specialty")
    private String specialty;

    @Expose
    @SerializedName("num_experience")
    private String numExperience;

    @Expose
    @SerializedName("video_url_v2")
    private VideoUrlV2 videoUrlV2;


    private String uniqueKey;
    /**
     * A string flag kept beside the boolean isApplied; appliedOrViewDetails counts the job as
     * applied when either says so.
     */
    private String applied;
    private String dateApplied;
    private String jobLocation;
    private String dateConfig;
    private String lastModifiedAts;
    private String textUsNumber;
    public Job(){}

    // builds a Job from a JobAlert so job details can be reused
    public Job(JobAlert jobAlert){
        setIsVideoUrl(jobAlert.isVideoUrl());
        setIsWorkFromHome(jobAlert.getIsWorkFromHome());
        setVideoTitle(jobAlert.getVideoTitle());
        setVideoUrl(jobAlert.getVideoUrl());
        setOriginalVideoFileName(jobAlert.getOriginalVideoFileName());
        setVideoFileName(jobAlert.getVideoFileName());

        setId(jobAlert.getId());
        set_id(jobAlert.get_id());
        setJobTitle(jobAlert.getJobTitle());
        setJobDesc(jobAlert.getJobDesc());

        // State comes first here, as in "TX, Austin", which is the reverse of jobLocation().
        // String concatenation writes a null part as the text "null", so a null state with city
        // "Austin" stores "null, Austin".
        setJobLocation(jobAlert.getJobsstate() + ", " + jobAlert.getJobscity());
        setJobCity(jobAlert.getJobscity());
        setJobState(jobAlert.getJobsstate());
        setApplyLink(jobAlert.getApplyLink());
        setCreatedAt(jobAlert.getCreatedAt());
        setJobCategory(jobAlert.getJobCategory());
        setDateEnter(jobAlert.getDateenter());
        setDateEnterString(jobAlert.getDateenterStrg());
        setLastModified(jobAlert.getLastmodified());
        setLastModifiedAts(jobAlert.getLastmodifiedATS());
        setRead(jobAlert.isRead());
        setReference(jobAlert.getReference());
        setApplied(jobAlert.isApplied());
        setEmail(jobAlert.getEmail());
        setContactNumber(jobAlert.getContactNumber());
        setDivision(jobAlert.getDivision());
        setJobEmploymentTerm(jobAlert.getEmploymentTerm());
        setFullName(jobAlert.getFullName());
        setAtsId(jobAlert.getAtsId());
        setRecruiterEmail(jobAlert.getRecruiterEmail());
        setSalaryHigh(jobAlert.getSalaryHigh());
        setSalaryLow(jobAlert.getSalaryLow());
        setJobShortDesc(jobAlert.getJobShortDesc());
        setSpecialty(jobAlert.getSpecialty());
        setSkills(jobAlert.getSkills());
        setNumExperience(jobAlert.getNumExperience());
        setBranchId(jobAlert.getBranchId());
        setSalaryType(jobAlert.getSalaryType());
        setVideoUrlV2(jobAlert.getVideoUrlV2());
    }

    /**
     * Builds "city, state" from jobCity and jobState, not from the stored jobLocation field. A
     * part that is null, empty or the literal text "null" is skipped. For example, "Austin" and
     * "TX" give "Austin, TX", "null" and "TX" give "TX", and two missing parts give "".
     */
    public String jobLocation(){
        StringBuilder location = new StringBuilder();
        if (jobCity != null && !jobCity.isEmpty() && !jobCity.equals("null")){
            location.append(jobCity);
        }

        // The comma goes in only when a city was appended; otherwise the state stands alone, so no
        // result starts with ", ".
        if (!location.toString().isEmpty() && jobState != null && !jobState.isEmpty() && !jobState.equals("null")) {
            location.append(", ").append(jobState);
        }else if (jobState != null && !jobState.isEmpty() && !jobState.equals("null")){
            location.append(jobState);
        }

        return location.toString();
    }

    /**
     * The string flag must be exactly "true" (case-sensitive) to count; the boolean isApplied
     * counts on its own. Both branches return localized text from AppController's resources.
     */
    public String appliedOrViewDetails(){
        if ((applied != null && applied.equals("true")) || isApplied){
            return AppController.getInstance().getResources().getString(R.string.applied);
        }else {
            return AppController.getInstance().getResources().getString(R.string.view_details);
        }
    }

    /**
     * Parses the description as HTML twice. The first pass turns markup into styled text, and
     * toString() keeps only its characters. Any entities that were escaped twice, such as
     * "&amp;lt;b&amp;gt;", come out of that pass as real tags, "<b>". The second pass then parses
     * those tags as well and drops them. A null description and the literal text "null" both give
     * the no_description resource string. An empty string is parsed and returns "".
     */
    public String jobDesc(){
        if (jobDesc != null && !jobDesc.equals("null")){
            Spanned spanned = stripHtml(jobDesc);
            return Html.fromHtml(spanned.toString()).toString();
        }else {
            return AppController.getInstance().getResources().getString(R.string.no_description);
        }
    }

    /**
     * The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY needs API level 24 or newer.
     */
    private Spanned stripHtml(String htmlText) {
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * High comes before low, and " - " goes in only when both are non-empty. For example, high
     * "50000" and low "40000" give "50000 - 40000", low alone gives "40000", and neither gives "".
     * Unlike V2, no number parsing or currency formatting happens.
     */
    public String getSalaryRate(){
        StringBuilder salaryRate = new StringBuilder();
        if (salaryHigh != null && !salaryHigh.isEmpty()){
            salaryRate.append(salaryHigh);
            if (salaryLow != null && !salaryLow.isEmpty()){
                salaryRate.append(" - ");
            }
        }

        if (salaryLow != null && !salaryLow.isEmpty()){
            salaryRate.append(salaryLow);
        }

        return salaryRate.toString();
    }

    /**
     * Returns text only when the high bound parses; a valid low bound with no valid high bound
     * gives "". For example, low "40000", high "50000" and type "Annually" give "Salary:
     * $40,000.00 - $50,000.00 Per Year". The US locale makes the currency format "$" with comma
     * grouping whatever the device locale. An unknown or null type leaves a trailing space after
     * the amount.
     */
    public String getSalaryRateV2() {
            Log.d("salary_low_high","Low: " + salaryLow + " // High: " + salaryHigh);
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

            Double lowSalary = parseSalary(salaryLow);
            Double highSalary = parseSalary(salaryHigh);

            if (lowSalary != null && highSalary != null) {
                // Both valid → "Low - High"
                return "Salary: " + currencyFormat.format(lowSalary) + " - " + currencyFormat.format(highSalary) + " " + getSalaryTypeLabel(salaryType);
            } else if (highSalary != null) {
                // Only High → "Salary: High"
                return "Salary: " + currencyFormat.format(highSalary) + " " + getSalaryTypeLabel(salaryType);
            } else {
                // No valid high salary → return empty string
                return "";
            }
    }

    /**
     * Any text that Double.parseDouble rejects gives null, so "50,000" or "$50000" count as
     * missing and fall to the empty or high-only branches of getSalaryRateV2. parseDouble also
     * ignores surrounding whitespace, so " 40000 " parses as 40000.
     */
    private Double parseSalary(String salary) {
        if (salary == null || salary.trim().isEmpty()) {
            return null; // skip empty values
        }
        try {
            return Double.parseDouble(salary);
        } catch (NumberFormatException e) {
            return null; // skip invalid numbers
        }
    }

    /**
     * Converts salary_type value into a readable label
     */
    private String getSalaryTypeLabel(String salaryType) {
        if (salaryType == null) return "";

        // Lowercasing makes the match case-insensitive, so "Hourly" gives "Per Hour". Any value
        // outside the five listed, such as "yearly", gives "".
        switch (salaryType.toLowerCase()) {
            case "annually":
                return "Per Year";
            case "monthly":
                return "Per Month";
            case "weekly":
                return "Per Week";
            case "daily":
                return "Per Day";
            case "hourly":
                return "Per Hour";
            default:
                return "";
        }
    }

    /**
     * The exact class check means a subclass instance never equals a Job. Objects.equals treats
     * two null fields as equal, and the view, read and applied flags are part of the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Job job = (Job) o;
        return viewed == job.viewed && isRead == job.isRead && isApplied == job.isApplied && isVideoUrl == job.isVideoUrl && Objects.equals(_id, job._id) && Objects.equals(Id, job.Id) && Objects.equals(reference, job.reference) && Objects.equals(jobTitle, job.jobTitle) && Objects.equals(jobCategory, job.jobCategory) && Objects.equals(fullName, job.fullName) && Objects.equals(email, job.email) && Objects.equals(dateEnter, job.dateEnter) && Objects.equals(dateEnterString, job.dateEnterString) && Objects.equals(jobDesc, job.jobDesc) && Objects.equals(jobDescSearch, job.jobDescSearch) && Objects.equals(jobCity, job.jobCity) && Objects.equals(jobState, job.jobState) && Objects.equals(lastModified, job.lastModified) && Objects.equals(jobZip, job.jobZip) && Objects.equals(jobEmploymentTerm, job.jobEmploymentTerm) && Objects.equals(applyLink, job.applyLink) && Objects.equals(createdAt, job.createdAt) && Objects.equals(companyID, job.companyID) && Objects.equals(contactNumber, job.contactNumber) && Objects.equals(videoFileName, job.videoFileName) && Objects.equals(videoUrl, job.videoUrl) && Objects.equals(originalVideoFileName, job.originalVideoFileName) && Objects.equals(videoTitle, job.videoTitle) && Objects.equals(division, job.division) && Objects.equals(isWorkFromHome, job.isWorkFromHome) && Objects.equals(atsId, job.atsId) && Objects.equals(recruiterEmail, job.recruiterEmail) && Objects.equals(salaryHigh, job.salaryHigh) && Objects.equals(salaryLow, job.salaryLow) && Objects.equals(dateApplied, job.dateApplied) && Objects.equals(applied, job.applied) && Objects.equals(uniqueKey, job.uniqueKey) && Objects.equals(jobLocation, job.jobLocation) && Objects.equals(lastModifiedAts, job.lastModifiedAts) && Objects.equals(dateConfig, job.dateConfig) && Objects.equals(textUsNumber, job.textUsNumber) && Objects.equals(specialty, job.specialty) && Objects.equals(skills, job.skills) && Objects.equals(numExperience, job.numExperience) && Objects.equals(branchId, job.branchId);
    }

    /**
     * Hashes the same fields that equals compares, so equal jobs get equal hashes; a field added
     * to one method must be added to the other. Because mutable flags such as isRead and viewed
     * are included, changing them on a Job already used as a HashMap key or HashSet element makes
     * it unfindable.
     */
    @Override
    public int hashCode() {
        return Objects.hash(_id, Id, reference, jobTitle, jobCategory, fullName, email, dateEnter, dateEnterString, jobDesc, jobDescSearch, jobCity, jobState, lastModified, jobZip, jobEmploymentTerm, applyLink, createdAt, viewed, companyID, contactNumber, isRead, isApplied, videoFileName, videoUrl, isVideoUrl, originalVideoFileName, videoTitle, division, isWorkFromHome, atsId, recruiterEmail, salaryHigh, salaryLow, dateApplied, applied, uniqueKey, jobLocation, lastModifiedAts, dateConfig, textUsNumber, specialty, skills, numExperience, branchId);
    }

    public String getApplyLink() {
        return applyLink;
    }

    public String getAtsId() {
        return atsId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDateApplied() {
        return dateApplied;
    }

    public String getDateConfig() {
        return dateConfig;
    }

    public String getDateEnter() {
        return dateEnter;
    }

    public String getDateEnterString() {
        return dateEnterString;
    }

    public String getDivision() {
        return division;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return Id;
    }

    public String getIsWorkFromHome() {
        return isWorkFromHome;
    }

    /**
     * Returns the string flag applied, not the boolean returned by isApplied.
     */
    public String getJobApplied() {
        return applied;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public String getJobCity() {
        return jobCity;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getJobDescSearch() {
        return jobDescSearch;
    }

    public String getJobEmploymentTerm() {
        return jobEmploymentTerm;
    }


    /**
     * Returns only the value last given to setJobLocation; the jobLocation() method builds its
     * text separately from city and state.
     */
    public String getJobLocation() {
        return jobLocation;
    }

    public String getJobShortDesc() {
        return jobShortDesc;
    }

    public String getJobState() {
        return jobState;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobZip() {
        return jobZip;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getLastModifiedAts() {
        return lastModifiedAts;
    }

    public String getNumExperience() {
        return numExperience;
    }

    public String getOriginalVideoFileName() {
        return originalVideoFileName;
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

    public String getSkills() {
        return skills;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getTextUsNumber() {
        return textUsNumber;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VideoUrlV2 getVideoUrlV2() {
        return videoUrlV2;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Returns only the boolean; a job marked applied through setJobApplied("true") still returns
     * false here.
     */
    public boolean isApplied() {
        return isApplied;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isVideoUrl() {
        return isVideoUrl;
    }

    public boolean isViewed() {
        return viewed;
    }

    /**
     * Sets the boolean isApplied; the string flag is set by setJobApplied.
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

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDateApplied(String dateApplied) {
        this.dateApplied = dateApplied;
    }

    public void setDateConfig(String dateConfig) {
        this.dateConfig = dateConfig;
    }

    public void setDateEnter(String dateEnter) {
        this.dateEnter = dateEnter;
    }

    public void setDateEnterString(String dateEnterString) {
        this.dateEnterString = dateEnterString;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Sets the "Id" field only; "_id" has its own setter, set_id.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setIsVideoUrl(boolean videoUrl) {
        isVideoUrl = videoUrl;
    }

    public void setIsWorkFromHome(String isWorkFromHome) {
        this.isWorkFromHome = isWorkFromHome;
    }

    /**
     * Only the exact text "true" makes appliedOrViewDetails report the job as applied.
     */
    public void setJobApplied(String jobApplied) {
        this.applied = jobApplied;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public void setJobCity(String jobCity) {
        this.jobCity = jobCity;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setJobDescSearch(String jobDescSearch) {
        this.jobDescSearch = jobDescSearch;
    }

    public void setJobEmploymentTerm(String jobEmploymentTerm) {
        this.jobEmploymentTerm = jobEmploymentTerm;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public void setJobShortDesc(String jobShortDesc) {
        this.jobShortDesc = jobShortDesc;
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobZip(String jobZip) {
        this.jobZip = jobZip;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModifiedAts(String lastModifiedAts) {
        this.lastModifiedAts = lastModifiedAts;
    }

    public void setNumExperience(String numExperience) {
        this.numExperience = numExperience;
    }

    public void setOriginalVideoFileName(String originalVideoFileName) {
        this.originalVideoFileName = originalVideoFileName;
    }

    /**
     * isRead takes part in equals and hashCode, so calling this changes the job's hash.
     */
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

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setTextUsNumber(String textUsNumber) {
        this.textUsNumber = textUsNumber;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlV2(VideoUrlV2 videoUrlV2) {
        this.videoUrlV2 = videoUrlV2;
    }

    /**
     * viewed takes part in equals and hashCode, so calling this changes the job's hash.
     */
    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    /**
     * Sets "_id" only, leaving "Id" as it was.
     */
    public void set_id(String _id) {
        this._id = _id;
    }
}
