/*
 * Describes the app's HTTP API as a Retrofit service interface, so Retrofit.create can generate a
 * client whose methods each build one request from an HTTP verb, a relative path template, path
 * segments, query parameters and an optional body. Relative paths resolve against the Retrofit
 * base URL. Methods returning Call send nothing until execute or enqueue is called. Single and
 * Observable methods need an RxJava 2 call adapter on the Retrofit instance and send their request
 * only when subscribed. Methods share no state and each call stands alone, though several methods
 * reach the same path with different parameters or body types.
 */
package com.lanletia.network;

import com.lanletia.models.AnalyticLogDataBody;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.BulkTimeKeepingNotePerDay;
import com.lanletia.models.Career;
import com.lanletia.models.ClientDashboardResponse;
import com.lanletia.models.CustomLogs;
import com.lanletia.models.Job;
import com.lanletia.models.JobCount;
import com.lanletia.models.JobPreference;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSubmissionResponse;
import com.lanletia.models.MatchCount;
import com.lanletia.models.NewJobCount;
import com.lanletia.models.PrimaryInstitution;
import com.lanletia.models.ProfileSettingsResponse;
import com.lanletia.models.SmsSettings;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TwilioNumber;
import com.lanletia.models.UserJourneyMobileAppSettingsResponse;
import com.lanletia.models.UserResponse;
import com.lanletia.presenter.AboutMenuResponse;
import com.lanletia.presenter.EmailVerifiedResponse;
import com.lanletia.presenter.ForceUpdateResponse;
import com.lanletia.presenter.GroupOfficeNotificationResponse;
import com.lanletia.presenter.JobSearchResponse;
import com.lanletia.presenter.LocationResponse;
import com.lanletia.presenter.MemberAuthorizeResponse;
import com.lanletia.presenter.ReferAFriendResponse;
import com.lanletia.presenter.SocialMediaResponse;
import com.lanletia.ui.applynow.ApplyJobResponse;
import com.lanletia.ui.applynow.UpdateMemberResponse;
import com.lanletia.ui.career_resources.data.models.CareerResourcesResponse;
import com.lanletia.ui.fragments.advance_search.GetCityStateResponse;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.ui.fragments.application_status.ApplicationStatusResponse;
import com.lanletia.ui.fragments.dashboard_v4.response.CrispSessionResponse;
import com.lanletia.ui.fragments.dashboard_v4.response.ShiftWidgetResponse;
import com.lanletia.ui.fragments.job.custom_filter.CustomFilterResponse;
import com.lanletia.ui.fragments.onboarding.presenter.AssignedPacketResponse;
import com.lanletia.ui.fragments.onboarding.presenter.AuthenticationResponse;
import com.lanletia.ui.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.ui.fragments.onboarding.presenter.PlaidAuthResponse;
import com.lanletia.ui.fragments.onboarding.presenter.PlaidCreateLinkTokenResponse;
import com.lanletia.ui.fragments.ondemand.jobs_presenter.response.ActiveJobResponse;
import com.lanletia.ui.fragments.ondemand.jobs_presenter.response.JobsResponse;
import com.lanletia.ui.fragments.ondemand.profile.presenter.CreateProfileResponse;
import com.lanletia.ui.fragments.ondemand.profile.presenter.JobCategoryResponse;
import com.lanletia.ui.fragments.ondemand.profile.presenter.JobRequirementsResponse;
import com.lanletia.ui.fragments.ondemand.profile.presenter.ProfileBody;
import com.lanletia.ui.fragments.ondemand.profile.presenter.ProfileResponse;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.ReAuthTokenResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.AccountProfileResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.AvailableShiftResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.CheckProfileResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.JobIndustryResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.JobTypesResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.RegisterUserResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.TimeCardResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.VerifyOTPResponse;
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest;
import com.lanletia.ui.jobdetails.presenter.JobDetailsResponse;
import com.lanletia.ui.jobmatches.JobMatchesResponse;
import com.lanletia.ui.messages.MessagesResponse;
import com.lanletia.ui.pay_history.list.data.models.PayHistoryResponse;
import com.lanletia.ui.profile.availability.AvailabilityRequestBody;
import com.lanletia.ui.profile.education_history.EducationHistoryRequestBody;
import com.lanletia.ui.profile.employment_history.EmploymentHistoryRequestBody;
import com.lanletia.ui.profile.personal_info.city.CityResponse;
import com.lanletia.ui.profile.personal_info.country.CountryResponse;
import com.lanletia.ui.profile.personal_info.state.StateResponse;
import com.lanletia.ui.profile.presenter.response.SpecialtyResponse;
import com.lanletia.ui.timekeeping_v2.timesheet.models.response.TimesheetCompanyResponse;
import com.lanletia.ui.timesheet.manager_selection.response.WorkerPendingTimeResponse;
import com.lanletia.ui.timesheet.presenter.TimeSheetAutoGenerateCheckerBody;
import com.lanletia.ui.timesheet.presenter.request_bodies.BodyUpdateTimeCard;
import com.lanletia.ui.timesheet.presenter.request_bodies.CreateTimeSheetBody;
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncDeletedTimeCardsBody;
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody;
import com.lanletia.ui.timesheet.presenter.request_bodies.TimeRecordUsersBody;
import com.lanletia.ui.timesheet.presenter.response.AddTimeCardResponse;
import com.lanletia.ui.timesheet.presenter.response.CreateTimeSheetResponse;
import com.lanletia.ui.timesheet.presenter.response.ManagersDataResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeRecordUsersResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetAutoGenerateCheckerResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetSubmissionResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetTimeRecordResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetUserResponse;
import com.lanletia.ui.timesheet.presenter.response.UpdateTimeCardResponse;
import com.lanletia.ui.web_view.response.EvereeEmbedSessionResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds only annotated request declarations, so adding an endpoint means adding an annotated
 * abstract method. Retrofit checks a method's annotations when that method is first invoked,
 * unless eager validation is turned on. A method with missing or conflicting annotations therefore
 * fails at call time, not at compile time.
 */
