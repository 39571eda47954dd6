/*
 * Manages the profile and onboarding network calls. Each public method first checks connectivity,
 * then sends one request through RetrofitRequest's API and reports the result to a listener
 * interface for that operation instead of returning a value. The auth token is kept in preferences
 * under a single key; registration, profile check, OTP verification and token refresh write it,
 * and the constructor chooses how to set up requests based on whether it exists. Most save and
 * fetch methods have a private overload that takes an isRetry flag: a 401 on the first attempt
 * calls refreshToken, which stores and applies a new token, and the request is then sent once
 * more. Failures reach the listener as a string: the no-internet text, the generic error text, a
 * server message, or a throwable's message. getProfile also keeps a Firebase Messaging topic
 * subscription in line with the account's verified state.
 */
package com.lanletia.ui.profile.presenter;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Availability;
import com.lanletia.models.JobPreference;
import com.lanletia.models.Specialty;
import com.lanletia.models.SuccessResponse;
import com.lanletia.ui.fragments.rapid_deployment.NetworkErrorResponse;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.ReAuthTokenResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.AccountProfileResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.CheckProfileData;
import com.lanletia.ui.fragments.rapid_deployment.response.CheckProfileResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.JobIndustryResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.RegisterUserResponse;
import com.lanletia.ui.fragments.rapid_deployment.response.VerifyOTPResponse;
import com.lanletia.ui.profile.availability.AvailabilityRequestBody;
import com.lanletia.ui.profile.education_history.EducationHistoryRequestBody;
import com.lanletia.ui.profile.employment_history.EmploymentHistoryRequestBody;
import com.lanletia.ui.profile.presenter.response.SpecialtyResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds a Context, used for string resources and connectivity checks, plus the request and
 * preference helpers. Calls keep no per-request state on the presenter, so overlapping calls share
 * only retrofitRequest and the token stored in preferences.
 */
public class ProfilePresenter {
    private static final String TAG = "ProfilePresenter";
    private Context context;
    /**
     * Package-private and replaced by instantiateRetrofitRequest. Each method reads it when it
     * builds its call, so a token applied by refreshToken affects every call made after that.
     */
    RetrofitRequest retrofitRequest;
    private PreferenceHelper preferenceHelper;

    public interface OnGetJobIndustryListener {
        void onSuccessGetJobIndustry(List<JobIndustry> industryList);
        void onFailedGetJobIndustry(String msg);
    }

    public interface DeleteAccountListener {
        void onSuccessDeleteAccount();
        void onFailedDeleteAccount(String msg);
    }

    /**
     * copy receives the same Profile object that was passed to registerUpdateUser, with its
     * keywords and location id already set. userId is null after an update.
     */
    public interface OnRegisterUserListener {
        void onSuccessRegistration(String userId, String msg, Profile copy);
        void onFailedRegistration(String msg);
    }

    public interface OnGetAccountInfoListener {
        void onSuccessGetAccountInfo(Profile profile);
        void onFailedGetAccountInfo(String msg);
        void onSessionExpired();
    }

    /**
     * onProfileExist runs for every 200 response that has a body, including when the account does
     * not exist. In that case exist, isVerified and isCompleted are all false.
     */
    public interface OnCheckProfileListener {
        void onProfileExist(boolean exist, boolean isVerified, boolean isCompleted, Profile profile, String msg);
        void onFailedCheckingProfile(String msg);
    }

    public interface OnRequestEmailOTPListener {
        void onSuccessRequestOTP(String msg);
        void onFailedRequestOTP(String msg);
    }

    public interface OnVerifyEmailOTPListener {
        void onSuccessVerification(String tokenRes);
        void onFailedVerification(String msg);
    }

    /**
     * The retrying overloads below implement this internally so they can send their request again
     * after a refresh.
     */
    public interface RefreshTokenListener {
        void onSuccessRefreshToken();
        void onFailedRefreshToken(String msg);
    }

    public interface SpecialtyListener {
        void onSuccessGetSpecialty(List<Specialty> list);
        void onFailedGetSpecialty(String msg);
    }

