package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings payload parsed with Gson. Flags typed as boxed Boolean stay null when the key is
 * absent, while primitive boolean flags fall back to false or to their field initializer, so a
 * caller must null-check the Boolean getters that return the raw field.
 */
public class AppSettingsResponse {

    /**
     * indicates if screen is shown on timesheet button tile
     */
    @SerializedName("is_show_dashboard_timesheet")
    @Expose
    private Boolean isShowTimeSheet;


    /**
     * indicates if screen is shown on messages button tile
     */
    @SerializedName("is_show_dashboard_message")
    @Expose
    private Boolean isShowDashboardMessage;

    /**
     * indicates if screen is shown on job button tile
     */
    @SerializedName("is_show_dashboard_job")
    @Expose
    private Boolean isShowDashboardJob;

    /**
     * indicates if screen is shown on shift button tile
     */
    @SerializedName("is_show_dashboard_shift")
    @Expose
    private Boolean isShowDashboardShift;

    /**
     * indicates if screen is shown on refer a friend button tile
     */
    @SerializedName("is_show_dashboard_referrals")
    @Expose
    private Boolean isShowDashboardReferrals;

    /**
     * indicates if screen is shown on my pay dashboard button tile
     */
    @SerializedName("is_show_mypay_dashboard")
    @Expose
    private boolean isShowMyPayDashboard;

    /**
     * indicates if screen is shown on my pay menu button tile
     */
    @SerializedName("is_show_mypay_menu")
    @Expose
    private boolean isShowMyPayMenu;

    /**
     * indicates if screen is shown on job list button tile
     */
    @SerializedName("job_list")
    @Expose
    private boolean isShowJobList = false;

    /**
     * indicates if screen is shown on on demand button tile
     */
    @SerializedName("on_demand")
    @Expose
    private boolean isShowOnDemand = false;

    /**
     * Absent from the payload leaves this null, which isShowPoweredByLabel() reads as true.
     */
    @SerializedName("ats_poweredby")
    @Expose
    private Boolean isShowPoweredByLabel;

    /**
     * Null when the key is missing; the getter then answers true, so the job board stays visible
     * by default.
     */
    @SerializedName("is_show_job_board_to_approved_candidates")
    @Expose
    private Boolean isShowJobBoardToApprovedCandidates;

    /**
     * Null when the key is missing; the getter then answers true, so shifts stay visible to
     * unapproved candidates by default.
     */
    @SerializedName("is_show_shift_to_unapproved_candidates")
    @Expose
    private Boolean isShowShiftToUnApprovedCandidates;

    /**
     * dashboard labels sent to makes dynamic titles
     */
    @SerializedName("dashboard_labels")
    @Expose
    private DashboardLabel dashboardLabel;

    /*
     * ats - in one server it is second end point,
     * and in some company it is ats and there is different end point.
     * */
    @SerializedName("ats")
    @Expose
    private String ats;

    /*
     * shows if application status is enable or disable for candidates
     * */
    @SerializedName("application_status")
    @Expose
    private boolean applicationStatus = false;

    /**
     * DYNAMIC PROFILE, This identifies the required fields for various sections of the candidate profile.
     */
    @SerializedName("required")
    @Expose
    private ProfileRequiredFieldSetting profileRequiredFieldSetting;

    /**
     * use apply link is used to navigate user to webview screen after clicking on apply button in JOB DETAILS
     */
    @SerializedName("use_apply_link")
    @Expose
    private boolean useApplyLink;

    /**
     * Boxed on purpose: the getter hands back null when the key is missing, so callers must check
     * it before unboxing.
     */
    @SerializedName("force_profile_registration")
    @Expose
    private Boolean forceProfileRegistration;

    /*
     * CANDIDATE_PROFILE, Shows Profile sections in Profile Screen
     * */
    @SerializedName("personal_info")
    @Expose
    private Boolean hasPersonalInfo;
    /*
     * CANDIDATE_PROFILE, Shows Profile sections Job Preferences Profile Screen
     * */
    @SerializedName("job_preferences")
    @Expose
    private Boolean hasJobPreferences;
    /*
     * CANDIDATE_PROFILE, Shows Profile sections Employment history in Profile Screen
     * */
    @SerializedName("employment_history")
    @Expose
    private Boolean hasEmploymentHistory;
    /*
     * CANDIDATE_PROFILE, Shows Profile sections Education in Profile Screen
     * */
    @SerializedName("education_history")
    @Expose
    private Boolean hasEducationHistory;
    /*
     * CANDIDATE_PROFILE, Shows Profile sections Availability in Profile Screen
     * */
    @SerializedName("availability")
    @Expose
    private Boolean hasAvailability;