public interface ApiEndpoint {

    /**
     * The map is written by the Retrofit converter, and a null map fails before any request is
     * made. The result is typed as Object, so callers get whatever untyped structure the converter
     * builds and must read it by key.
     */
    @POST("v2/app/addmember")
    Call<Object> createUser(@Body HashMap<String, String> requestBody);

    @DELETE("v2/api/delete/{user_id}")
    Call<SuccessResponse> deleteUser(@Path("user_id") String userId);

    /**
     * Takes no parameters, so anything else this request carries has to be added at the HTTP
     * client level.
     */
    @GET("v2/api/member/refresh-token")
    Call<MemberAuthorizeResponse> getFreshToken();

    /**
     * Query parameters such as lang are left out entirely when passed null. A null language
     * therefore gives the bare path with no lang key, not lang=null; the other lang methods below
     * behave the same way.
     */
    @GET("v2/api/about-menu/{company_id}")
    Call<AboutMenuResponse> aboutMenu(@Path("company_id") String companyID, @Query("lang") String lang);

    @GET("v2/api/plaid/create-link-token")
    Call<PlaidCreateLinkTokenResponse> plaidCreateLinkToken();

    /**
     * Page number and email are path segments rather than query parameters, so both are required.
     * For example, company 5 and page 2 give v2/job/applications/5/2/ followed by the encoded
     * email. The converter decodes the body into a list.
     */
    @GET("v2/job/applications/{company_id}/{page_num}/{email}")
    Call<List<ApplicationStatusResponse>> getApplicationStatus(@Path("company_id") String companyId, @Path("page_num") String pageNum, @Path("email") String email, @Query("lang") String lang);

    @GET("v2/api/get_country")
    Call<CountryResponse> getCountry();

    @GET("v2/api/citystate/{company_id}")
    Call<GetCityStateResponse> getCityStates(@Path("company_id") String companyId);

    /**
     * The timestamp is a String path segment, so the caller chooses its format. A numeric value
     * such as 12345 must be turned into a string, for example with String.valueOf, before the
     * call.
     */
    @GET("v2/app/jobs/isnew/{company_id}/{date_millis}")
    Call<NewJobCount> newJobCounts(@Path("company_id") String companyId, @Path("date_millis") String dateMillis);

    @GET("v2/api/get_state/{country_code}")
    Call<StateResponse> getState(@Path("country_code") String country_code);

    /**
     * Both codes are required path segments, with the country code first and the state code
     * second. Swapping the arguments still compiles but silently builds a different URL.
     */
    @GET("v2/api/get_cities/{country_code}/{state_code}")
    Call<CityResponse> getCities(@Path("country_code") String country_code, @Path("state_code") String state_code);

    @GET("v2/app/user/info/{user_id}")
    Call<UserResponse> getUserInfo(@Path("user_id") String user_id);

    /**
     * Shares the api/shifts/{shift_id}/{status} template with both interestShift overloads. The
     * three calls differ only in the status value and in the query parameters they add, and this
     * one adds none.
     */
    @GET("api/shifts/{shift_id}/{status}")
    Call<SuccessResponse> acceptDeclineJobOffer(@Path("shift_id") String shiftID, @Path("status") String status);

    /**
     * Each List query parameter expands into one repeated key per element, so dates of [a, b]
     * gives dates=a&dates=b. A null list adds nothing, null elements are skipped, and an empty
     * list also sends no dates key.
     */
    @GET("api/shifts/{shift_id}/{status}")
    Call<SuccessResponse> interestShift(@Path("shift_id") String shiftID, @Path("status") String status,
                                        @Query("offerType") String offerType, @Query("dates") List<String> dateList,
                                        @Query("uninterest") List<String> uninterestedDateList
    );