    public interface SaveJobPreferenceListener {
        void onSuccessSave(String msg);
        void onFailedSave(String msg);
    }

    public interface GetProfileListener {
        void onSuccessGetProfile(Profile profile);
        void onFailedGetProfile(String msg);
    }

    /**
     * saveProfileData also reports through this interface, not only savePersonalInfo.
     */
    public interface SavePersonalInfoListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    public interface SaveEmploymentHistoryListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    public interface SaveResumeFileListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    public interface SaveEducationHistoryListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    public interface SaveAvailabilityListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    /**
     * Reads the stored token before any request is made. If a token exists it is passed to
     * setRetrofitBuilderWithToken. Otherwise the base URL is switched to the one returned by
     * getOndemandBaseUrl, and no token is applied.
     */
    public ProfilePresenter(Context context) {
        this.context = context;
        retrofitRequest = RetrofitRequest.getInstance(this.context);
        preferenceHelper = PreferenceHelper.getInstance(this.context);
        String authToken = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");
        // Logs only whether a token exists, never its value.
        Log.d(TAG, "authToken present: " + (authToken != null));
        if (authToken != null) {
            Log.d(TAG, "setting auth token to header request");
            retrofitRequest.setRetrofitBuilderWithToken(authToken);
        }else {
            retrofitRequest.setCustomBaseUrl(RetrofitRequest.getOndemandBaseUrl());
        }
    }