    /*
     * CANDIDATE_PROFILE, Shows Profile Personal info Other mobile number in Profile Screen
     * */
    @SerializedName("other_mobile")
    @Expose
    private Boolean hasOtherMobile;
    /*
     * CANDIDATE_PROFILE, Shows Profile Personal info Home Address in Profile Screen
     * */
    @SerializedName("home")
    @Expose
    private Boolean hasHomeAddress;
    /*
     * CANDIDATE_PROFILE, Shows Profile Personal info City address in Profile Screen
     * */
    @SerializedName("city")
    @Expose
    private Boolean hasCityAddress;
    /*
     * CANDIDATE_PROFILE, Shows Profile Personal info State in Profile Screen
     * */
    @SerializedName("state")
    @Expose
    private Boolean hasStateAddress;
    /*
     * CANDIDATE_PROFILE, Shows Profile Personal info Zip code number in Profile Screen
     * */
    @SerializedName("zip_code")
    @Expose
    private Boolean hasZipCodeAddress;
    /*
     * CANDIDATE_PROFILE, Shows Profile Personal info Country in Profile Screen
     * */
    @SerializedName("country")
    @Expose
    private Boolean hasCountry;

    /**
     * This flag is true if the candidate is required to upload a resume.
     */
    @SerializedName("required_resume")
    @Expose
    private boolean requiredResume;

    /**
     * This flag is true if the candidate is required to upload a profile picture.
     */
    @SerializedName("required_profile_picture")
    @Expose
    private boolean requiredProfilePicture;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("is_requires_static_ip")
    @Expose
    private boolean requiresStaticIp;

    @SerializedName("allow_timesheet_edit_before_submit")
    @Expose
    private boolean isAllowEditTimesheetBeforeSubmit;

    @SerializedName("require_pin")
    @Expose
    private boolean requirePin;

    @SerializedName("display_resume_reminder")
    @Expose
    private boolean displayResumeReminder;

    /**
     * Kept as the raw string from the payload; nothing here parses or checks its format.
     */
    @SerializedName("date_config")
    @Expose
    private String dateConfig;

    @SerializedName("everee_api_token")
    @Expose
    private String evereeApiToken;

    @SerializedName("everee_tenant_company_id")
    @Expose
    private String evereeTenantCompanyId;

    @SerializedName("pay_history_provider")
    @Expose
    private String payHistoryProvider;

    @SerializedName("refer_a_friend_setting")
    @Expose
    private ReferAFriendSetting referAFriendSetting;

    @SerializedName("integrations")
    @Expose
    private Integrations integrations;

    @SerializedName("default_country")
    @Expose
    private String defaultCountry;

    /**
     * Defaults to true when the key is absent, unlike most primitive flags here, which default to
     * false.
     */
    @SerializedName("job_description")
    @Expose
    private boolean jobDescription = true;

    @SerializedName("general_job_link")
    @Expose
    private String generalJobLink;

    /**
     * Null means the server sent no value and is treated as true; only an explicit false hides the
     * board.
     */
    public boolean isShowJobBoardToApprovedCandidates(){
        if(isShowJobBoardToApprovedCandidates == null){
            return true;
        }else{
            return isShowJobBoardToApprovedCandidates;
        }
    }

    /**
     * Same null-means-true rule as the job board flag; only an explicit false hides shifts.
     */
    public boolean isShowShiftToUnApprovedCandidates(){
        if(isShowShiftToUnApprovedCandidates == null){
            return true;
        }else{
            return isShowShiftToUnApprovedCandidates;
        }
    }

    /**
     * Takes a primitive, so these setters can never put the section flags back to null once set.
     */
    public void setHasPersonalInfo(boolean hasPersonalInfo) {
        this.hasPersonalInfo = hasPersonalInfo;
    }

    public void setHasJobPreferences(boolean hasJobPreferences) {
        this.hasJobPreferences = hasJobPreferences;
    }

    public void setHasEmploymentHistory(boolean hasEmploymentHistory) {
        this.hasEmploymentHistory = hasEmploymentHistory;
    }

    public void setHasEducationHistory(boolean hasEducationHistory) {
        this.hasEducationHistory = hasEducationHistory;
    }

    public void setHasAvailability(boolean hasAvailability) {
        this.hasAvailability = hasAvailability;
    }

    /**
     * Missing value shows the label; only an explicit false hides it.
     */
    public boolean isShowPoweredByLabel() {
        if (isShowPoweredByLabel == null) {
            return true;
        } else {
            return isShowPoweredByLabel;
        }
    }

    public void setShowPoweredByLabel(boolean showPoweredByLabel) {
        isShowPoweredByLabel = showPoweredByLabel;
    }

    public boolean getApplicationStatus() {
        return applicationStatus;
    }

    public String getAts() {
        return ats;
    }

    public DashboardLabel getDashboardLabel() {
        return dashboardLabel;
    }