    /**
     * Adds condition fields to the shorter overload. withConditions is a primitive boolean, so it
     * is always sent as true or false. desiredRate, startTime, endTime and comment drop out of the
     * URL whenever they are null. The two overloads differ in parameter count, so Java picks
     * between them at compile time.
     */
    @GET("api/shifts/{shift_id}/{status}")
    Call<SuccessResponse> interestShift(@Path("shift_id") String shiftId,
                                        @Path("status") String status,
                                        @Query("offerType") String offerType,
                                        @Query("dates") List<String> datesList,
                                        @Query("uninterest") List<String> uninterestedList,
                                        @Query("withConditions") boolean isWithConditions,
                                        @Query("desiredRate") String desiredRate,
                                        @Query("startTime") String startTime,
                                        @Query("endTime") String endTime,
                                        @Query("comment") String comment
    );

    @GET("v2/app/user/matches/{user_id}")
    Call<MatchCount> alertMatchCount(@Path("user_id") String user_id);

    @GET
    Single<JobCount> checkNewJobs(@Url String url);

    /**
     * Emits exactly one list and then completes. Each new subscription sends a fresh request, so
     * subscribing twice makes two HTTP calls.
     */
    @GET
    Observable<List<Job>> getJobs(@Url String url);

    @GET
    Single<UserResponse> getKeyWordCount(@Url String url);

    @GET
    Single<JobCount> getMatchCount(@Url String url);

    /**
     * Returns an untyped Object body. A null nearest_office leaves the query parameter out
     * altogether.
     */
    @GET("v3/api/jobs/advance/matches")
    Call<Object> getMatchesCount(@Query("nearest_office") String nearest_office);

    @GET
    Single<JobMatchesResponse> getJobMatchList(@Url String url);

    /**
     * Combines a caller-built URL with a POST body, so both the target and the criteria come from
     * the caller. A null URL or a null map fails before the request is built.
     */
    @POST
    Single<JobSearchResponse> getSearchJobs(@Url String url, @Body HashMap<String, String> requestBody);

    /**
     * The body maps each key to a list of strings, so several values can go under one key in a
     * single request.
     */
    @POST("api/public/categories/specialties")
    Call<SpecialtyResponse> jobPositionSpecialties(@Body HashMap<String, List<String>> requestBody);

    @GET("api/public/categories/{company_id}")
    Call<JobIndustryResponse> jobIndustry(@Path("company_id") String companyID);

    @GET("placements/job-types")
    Call<JobTypesResponse> getJobTypes();

    /**
     * Sends a flat string-to-string map, so every value must already be a String. The /multiple
     * variant below takes a typed AnalyticLogDataBody instead.
     */
    @POST("v2/api/log-action")
    Call<SuccessResponse> callLogAction(@Body HashMap<String, String> requestBody);
    @POST("v2/api/log-action/multiple")
    Call<SuccessResponse> callLogActionMultiple(@Body AnalyticLogDataBody requestBody);

    /**
     * company_id goes in the query string while the profile goes in the body.
     * onDemandUpdateProfile sends the same pair with PUT instead of POST and adds the user id as a
     * path segment.
     */
    @POST("user-on-demand")
    Call<CreateProfileResponse> onDemandCreateProfile(@Query("company_id") String companyID, @Body ProfileBody requestBody);

    @PUT("user-on-demand/{user_id}")
    Call<CreateProfileResponse> onDemandUpdateProfile(@Path("user_id") String userId, @Query("company_id") String companyID, @Body ProfileBody requestBody);

    @POST("v2/api/analytics/log")
    Call<Object> referAFriendAnalyticLog(@Body HashMap<String, String> requestBody);

    @POST("api/user/register/check/account")
    Call<CheckProfileResponse> checkShiftProfileAccount(@Body HashMap<String, String> requestBody);

    @POST("api/user/register/v2")
    Call<RegisterUserResponse> registerUser(@Body Profile requestBody);

    @FormUrlEncoded
    @POST("v2/api/refer-now")
    Call<ReferAFriendResponse> referAFriendEmail(@Field("first_name") String referringFirstName,
                                                 @Field("last_name") String referringLastName,
                                                 @Field("referal_first_name") String referalFirstName,
                                                 @Field("referal_last_name") String referalLastName,
                                                 @Field("email") String referalEmail,
                                                 @Field("phone") String referalPhoneNumber,
                                                 @Field("job_id") String jobId,
                                                 @Field("company_id") String companyId,
                                                 @Field("user_id") String userId,
                                                 @Field("user_email") String referringEmail,
                                                 @Field("is_job") int isJob);