    /**
     * Sends a single request with a fixed company id. Success requires status 200, a non-null body
     * and the body's success flag. Any other response gets the generic message, and a transport
     * failure passes the throwable's message, which may be null.
     */
    public void getJobIndustry(OnGetJobIndustryListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobIndustry(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().jobIndustry("alumni_staffing").enqueue(new Callback<JobIndustryResponse>() {
            @Override
            public void onResponse(Call<JobIndustryResponse> call, Response<JobIndustryResponse> res) {
                if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {
                        listener.onSuccessGetJobIndustry(res.body().getData());
                } else {
                    listener.onFailedGetJobIndustry(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<JobIndustryResponse> call, Throwable t) {
                listener.onFailedGetJobIndustry(t.getMessage());
            }
        });
    }

    /**
     * Used for both registration and update. The request body is changed in place before sending,
     * and the response is read differently for each mode.
     */
    public void registerUpdateUser(boolean isUpdate, Profile body, OnRegisterUserListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedRegistration(context.getString(R.string.no_internet_connection));
            return;
        }

        // Keywords come from alerts stored in the local database. A null or empty result becomes
        // an empty list, so the request always carries a list and never whatever keywords body
        // held before.
        ArrayList<String> alerts = AppController.getInstance().getDBAccess().getAlerts();
        String locationId = preferenceHelper.getString("selected_nearest_office");
        if (alerts != null && !alerts.isEmpty()) {
            body.setKeywords(alerts);
        } else {
            body.setKeywords(new ArrayList<String>());
        }
        // set the selected nearest office location id
        if (locationId != null && !locationId.isEmpty()) {
            body.setLocationId(locationId);
        }

        // if update request method Put else Post
        Call<RegisterUserResponse> call;
        // isUpdate picks the endpoint: the update call when true, registerUser when false.
        if (isUpdate) {
            call = retrofitRequest.getApi().updateUserRapidDeployment(body);
        } else {
            call = retrofitRequest.getApi().registerUser(body);
        }

        call.enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                listener.onFailedRegistration(t.getMessage());
            }

            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> res) {
                // 503 and 404 are checked before 200. These two codes get the generic message and
                // never reach the error-body parsing further down.
                if (res.code() == 503 || res.code() == 404) {
                    listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                } else {
                    if (res.code() == 200) {
                        if (res.body() != null && res.body().getSuccess()) {
                            String userId = null;
                            // Only a registration reads a user id and token from the response.
                            // After an update, onSuccessRegistration receives a null userId.
                            if (!isUpdate) {
                                RegisterUserResponse resp = res.body();
                                userId = resp.getUserId();

                                // The token is saved only when it is non-null and non-empty;
                                // otherwise the token already stored stays. Here it is written to
                                // preferences only and not applied to retrofitRequest.
                                if (resp.getToken() != null && !resp.getToken().isEmpty()) {
                                    // Save the token in the preference. The token is used to access api requests
                                    // that needs authentication
                                    Log.d("register_token", "Registration Token received");
                                    PreferenceHelper.getInstance(context)
                                            .save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", resp.getToken());
                                }
                            }
                            // Passes the same body instance it sent, which now holds the keywords
                            // and possibly the location id.
                            listener.onSuccessRegistration(userId, res.body().getMessage(), body);
                        } else {
                            listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        // Other non-200 statuses are expected to carry a JSON error whose message
                        // is shown to the user. A body that is empty or unparsable falls back to
                        // the generic message.
                        Gson gson = new Gson();
                        NetworkErrorResponse out;
                        try {
                            // Reading errorBody consumes it, so this is done once. For example, a
                            // 400 whose body Gson maps to a NetworkErrorResponse with a non-null
                            // message shows that message, while a body of {} maps to a null
                            // message and falls back to the generic text.
                            out = gson.fromJson(res.errorBody().string(), NetworkErrorResponse.class);
                            if (out != null && out.getMessage() != null) {
                                listener.onFailedRegistration(out.getMessage());
                            } else {
                                listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IOException while reading the body reports that exception's own
                            // message, not the generic text.
                            listener.onFailedRegistration(e.getMessage());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up an account by email together with the fixed company id. If the account exists, it
     * also stores the token returned with it.
     */
    public void checkProfile(String email, OnCheckProfileListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedCheckingProfile(context.getString(R.string.no_internet_connection));
            return;
        }

        HashMap<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("company_id", "alumni_staffing");

        retrofitRequest.getApi().checkShiftProfileAccount(body).enqueue(new Callback<CheckProfileResponse>() {
            @Override
            public void onResponse(Call<CheckProfileResponse> call, Response<CheckProfileResponse> res) {
                // Every 200 with a body goes to onProfileExist, even when success is false. Only a
                // non-200 status or an empty body uses onFailedCheckingProfile.
                if (res.code() == 200 && res.body() != null) {
                    CheckProfileResponse checkRes = res.body();
                    boolean profileExist = checkRes.getSuccess();
                    boolean isVerified = false;
                    boolean isCompleted = false;
                    // Profile data and its user are read before profileExist is checked, so this
                    // relies on the response carrying them for missing accounts as well. That user
                    // is passed to the listener in both cases.
                    CheckProfileData profileData = checkRes.getProfileData();
                    Profile profile = profileData.getUser();
                    if (profileExist) {
                        // Example: if the profile data is not marked incomplete and the phone is
                        // "5551234", isCompleted is true. The same profile with an empty or null
                        // phone gives isCompleted false.
                        boolean phoneIsNull = profile.getPhone() == null || profile.getPhone().isEmpty();
                        isCompleted = !profileData.isInComplete() && !phoneIsNull;
                        isVerified = profile.isVerified();
                        // The token goes to preferences only. This method does not pass it to
                        // retrofitRequest, so requests already set up keep their current
                        // configuration until the token is applied again.
                        if (profileData.getToken() != null && !profileData.getToken().isEmpty()) {
                            Log.d("register_token", "PROFILE TOKEN received");
                            PreferenceHelper.getInstance(context)
                                    .save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", profileData.getToken());
                        }
                    }
                    listener.onProfileExist(profileExist, isVerified, isCompleted, profile, checkRes.getMessage());
                } else {
                    listener.onFailedCheckingProfile(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CheckProfileResponse> call, Throwable t) {
                listener.onFailedCheckingProfile(t.getMessage());
            }
        });
    }

    /**
     * Sends only the user id. Success requires status 200, a body and isSuccess. Every other
     * response gets the generic message.
     */
    public void requestEmailOTP(String userId, OnRequestEmailOTPListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedRequestOTP(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().rapidDeploymentRequestEmailOTP(userId).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                if (res.code() == 200 && res.body() != null && res.body().isSuccess()) {
                    listener.onSuccessRequestOTP(res.body().getMessage());
                } else {
                    listener.onFailedRequestOTP(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedRequestOTP(t.getMessage());
            }
        });
    }

    /**
     * Builds a string map with the user id, the optional Firebase uid and OTP, and the platform.
     * On success the returned token is stored.
     */
    public void emailOTPVerification(String userId, String fbUid, String otp, OnVerifyEmailOTPListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedVerification(context.getString(R.string.no_internet_connection));
            return;
        }
        Log.d(TAG, "emailOTPVerification userId: " + userId);
        Log.d(TAG, "emailOTPVerification fbUid: " + fbUid);
        // Logs whether the OTP is present but not its value, unlike the two ids above.
        Log.d(TAG, "emailOTPVerification otp present: " + (otp != null));
        HashMap<String, String> body = new HashMap<>();
        body.put("userID", userId);

        // A null uid or OTP is left out of the map rather than sent with a null value.
        if (fbUid != null) {
            body.put("firebaseUID", fbUid);
        }
        if (otp != null) {
            body.put("otp", otp);
        }
        body.put("platform", "android");

        retrofitRequest.getApi().rapidDeploymentEmailOTPVerification(body).enqueue(new Callback<VerifyOTPResponse>() {
            @Override
            public void onResponse(Call<VerifyOTPResponse> call, Response<VerifyOTPResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    VerifyOTPResponse verifyRes = res.body();
                    // A 200 whose success flag is false reports the top-level server message,
                    // which may be null.
                    if (verifyRes.getSuccess()) {
                        // The token is saved before the listener runs. The listener receives the
                        // token response's message, not the token itself.
                        preferenceHelper.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", res.body().getTokenResponse().getToken());
                        listener.onSuccessVerification(verifyRes.getTokenResponse().getMessage());
                    } else {
                        listener.onFailedVerification(verifyRes.getMessage());
                    }
                } else {
                    listener.onFailedVerification(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<VerifyOTPResponse> call, Throwable t) {
                listener.onFailedVerification(t.getMessage());
            }
        });
    }

    /**
     * Fetches the helpers again and applies the stored token. Unlike the constructor, it has no
     * branch for a missing token: the stored value is always passed to
     * setRetrofitBuilderWithToken.
     */
    private void instantiateRetrofitRequest() {
        retrofitRequest = RetrofitRequest.getInstance(context);
        preferenceHelper = PreferenceHelper.getInstance(context);
        String authToken = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");
        Log.d(TAG, "authToken present: " + (authToken != null));
        retrofitRequest.setRetrofitBuilderWithToken(authToken);
    }

    /**
     * Public entry point. It starts with isRetry false, so one refresh-and-retry cycle is allowed.
     */
    public void getSpecialty(List<String> positionIds, SpecialtyListener listener) {
        getSpecialty(positionIds, listener, false);
    }

    private void getSpecialty(List<String> positionIds, SpecialtyListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetSpecialty(context.getString(R.string.no_internet_connection));
            return;
        }
        HashMap<String, List<String>> body = new HashMap<>();
        // The position ids go in as a single list value under the "jobID" key, in the order the
        // caller gave them.
        body.put("jobID", positionIds);

        Call<SpecialtyResponse> call = retrofitRequest.getApi().jobPositionSpecialties(body);
        call.enqueue(new Callback<SpecialtyResponse>() {
            @Override
            public void onResponse(Call<SpecialtyResponse> call, Response<SpecialtyResponse> res) {
                // A 401 triggers one token refresh and then re-runs this same request once; if the
                // retried call gets 401 again, the listener gets the generic error.
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            // Before retrying, getSpecialty also calls instantiateRetrofitRequest
                            // to apply the stored token again. The other retrying methods rely
                            // only on refreshToken having already applied it.
                            instantiateRetrofitRequest();
                            getSpecialty(positionIds, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailedGetSpecialty(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    // A 200 whose success flag is false passes the server message to the listener
                    // as it is.
                    if (res.body().isSuccess()) {
                        listener.onSuccessGetSpecialty(res.body().getSpecialtyList());
                    } else {
                        listener.onFailedGetSpecialty(res.body().getMessage());
                    }
                } else {
                    listener.onFailedGetSpecialty(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SpecialtyResponse> call, Throwable t) {
                listener.onFailedGetSpecialty(t.getMessage());
            }
        });
    }

    /**
     * Public entry point with isRetry false. Example trace: first response 401, then refreshToken
     * succeeds, then the request is sent again with isRetry true. If that second attempt also gets
     * 401, it falls through to the generic message.
     */
    public void saveJobPreference(JobPreference body, SaveJobPreferenceListener listener) {
        saveJobPreference(body, listener, false);
    }

    /**
     * Follows the same response handling as the other save methods: a 401 refreshes once, a 200 is
     * judged by isSuccess, and anything else gets the generic text.
     */
    private void saveJobPreference(JobPreference body, SaveJobPreferenceListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedSave(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().saveJobPreference(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                        // Retries with the same body object and isRetry set to true, so a second
                        // 401 cannot start another refresh.
                        saveJobPreference(body, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailedSave(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    String defaultErrorMsg = context.getString(R.string.something_went_wrong);
                    if (res.body().isSuccess()) {
                        listener.onSuccessSave(res.body().getMessage());
                    } else {
                        String failMsg;
                        // When the body marks failure without a message, the generic text is used
                        // so the listener never gets a null here.
                        failMsg = res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMsg;
                        listener.onFailedSave(failMsg);
                    }
                } else {
                    listener.onFailedSave(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedSave(t.getMessage());
            }
        });
    }

    /**
     * Public entry point with isRetry false. It sends the whole Profile as the request body.
     */
    public void savePersonalInfo(Profile profile, SavePersonalInfoListener listener) {
        savePersonalInfo(profile, listener, false);
    }

    private void savePersonalInfo(Profile profile, SavePersonalInfoListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().savePersonalInfo(profile).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                // The fallback text is resolved on every response, before the status is checked.
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            // Re-sends the same Profile instance. Any change the caller made to it
                            // in the meantime is included in the retry.
                            savePersonalInfo(profile, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccess(res.body().getMessage());
                    } else {
                        listener.onFailed(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailed(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Public entry point with isRetry false for saving employment history.
     */
    public void saveEmploymentHistory(EmploymentHistoryRequestBody body, SaveEmploymentHistoryListener listener) {
        saveEmploymentHistory(body, listener, false);
    }

    private void saveEmploymentHistory(EmploymentHistoryRequestBody body, SaveEmploymentHistoryListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().saveEmploymentHistory(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            // Retries once with the original request body after the refresh has
                            // stored and applied the new token.
                            saveEmploymentHistory(body, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccess(res.body().getMessage());
                    } else {
                        listener.onFailed(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailed(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Public entry point. An empty resumeFile path means the stored resume should be deleted
     * rather than uploaded.
     */
    public void uploadResumeFile(String resumeFile, String resumeName, String resumeFileType, SaveResumeFileListener listener) {
        uploadResumeFile(resumeFile, resumeName, resumeFileType, listener, false);
    }

    /**
     * resumeFile must not be null, because isEmpty is called on it directly to choose between add
     * and delete.
     */
    private void uploadResumeFile(String resumeFile, String resumeName, String resumeFileType, SaveResumeFileListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }

        // an empty file path requests deletion of the stored resume
        RequestBody type = RequestBody.create(resumeFile.isEmpty() ? "delete" : "add", MediaType.parse("multipart/form-data"));
        // For a delete, part stays null and only the type field describes the request.
        MultipartBody.Part part = null;
        if (!resumeFile.isEmpty()) {
            // Example: path "/data/cv.pdf", name "cv.pdf", type "application/pdf" gives type "add"
            // and a "resume" part named "cv.pdf", whose content is read from that file with the
            // parsed media type.
            part = MultipartBody.Part.createFormData("resume", resumeName,
                    RequestBody.create(new File(resumeFile), MediaType.parse(resumeFileType)));
        }

        retrofitRequest.getApi().uploadResume(type, part).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            // The retry rebuilds both request bodies from the original strings, so
                            // the file is read again from its path.
                            uploadResumeFile(resumeFile, resumeName, resumeFileType, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccess(res.body().getMessage());
                    } else {
                        listener.onFailed(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailed(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Public entry point with isRetry false for saving education history.
     */
    public void saveEducationHistory(EducationHistoryRequestBody body, SaveEducationHistoryListener listener) {
        saveEducationHistory(body, listener, false);
    }

    private void saveEducationHistory(EducationHistoryRequestBody body, SaveEducationHistoryListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().saveEducationHistory(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            // Retries once with the same body; a failed refresh reports its own
                            // message instead.
                            saveEducationHistory(body, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccess(res.body().getMessage());
                    } else {
                        listener.onFailed(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailed(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Public entry point. The Availability object is sent wrapped in a map under the key
     * "availability", not as the top-level body.
     */
    public void saveAvailabilityTemp(Availability availability, SaveAvailabilityListener listener) {
        saveAvailabilityTemp(availability, listener, false);
    }

    private void saveAvailabilityTemp(Availability availability, SaveAvailabilityListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("availability", availability);
        retrofitRequest.getApi().saveAvailabilityTemp(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            // The retry wraps the same Availability object again in a new map.
                            saveAvailabilityTemp(availability, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccess(res.body().getMessage());
                    } else {
                        listener.onFailed(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailed(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Public entry point with isRetry false. It sends an AvailabilityRequestBody directly to a
     * different endpoint than saveAvailabilityTemp.
     */
    public void saveAvailability(AvailabilityRequestBody body, SaveAvailabilityListener listener) {
        saveAvailability(body, listener, false);
    }

    private void saveAvailability(AvailabilityRequestBody body, SaveAvailabilityListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().saveAvailability(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            saveAvailability(body, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccess(res.body().getMessage());
                    } else {
                        listener.onFailed(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailed(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Sends a string map to the saveProfileFile endpoint and reports through
     * SavePersonalInfoListener, using the same single refresh-and-retry rule.
     */
    public void saveProfileData(HashMap<String, String> body, SavePersonalInfoListener listener) {
        saveProfileData(body, listener, false);
    }

    private void saveProfileData(HashMap<String, String> body, SavePersonalInfoListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().saveProfileFile(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            saveProfileData(body, listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailed(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccess(res.body().getMessage());
                    } else {
                        listener.onFailed(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailed(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Public entry point with isRetry false for fetching the signed-in user's profile.
     */
    public void getProfile(GetProfileListener listener) {
        getProfile(listener, false);
    }

    /**
     * On success it syncs the topic subscription and stores the timesheet user id before handing
     * the profile to the listener.
     */
    private void getProfile(GetProfileListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetProfile(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().getProfile().enqueue(new Callback<AccountProfileResponse>() {
            @Override
            public void onResponse(Call<AccountProfileResponse> call, Response<AccountProfileResponse> res) {
                String defaultErrorMessage = context.getString(R.string.something_went_wrong);
                if (res.code() == 401 && !isRetry) {
                    refreshToken(new RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            getProfile(listener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String msg) {
                            listener.onFailedGetProfile(msg);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        // Order matters: the topic sync and the saved timesheet id are finished
                        // before onSuccessGetProfile runs, so the listener can read that id from
                        // preferences.
                        Profile profile = res.body().getProfile();
                        initIndustryIdSubscription(profile);
                        preferenceHelper.save("timesheet_user_id", profile.getTimesheetUserId());
                        listener.onSuccessGetProfile(profile);
                    } else {
                        listener.onFailedGetProfile(res.body().getMessage() != null ? res.body().getMessage() : defaultErrorMessage);
                    }
                } else {
                    listener.onFailedGetProfile(defaultErrorMessage);
                }
            }

            @Override
            public void onFailure(Call<AccountProfileResponse> call, Throwable t) {
                listener.onFailedGetProfile(t.getMessage());
            }
        });
    }

    /**
     * Subscribes to or unsubscribes from one Firebase Messaging topic depending on whether the
     * account is verified. A stored flag records the last state, so the call is skipped when the
     * state has not changed.
     */
    private void initIndustryIdSubscription(Profile profile) {
        // Update the FCM topic for this user
        boolean isUpdateIndustryTopic = true;
        // The topic is built from the profile's current industry. For example, industry "nursing"
        // gives "nursing-android".
        String oldIndustryTopic = profile.getIndustry() + "-android";

        boolean newValue = profile.isAccountVerified();
        // With no stored flag, as on first use, the update always runs. With a flag, it runs only
        // when the verified state differs from the saved value.
        if (preferenceHelper.contains("industry_topic_subscription")) {
            boolean oldValue = preferenceHelper.getBoolean("industry_topic_subscription");
            // Example: flag stored as true and the profile now unverified gives true != false, so
            // the topic is dropped and the flag becomes false.
            isUpdateIndustryTopic = (oldValue != newValue);
        }

        Log.d(TAG, "isUpdateIndustryTopic: " + isUpdateIndustryTopic);
        // Subscribe to the industry topic when the account is verified, otherwise unsubscribe
        if (isUpdateIndustryTopic) {
            if (profile.isAccountVerified()) {
                // The flag is saved before the subscription task finishes. The completion listener
                // runs once the task ends, whether it succeeded or failed.
                preferenceHelper.save("industry_topic_subscription", true);
                FirebaseMessaging.getInstance()
                        .subscribeToTopic(oldIndustryTopic)
                        .addOnCompleteListener(task -> Log.d(TAG, "Successfully subscribe to topic: " + oldIndustryTopic));
            } else {
                preferenceHelper.save("industry_topic_subscription", false);
                FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic(oldIndustryTopic)
                        .addOnCompleteListener(task -> Log.d(TAG, "Successfully unsubscribe to topic: " + oldIndustryTopic));
            }
        }
    }

    /**
     * Gets a new token for the stored user id. The token is saved and applied before
     * onSuccessRefreshToken runs, so retries started by that callback use it.
     */
    public void refreshToken(RefreshTokenListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedRefreshToken(context.getString(R.string.no_internet_connection));
            return;
        }

        // The user id comes from preferences. This method does not check whether it is null before
        // sending it.
        String userId = PreferenceHelper.getInstance(context).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        retrofitRequest.getApi().rapidDeploymentReauthToken(userId).enqueue(new Callback<ReAuthTokenResponse>() {
            @Override
            public void onResponse(Call<ReAuthTokenResponse> call, Response<ReAuthTokenResponse> res) {
                if (res.code() == 200) {
                    if (res.body() != null && res.body().getSuccess()) {
                        ReAuthTokenResponse resp = res.body();
                        String token = resp.getData().getToken();
                        // Saving comes before applying the token to retrofitRequest, so later
                        // helpers built by instantiateRetrofitRequest or the constructor read the
                        // same value.
                        PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", token);
                        retrofitRequest.setRetrofitBuilderWithToken(token);
                        listener.onSuccessRefreshToken();
                    } else {
                        listener.onFailedRefreshToken(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    // For any non-200 status, the error body is parsed by getErrorMsg and its
                    // "message" entry is passed on. The listener gets null if that entry is
                    // missing.
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(res.errorBody());
                    listener.onFailedRefreshToken(errorMsg.get("message"));
                }
            }

            @Override
            public void onFailure(Call<ReAuthTokenResponse> call, Throwable t) {
                listener.onFailedRefreshToken(t.getMessage());
            }
        });
    }
}