    public String getDateConfig() {
        return dateConfig;
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

    public String getEvereeApiToken() {
        return evereeApiToken;
    }

    public String getEvereeTenantCompanyId() {
        return evereeTenantCompanyId;
    }

    /**
     * May return null; unboxing it straight into a boolean throws NullPointerException.
     */
    public Boolean getForceProfileRegistration() {
        return forceProfileRegistration;
    }

    public String getGeneralJobLink() {
        return generalJobLink;
    }

    /**
     * This and the other address flag getters return the raw Boolean and may be null.
     */
    public Boolean getHasCityAddress() {
        return hasCityAddress;
    }

    public Boolean getHasCountry() {
        return hasCountry;
    }

    public Boolean getHasHomeAddress() {
        return hasHomeAddress;
    }

    public Boolean getHasOtherMobile() {
        return hasOtherMobile;
    }

    public Boolean getHasStateAddress() {
        return hasStateAddress;
    }

    public Boolean getHasZipCodeAddress() {
        return hasZipCodeAddress;
    }

    public Integrations getIntegrations() {
        return integrations;
    }

    public boolean getJobDescription() {
        return jobDescription;
    }

    public String getPayHistoryProvider() {
        return payHistoryProvider;
    }

    public ProfileRequiredFieldSetting getProfileRequiredFieldSetting() {
        return profileRequiredFieldSetting;
    }

    public ReferAFriendSetting getReferAFriendSetting() {
        return referAFriendSetting;
    }

    public boolean isAllowEditTimesheetBeforeSubmit() {
        return isAllowEditTimesheetBeforeSubmit;
    }

    public boolean isDisplayResumeReminder() {
        return displayResumeReminder;
    }

    /**
     * Raw Boolean, null when the key was absent; the "isHas" name does not imply a default.
     */
    public Boolean isHasAvailability() {
        return hasAvailability;
    }

    public Boolean isHasEducationHistory() {
        return hasEducationHistory;
    }

    public Boolean isHasEmploymentHistory() {
        return hasEmploymentHistory;
    }

    public Boolean isHasJobPreferences() {
        return hasJobPreferences;
    }

    public Boolean isHasPersonalInfo() {
        return hasPersonalInfo;
    }

    public boolean isRequirePin() {
        return requirePin;
    }

    public boolean isRequiredProfilePicture() {
        return requiredProfilePicture;
    }

    public boolean isRequiredResume() {
        return requiredResume;
    }

    public boolean isRequiresStaticIp() {
        return requiresStaticIp;
    }

    /**
     * The dashboard tile getters return the raw field, so unlike the job board flag, null is not
     * mapped to true here.
     */
    public Boolean isShowDashboardJob() {
        return isShowDashboardJob;
    }

    public Boolean isShowDashboardMessage() {
        return isShowDashboardMessage;
    }

    public Boolean isShowDashboardReferrals() {
        return isShowDashboardReferrals;
    }

    public Boolean isShowDashboardShift() {
        return isShowDashboardShift;
    }

    public boolean isShowJobList() {
        return isShowJobList;
    }

    public boolean isShowMyPayDashboard() {
        return isShowMyPayDashboard;
    }

    public boolean isShowMyPayMenu() {
        return isShowMyPayMenu;
    }

    public boolean isShowOnDemand() {
        return isShowOnDemand;
    }

    public Boolean isShowTimeSheet() {
        return isShowTimeSheet;
    }

    public boolean isUseApplyLink() {
        return useApplyLink;
    }

    public void setAllowEditTimesheetBeforeSubmit(boolean allowEditTimesheetBeforeSubmit) {
        isAllowEditTimesheetBeforeSubmit = allowEditTimesheetBeforeSubmit;
    }

    public void setApplicationStatus(boolean applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setDashboardLabel(DashboardLabel dashboardLabel) {
        this.dashboardLabel = dashboardLabel;
    }

    public void setDateConfig(String dateConfig) {
        this.dateConfig = dateConfig;
    }

    public void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public void setHasCityAddress(Boolean hasCityAddress) {
        this.hasCityAddress = hasCityAddress;
    }

    public void setHasHomeAddress(Boolean hasHomeAddress) {
        this.hasHomeAddress = hasHomeAddress;
    }

    public void setHasOtherMobile(Boolean hasOtherMobile) {
        this.hasOtherMobile = hasOtherMobile;
    }

    public void setHasStateAddress(Boolean hasStateAddress) {
        this.hasStateAddress = hasStateAddress;
    }

    public void setHasZipCodeAddress(Boolean hasZipCodeAddress) {
        this.hasZipCodeAddress = hasZipCodeAddress;
    }

    public void setIntegrations(Integrations integrations) {
        this.integrations = integrations;
    }

    public void setJobDescription(boolean jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setProfileRequiredFieldSetting(ProfileRequiredFieldSetting profileRequiredFieldSetting) {
        this.profileRequiredFieldSetting = profileRequiredFieldSetting;
    }

    public void setShowDashboardShift(Boolean showDashboardShift) {
        isShowDashboardShift = showDashboardShift;
    }

    public void setShowJobList(boolean showJobList) {
        isShowJobList = showJobList;
    }

    public void setShowOnDemand(boolean showOnDemand) {
        isShowOnDemand = showOnDemand;
    }
}