    /**
     * Has the same field list as referAFriendEmail and differs only in path. A change to the form
     * keys has to be made in both declarations to keep the two requests alike.
     */
    @FormUrlEncoded
    @POST("v2/api/refer-now/sms")
    Call<ReferAFriendResponse> referAFriendSms(@Field("first_name") String referringFirstName,
                                               @Field("last_name") String referringLastName,
                                               @Field("referal_first_name") String referalFirstName,
                                               @Field("referal_last_name") String referalLastName,
                                               @Field("email") String referalEmail,
                                               @Field("phone") String referalPhoneNumber,
                                               @Field("job_id") String jobId,
                                               @Field("company_id") String companyId,
                                               @Field("user_id") String userId,
                                               @Field("user_email") String referringEmail,
                                               @Field("is_job") int isJob);

    /**
     * Without an attachment the application is posted as a plain map body. applyJobWithResume
     * switches to multipart at a different path.
     */
    @POST("v2/mail/send")
    Call<ApplyJobResponse> applyJobNoResume(@Query("lang") String lang, @Body Map<String, String> requestBody);

    /**
     * Each PartMap entry becomes a form part named by its key, with that RequestBody's content and
     * media type, and a null map fails. The unnamed file part must carry its own name and
     * filename, as MultipartBody.Part.createFormData builds it. A null file part is skipped,
     * leaving only the map parts.
     */
    @Multipart
    @POST("v2/mail/attachment/send")
    Call<ApplyJobResponse> applyJobWithResume(@Query("lang") String lang, @PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);

    @GET("v2/api/onboarding/assign/packets/{user_id}")
    Call<AssignedPacketResponse> getAssignedPackets(@Path("user_id") String userId);

    @GET("v2/api/onboarding/{company_id}/{user_id}")
    Call<OnBoardingResponse> getOnBoarding(@Path("company_id") String companyId, @Path("user_id") String userId, @Query("lang") String lang);

    /**
     * Both identifiers are required path segments, in the order workflow instance first and step
     * second.
     */
    @GET("v2/api/onboarding/authenticated/url/{workflow_instance_id}/{step_id}")
    Call<AuthenticationResponse> getOnBoardingAuthentication(@Path("workflow_instance_id") String workflowInstanceId, @Path("step_id") String stepId);

    @GET("v2/api/jobs/apply-now/{user_id}/complete-profile")
    Call<SuccessResponse> completeProfile(@Path("user_id") String userId);

    /**
     * Uses a fixed path, unlike the other Single methods, which take a caller-built URL.
     */
    @GET("admin/company/count/alumni_staffing")
    Single<JobCount> getJobCount();

    /**
     * searchJobs and searchJobs2 post different body types to the v2 and v3 search paths. Both
     * decode into JobAlertResponse, so a caller can switch between them without changing its
     * response handling.
     */
    @POST("v2/api/jobs/search")
    Call<JobAlertResponse> searchJobs(@Body JobSearchBody requestBody);

    @POST("v3/api/jobs/search")
    Call<JobAlertResponse> searchJobs2(@Body JobSearchRequest requestBody);

    @GET("v2/app/jobs/read/{user_id}/{job_id}")
    Call<SuccessResponse> markMatchesAsRead(@Path("user_id") String userId, @Path("job_id") String jobId);

    /**
     * A null job_status leaves the filter out of the query string.
     */
    @GET("user-interested-job/list/{user_id}")
    Call<ActiveJobResponse> activeJobs(@Path("user_id") String userId, @Query("job_status") String jobStatus);

    @GET("jobs-on-demand/match/{user_id}")
    Call<JobsResponse> findJobs(@Path("user_id") String userId);

    @GET("user-on-demand/profile/info")
    Call<ProfileResponse> getProfile(@Query("company_id") String companyId, @Query("email") String email);

    /**
     * Posts a string map and decodes into the same MemberAuthorizeResponse type as getFreshToken,
     * so both token calls can share their response handling.
     */
    @POST("v2/api/member/authorize")
    Call<MemberAuthorizeResponse> getToken(@Body HashMap<String, String> requestBody);

    /**
     * The app version is a single path segment. A slash inside the version string is encoded into
     * the segment instead of adding a path level; a value like 1.2.3 passes through unchanged.
     */
    @GET("v2/api/settings/{company_id}/{app_version}")
    Call<ForceUpdateResponse> appVersionChecker(@Path("company_id") String companyId, @Path("app_version") String appVersion);

    /**
     * send_if_not is a primitive boolean, so it is always present as true or false.
     */
    @GET("v2/api/email_verified/{user_id}")
    Call<EmailVerifiedResponse> emailVerifyChecker(@Path("user_id") String userId, @Query("send_if_not") boolean sendIfNot);

    /**
     * The body map is typed String to Object, so values may be nested maps, lists or numbers. The
     * converter decides how each one is written.
     */
    @POST("v2/app/updatemember/{user_id}")
    Call<UpdateMemberResponse> updateMember(@Path("user_id") String userId, @Body HashMap<String, Object> requestBody);

    @GET("v2/api/notifications/{user_id}")
    Call<MessagesResponse> getMessages(@Path("user_id") String userId);

    @GET("v2/api/social-media/{company_id}")
    Call<SocialMediaResponse> getSocialMediaLink(@Path("company_id") String companyId);

    @GET("job-requirements")
    Call<JobRequirementsResponse> getOnDemandJobRequirements();

    @GET("v2/api/twilio/{company_id}")
    Call<TwilioNumber> getTwilioNumber(@Path("company_id") String companyId);

    @GET("v2/api/sms-settings/{company_id}")
    Call<SmsSettings> getSmsSettings(@Path("company_id") String companyId);

    @GET("v2/api/job-submission/{company_id}")
    Call<JobSubmissionResponse> getJobSubmission(@Path("company_id") String companyId, @Query("lang") String lang);

    /**
     * Takes the routing number as a required path segment, not as a body field.
     */
    @GET("v2/app/get-primary-institution/{routing_number}")
    Call<PrimaryInstitution> getPrimaryInstitution(@Path("routing_number") String routingNumber);

    @POST("v2/api/plaid/set-access-token")
    Call<PlaidAuthResponse> plaidSetAccessToken(@Body HashMap<String, String> requestBody);

    @Multipart
    @POST("v2/api/onboarding/save/form/direct-deposit")
    Call<SuccessResponse> saveDirectDepositForm(
            @Part("account_name") RequestBody accountName,
            @Part("account_number") RequestBody accountNumber,
            @Part("account_type") RequestBody accountType,
            @Part("routing_number") RequestBody routingNumber,
            @Part("bank_name") RequestBody bankName,
            @Part("ssn") RequestBody ssn,
            @Part("company_id") RequestBody companyId,
            @Part("user_id") RequestBody userId,
            @Part MultipartBody.Part file
    );

    @GET("v2/group/office-notification/{user_id}")
    Call<GroupOfficeNotificationResponse> addUserToOfficeNotificationGroup(@Path("user_id") String userId);

    @GET("v2/api/location/{company_id}")
    Call<LocationResponse> getLocations(@Path("company_id") String companyId);

    /*================================Rapid Deployment================================*/

    @GET("api/user/account")
    Call<AccountProfileResponse> rapidDeploymentGetAccount();
    /**
     * Overloads getProfile. This no-argument form reads api/user/account/v2, while the
     * two-argument form above reads user-on-demand/profile/info, so the argument list alone picks
     * the endpoint.
     */
    @GET("api/user/account/v2")
    Call<AccountProfileResponse> getProfile();
    /**
     * Writes the account with PUT to the unversioned path, whereas the save methods below target
     * the /v2 path.
     */
    @PUT("api/user/account")
    Call<RegisterUserResponse> updateUserRapidDeployment(@Body Profile profile);
    /**
     * page and per_page are primitive ints and always sent, while sort_by and filter_date drop out
     * when null. For example, page 1, per_page 20 and only a sort value give
     * ?page=1&per_page=20&sort_by=value.
     */
    @GET("api/shifts/{industry_id}/{version}")
    Call<AvailableShiftResponse> rapidDeploymentAvailableShift(@Path("industry_id") String industryId, @Path("version") String version,
                                                               @Query("page") int page, @Query("per_page") int perPage, @Query("sort_by") String sortBy,
                                                               @Query("filter_date") String filterDate);

    /**
     * Of the two overloads, this one decodes a bare list from the v2 path. The other decodes a
     * wrapper object from v3 and takes paging arguments.
     */
    @GET("v2/api/career-resources/{company_id}")
    Call<List<Career>> getCareerResources(@Path("company_id") String companyId);
    @GET("v3/api/career-resources/{company_id}?status=1&archived=0")
    Call<CareerResourcesResponse> getCareerResources(@Path("company_id") String companyId,@Query("page") int page, @Query("limit") int limit);

    /**
     * Shares api/shifts/accepted/v2 with todayShifts and previousShifts, each sending different
     * query parameters. todayShifts decodes the same path into ShiftWidgetResponse rather than
     * AvailableShiftResponse.
     */
    @GET("api/shifts/accepted/v2")
    Call<AvailableShiftResponse> rapidDeploymentAssignedShift(@Query("timezone") String timezone);

    /**
     * Coordinates travel as strings, longitude before latitude in the signature. A null value
     * leaves that parameter out.
     */
    @GET("api/shifts/v2")
    Call<AvailableShiftResponse> rapidDeploymentJobOffers(@Query("lng") String lng, @Query("lat") String lat);

    @POST("api/user/register/verify/otp")
    Call<VerifyOTPResponse> rapidDeploymentEmailOTPVerification(@Body HashMap<String, String> requestBody);

    /**
     * The user id is the only input and fills a required path segment; no body or query is sent.
     */
    @GET("api/user/reauthenticate/{user_id}")
    Call<ReAuthTokenResponse> rapidDeploymentReauthToken(@Path("user_id") String userId);

    @GET("api/user/register/request/otp/{user_id}")
    Call<SuccessResponse> rapidDeploymentRequestEmailOTP(@Path("user_id") String userId);

    /**
     * The save methods from here through updateJobFilterPreference all PUT to api/user/account/v2
     * and differ only in body type. The server sees just the serialized fields of whichever object
     * or map is passed, never the Java method name.
     */
    @PUT("api/user/account/v2")
    Call<SuccessResponse> saveAvailability(@Body AvailabilityRequestBody availabilityRequestBody);
    /**
     * Map-based twin of saveAvailability. Values are typed Object, so nested structures are handed
     * to the converter as they are.
     */
    @PUT("api/user/account/v2")
    Call<SuccessResponse> saveAvailabilityTemp(@Body HashMap<String, Object> requestBody);
    @PUT("api/user/account/v2")
    Call<SuccessResponse> savePersonalInfo(@Body Profile profile);
    @PUT("api/user/account/v2")
    Call<SuccessResponse> saveEmploymentHistory(@Body EmploymentHistoryRequestBody employmentHistoryRequestBody);
    @PUT("api/user/account/v2")
    Call<SuccessResponse> saveJobPreference(@Body JobPreference jobPreference);
    @PUT("api/user/account/v2")
    Call<SuccessResponse> saveEducationHistory(@Body EducationHistoryRequestBody educationHistoryRequestBody);

    /**
     * Values are strings only, so any other data must be converted by the caller before it goes
     * into the map.
     */
    @PUT("api/user/account/v2")
    Call<SuccessResponse> saveProfileFile(@Body HashMap<String, String> requestBody);

    /**
     * Bounding the values to Serializable is only a Java type constraint. The wire form still
     * comes from the Retrofit converter, not from Java serialization.
     */
    @PUT("api/user/account/v2")
    Call<SuccessResponse> updateJobFilterPreference(@Body HashMap<String, Serializable> jobFilterRequestBody);

    /*================================End Rapid Deployment================================*/

    /*================================Timesheet================================*/

    @POST("v2/app/timerecord/timesheet")
    Call<CreateTimeSheetResponse> createTimeSheet(@Body CreateTimeSheetBody requestBody);

    /**
     * Keeps showArchives=true from the template and appends page and limit. For example, user 9,
     * page 1 and limit 20 give v2/app/timerecord/timesheets/9?showArchives=true&page=1&limit=20.
     */
    @GET("v2/app/timerecord/timesheets/{timesheet_user_id}?showArchives=true")
    Call<TimeSheetResponse> getArchives(@Path("timesheet_user_id") String timesheetUserId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Paging uses per_page here but limit in getArchives. status and currentDate are omitted when
     * null, while page and per_page are always sent.
     */
    @GET("v4/app/timerecord/timesheets/{user_id}")
    Call<TimeSheetResponse> getTimeSheets(@Path("user_id") String userId, @Query("page") int page, @Query("per_page") int perPage, @Query("status") String status, @Query("currentDate") String currentDate);

    @GET("v2/app/timerecord/timesheet/{timesheet_id}")
    Call<TimeCardResponse> getTimeCard(@Path("timesheet_id") String timesheetId);

    /**
     * This path has no version prefix, so it resolves directly under the base URL, unlike most
     * timesheet paths.
     */
    @PUT("app/timerecord/timecard")
    Call<UpdateTimeCardResponse> updateTimeCard(@Body BodyUpdateTimeCard bodyUpdateTimeCard);

    /**
     * Resets time through a PUT with a string map rather than an HTTP DELETE. deleteTimeCard below
     * removes a card by id with DELETE.
     */
    @PUT("app/timerecord/timecard-reset")
    Call<UpdateTimeCardResponse> deleteTime(@Body HashMap<String, String> requestBody);

    @DELETE("v2/app/timerecord/timecard/{timecard_id}")
    Call<SuccessResponse> deleteTimeCard(@Path("timecard_id") String timecardId);

    @DELETE("v2/app/timerecord/timesheet/{timesheet_id}")
    Call<SuccessResponse> deleteTimeSheet(@Path("timesheet_id") String timesheetId);

    @POST("v2/app/timerecord/timecard/comment")
    Call<SuccessResponse> writeComment(@Body HashMap<String, String> bodyWriteComment);
    
    /**
     * The body maps each key to a list of BulkTimeKeepingNotePerDay entries, so several entries
     * travel in one request, unlike writeComment's flat string map.
     */
    @POST("app/timerecord/timecard/comment/v2")
    Call<SuccessResponse> writeCommentForBulkTimeKeeping(@Body HashMap<String, List<BulkTimeKeepingNotePerDay>> bodyBulkTimeKeepingNotePerDay);

    @POST("v2/app/timerecord/timecard")
    Call<AddTimeCardResponse> addTimeCard(@Body HashMap<String, String> bodyAddTimeCard);
    /**
     * Company id and email are both path segments, and the email is URL-encoded into its own
     * segment.
     */
    @GET("v2/app/timerecord/timesheet-user/{company_id}/{email}")
    Call<TimeSheetTimeRecordResponse> getCompanyLocation(@Path("company_id") String company_id, @Path("email") String email);
    @GET("v2/app/timerecord/locations/{company_id}")
    Call<TimesheetCompanyResponse> getCompanyLocations(@Path("company_id") String companyId, @Query("user_id") String userId);
    /**
     * Two overloads share PUT v2/app/timerecord/timesheet. This one sends a string map body, and
     * the multipart one below sends named parts plus an optional attachment.
     */
    @PUT("v2/app/timerecord/timesheet")
    Call<TimeSheetSubmissionResponse> submitTimeSheet(@Body HashMap<String, String> dataRequestBody);
    /**
     * Each named part is left out when null, and so is the attachment. A submission without a file
     * still forms a valid multipart request carrying the text parts.
     */
    @Multipart
    @PUT("v2/app/timerecord/timesheet")
    Call<TimeSheetSubmissionResponse> submitTimeSheet(
            @Part("comment") RequestBody comment,
            @Part("location_id") RequestBody location_id,
            @Part("user_id") RequestBody user_id,
            @Part("timesheet_id") RequestBody timesheet_id,
            @Part("status") RequestBody status,
            @Part("manager_id") RequestBody manager_id,
            @Part MultipartBody.Part attachment
    );
    /**
     * manager_id is a path segment here, but approvePendingTime sends it as a multipart field.
     */
    @GET("v2/app/timerecord/manager/{manager_id}/signatures")
    Call<WorkerPendingTimeResponse> getWorkerPendingTime(@Path("manager_id") String managerId);
    /**
     * The signature is an unnamed MultipartBody.Part that must carry its own form name and
     * filename. The other fields are named text parts, each skipped when null.
     */
    @Multipart
    @POST("v2/app/timerecord/manager/sign")
    Call<SuccessResponse> approvePendingTime(
            @Part("member_id") RequestBody member_id,
            @Part("first_name") RequestBody first_name,
            @Part("last_name") RequestBody last_name,
            @Part("manager_id") RequestBody manager_id,
            @Part("timesheet_id") RequestBody timesheet_id,
            @Part("timecard_id") RequestBody timecard_id,
            @Part("signature_type") RequestBody signature_type,
            @Part MultipartBody.Part signature
    );

    @POST("v2/app/timerecord/timesheet-user/rate-shift")
    Call<SuccessResponse> submitTimeSheetRating(@Body HashMap<String, Object> dataRequestBody);
    /**
     * syncDeletedTimeCards and syncInsertUpdateTimeCards use v2 paths and typed bodies in place of
     * the map bodies of deleteTime and updateTimeCard. All of them decode into the same
     * UpdateTimeCardResponse.
     */
    @PUT("v2/app/timerecord/timecard-reset/v2")
    Call<UpdateTimeCardResponse> syncDeletedTimeCards(@Body SyncDeletedTimeCardsBody requestBody);
    @PUT("v2/app/timerecord/timecard/v2")
    Call<UpdateTimeCardResponse> syncInsertUpdateTimeCards(@Body SyncTimeCardsBody requestBody);
    @PUT("v2/app/timerecord/timecard/hours-only")
    Call<SuccessResponse> submitWorkedHours(@Body HashMap<String, Object> requestBody);

    /**
     * The generate call and the checker call post the same TimeSheetAutoGenerateCheckerBody type
     * and differ only in path and response type. One body instance can therefore serve both
     * requests.
     */
    @POST("v2/app/timerecord/timesheet-auto-generate")
    Call<SuccessResponse> timeSheetAutoGenerate(@Body TimeSheetAutoGenerateCheckerBody requestBody);

    @POST("v2/app/timerecord/timesheet-auto-generate/checker")
    Call<TimeSheetAutoGenerateCheckerResponse> timeSheetAutoGenerateChecker(@Body TimeSheetAutoGenerateCheckerBody requestBody);

    @GET("v2/app/timerecord/custom-ts-users/{manager_user_id}")
    Call<TimeSheetUserResponse> getTimeSheetUsers(@Path("manager_user_id") String managerUserId);

    /**
     * Parameter order does not matter to Retrofit: the body comes first here, and the company id
     * still fills the path.
     */
    @POST("v2/app/timerecord/users/{company_id}")
    Call<TimeRecordUsersResponse> getTimeRecordUsers(@Body TimeRecordUsersBody requestBody, @Path("company_id") String companyId);
    @POST("v2/app/timerecord/manager/notify")
    Call<SuccessResponse> selectManager(@Body HashMap<String, Object> requestBody);
    @POST("v2/app/timerecord/manager/location")
    Call<SuccessResponse> updateTimeSheetManagerLocation(@Body HashMap<String, String> requestBody);
    /**
     * A null placementId drops the query parameter, while the body is still required.
     */
    @POST("v2/app/timerecord/manager/nearest")
    Call<ManagersDataResponse> getManagers(@Body HashMap<String, String> requestBody, @Query("placement_id") String placementId);
    /**
     * The prefix order is api/v2 rather than the v2/api used elsewhere. Both resolve against the
     * same base URL, so the prefix has to match exactly.
     */
    @POST("api/v2/embedded/session")
    Call<EvereeEmbedSessionResponse> createEvereeEmbedSession(@Body HashMap<String, String> body);

    /*================================End Timesheet================================*/

    @GET("v2/api/jobs/read/{user_id}/{jobId}")
    Call<SuccessResponse> setJobAsRead(@Path("user_id") String userId, @Path("jobId") String jobId);

    @GET("client-portal/crisp/conversation/{user_id}/session-id")
    Call<CrispSessionResponse> crispSessionChecker(@Path("user_id") String userId);

    /**
     * The action text part and the file part are sent together. A null file yields a request with
     * only the action part.
     */
    @Multipart
    @POST("api/user/account/v2/resume")
    Call<SuccessResponse> uploadResume(
        @Part("action") RequestBody action,
        @Part MultipartBody.Part file
    );

    @GET("categories/list/{company_id}")
    Call<JobCategoryResponse> getOnDemandJobCategory(@Path("company_id") String companyId);

    /**
     * A null language leaves out the lang query parameter.
     */
    @GET("v2/api/app/settings/{company_id}")
    Call<AppSettingsResponse> getAppSettings(@Path("company_id") String companyId, @Query("lang") String language);

    @GET("v2/api/job/details/{job_id}")
    Call<JobDetailsResponse> getJobDetails(@Path("job_id") String job_id);
    @GET("v2/app/client-dashboard/{company_id}/{email}")
    Call<ClientDashboardResponse> clientDashboard(@Path("company_id") String companyId, @Path("email") String email);
    /**
     * Date and time are separate query strings, and each is dropped from the URL when null.
     */
    @GET("api/shifts/accepted/v2")
    Call<ShiftWidgetResponse> todayShifts(@Query("date") String date, @Query("time") String time);
    /**
     * isExpired is a Boolean object, not a primitive. A null value leaves it out, while true or
     * false is sent as that word.
     */
    @GET("api/shifts/accepted/v2")
    Call<AvailableShiftResponse> previousShifts(@Query("isExpired") Boolean isExpired, @Query("date") String date);

    /**
     * These config calls decode into untyped Object, so callers read the structure by key rather
     * than through a model class.
     */
    @GET("v2/api/career-resources/icon/{company_id}")
    Call<Object> careerResourceIcon(@Path("company_id") String companyId);
    @GET("v2/api/config-settings/messages/{company_id}")
    Call<Object> messageConfig(@Path("company_id") String companyId, @Query("lang") String language);
    @GET("v2/api/config-settings/{company_id}")
    Call<Object> getApplyNowReferAFriendConfig(@Path("company_id") String companyId, @Query("lang") String language);
    @GET("v2/api/config-settings/apply-link/{company_id}")
    Call<Object> getApplyLinkConfigSettings(@Path("company_id") String companyId);

    // Custom Filter
    @GET("v3/job/custom/filter/{company_id}")
    Call<CustomFilterResponse> getCustomFilter(@Path("company_id") String companyId);

    /**
     * A null language leaves out the lang query parameter, as with the other settings calls.
     */
    @GET("v2/api/user/profile/settings/{company_id}")
    Call<ProfileSettingsResponse> getProfileSettings(@Path("company_id") String companyId, @Query("lang") String language);

    // Custom Logs
    @POST("v1/playground/logger")
    Call<SuccessResponse> submitCustomLogs(@Body CustomLogs customLogs);

    // Client Portal
    @GET("client-portal/{company_id}/settings/mobile-app-settings")
    Call<UserJourneyMobileAppSettingsResponse> getUserJourneySettings(@Path("company_id") String companyId);

    // Pay History
    @GET("app/tempworks/{user_id}/pay-history")
    Call<PayHistoryResponse> getPayHistory(
        @Path("user_id") String userId,
        @Query("page") int page,
        @Query("per_page") int perPage
    );
}
