/*
 * Fetches app configuration and related settings from the backend through Retrofit, and stores
 * some of the results in PreferenceHelper keys or the local database. Each outcome goes to one of
 * the listener interfaces declared at the end. The context constructor checks the network, then
 * loads the profile to cache its users meta JSON on AppController, and then calls getSettings
 * whether or not the profile load worked. The no-argument constructor only reads the saved
 * language that several later requests send. Every public request method except getToken and
 * checkIfAccountDeleted hands off to a private variant with an isRetry flag; on a 401 that variant
 * asks getToken for a fresh token and repeats itself once. getToken saves the token and its
 * expiry, and it shares a failure counter on AppController with every caller, so once three
 * failures pile up all refresh attempts fail at once.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.database.DBAccess;
import com.lanletia.database.SQLUtilityHelper;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.AboutMenu;
import com.lanletia.models.AnalyticLogDataBody;
import com.lanletia.models.AnalyticLogs;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.ApplyNowMessageConfig;
import com.lanletia.models.MemberItem;
import com.lanletia.models.ReferAFriendSetting;
import com.lanletia.models.SmsSettings;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TwilioNumber;

import im.crisp.client.Crisp;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSettingsPresenter {
    private static final String TAG = "AppSettingsPresenter";

    /**
     * Assigned at the start of each getSettings call and read again by that call's response
     * callback to parse a 401 error body, so it holds the instance fetched by the latest
     * getSettings call.
     */
    RetrofitRequest retrofitRequest;
    /**
     * Language code sent by getAboutMenu, getMessageConfig and getApplyNowReferAFriendConfig. Only
     * the no-argument constructor assigns it, from the "language_key" preference, or "en" when
     * that key is absent.
     */
    private String language;

    /**
     * Building this object starts the whole load. With no network the listener gets the
     * no-connection string and nothing else runs. Otherwise the profile fetch runs first, and
     * getSettings follows in both its success and failure branches, so the listener hears only
     * about the settings and never about the profile result.
     */
    public AppSettingsPresenter(Context context, OnGetAppSettingsListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetAppSettings(context.getString(R.string.no_internet_connection));
            return;
        }

        new ProfileInfoPresenter(context).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                // The users meta JSON is cached on AppController before the settings are fetched.
                // A parse error is only logged and does not stop the settings request that
                // follows.
                try {
                    if (memberItem.getUsersMeta() != null) {
                        AppController.getInstance().profileMetaObject = memberItem.getUsersMetaJSON();
                        Log.d(TAG, "Profile meta object: " + memberItem.getUsersMetaJSON());
                    } else {
                        Log.d(TAG, "onSuccessGetProfile: NULL USERS META!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "Profile meta object: " + e.getMessage());
                }

                getSettings(context, listener);
            }

            @Override
            public void onFailedGetProfile(String message) {
                // A failed profile load is only logged, after settings are requested; the listener
                // never receives a profile error.
                getSettings(context, listener);

                Log.d(TAG, "AppSettingsPresenter(): " + message);
            }
        });
    }

    /**
     * Makes no network call. Example: with "language_key" saved as "es" the field becomes "es";
     * with no saved key it stays "en".
     */
    public AppSettingsPresenter() {
        PreferenceHelper preferenceHelper = AppController.getInstance().preferenceHelper;
        language = "en";
        if (preferenceHelper.contains("language_key")) {
            language = preferenceHelper.getString("language_key");
        }
    }

    /**
     * Public entry point. It starts with isRetry false, so a 401 may trigger one token refresh.
     */
    public void getSettings(Context context, OnGetAppSettingsListener listener) {
        getSettings(context, listener, false);
    }

    /**
     * Reads the language from preferences on every call instead of using the field, defaulting to
     * "en". The response is split by status code: a 401 may refresh the token, a 200 with a body
     * writes the feature flags, and anything else writes fallback flags before reporting failure.
     */
    private void getSettings(Context context, OnGetAppSettingsListener listener, boolean isRetry) {
        Log.d(TAG, "getSettings()");
        String lang = "en";
        PreferenceHelper sharedPref = PreferenceHelper.getInstance(context);
        if (sharedPref.contains("language_key")) {
            lang = sharedPref.getString("language_key");
        }

        retrofitRequest = RetrofitRequest.getInstance(context);
        retrofitRequest.getApi().getAppSettings("alumni_staffing", lang).enqueue(new Callback<AppSettingsResponse>() {
            @Override
            public void onResponse(Call<AppSettingsResponse> call, Response<AppSettingsResponse> res) {
                Log.d(TAG, "getSettings res code: " + res.code());
                switch (res.code()) {
                    case 401:
                        // An "account_deleted" error code takes priority over the retry path. The
                        // listener gets onAccountDeleted with the server's message, and no token
                        // refresh is tried, even on the first attempt.
                        HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(res.errorBody());
                        String errorCode = errorMsg.get("error");
                        String errorMessage = errorMsg.get("message");
                        if (errorCode != null && errorCode.equals("account_deleted")) {
                            listener.onAccountDeleted(errorMessage);
                        } else if (isRetry) {
                            PreferenceHelper.getInstance(context).save("is_show_job_description", true);
                            listener.onFailedGetAppSettings(context.getString(R.string.something_went_wrong));
                        } else {
                            // The null userId is replaced inside getToken by the stored user's id,
                            // because isRefreshToken is true.
                            getToken(null, true, new GetTokenListener() {
                                @Override
                                public void onSuccessGetToken() {
                                    Log.d(TAG, "Success refreshing getSettings token");
                                    getSettings(context, listener, true);
                                }

                                @Override
                                public void onFailedGetToken(String message) {
                                    PreferenceHelper.getInstance(context).save("is_show_job_description", true);
                                    listener.onFailedGetAppSettings(message);
                                }
                            });
                        }
                        break;
                    case 200:
                        if (res.body() != null) {

                            // An absent or empty date config falls back to "modify_date". The
                            // failure branches below store "created_date" instead, so the saved
                            // value depends on whether a 200 with a body arrived.
                            String dateConfig = res.body().getDateConfig();

                            if (dateConfig == null || dateConfig.isEmpty()) {
                                dateConfig = "modify_date";
                            }

                            PreferenceHelper prefs = PreferenceHelper.getInstance(context);
                            AppSettingsResponse response = res.body();

                            prefs.save("job_list_date_config", dateConfig);
                            prefs.save("is_show_application_status_menu", response.getApplicationStatus());
                            prefs.save("is_show_job_description", response.getJobDescription());
                            prefs.save("IS_SHOW_POWERED_BY_STAFFUPAPP_LABEL", res.body().isShowPoweredByLabel());
                            // Flags built as value == null || value default to true when the
                            // server omits them. For example, a null isShowDashboardJob stores
                            // true here and for "is_show_dashboard_job", because both keys are
                            // always given the same value.
                            prefs.save("is_show_job_board", response.isShowDashboardJob() == null || response.isShowDashboardJob());
                            prefs.save("is_show_dashboard_job", response.isShowDashboardJob() == null || response.isShowDashboardJob());
                            prefs.save("is_show_dashboard_message", response.isShowDashboardMessage() == null || response.isShowDashboardMessage());
                            prefs.save("is_show_dashboard_referrals", response.isShowDashboardReferrals() == null || response.isShowDashboardReferrals());
                            // These two use value != null && value instead, so an omitted shift or
                            // timesheet flag stores false, and only an explicit true turns it on.
                            prefs.save("is_show_dashboard_shift", response.isShowDashboardShift() != null && response.isShowDashboardShift());
                            prefs.save("is_show_timesheet", response.isShowTimeSheet() != null && response.isShowTimeSheet());
                            // Profile section flags also default to true when absent: a null
                            // isHasPersonalInfo stores true, while a Boolean false stores false.
                            prefs.save("personal_info", response.isHasPersonalInfo() == null || response.isHasPersonalInfo());
                            prefs.save("job_preferences", response.isHasJobPreferences() == null || response.isHasJobPreferences());
                            prefs.save("education_history", response.isHasEducationHistory() == null || response.isHasEducationHistory());
                            prefs.save("employment_history", response.isHasEmploymentHistory() == null || response.isHasEmploymentHistory());
                            prefs.save("availability", response.isHasAvailability() == null || response.isHasAvailability());

                            // Address and contact field flags follow the same rule, where absent
                            // means true.
                            prefs.save("has_home_address", response.getHasHomeAddress() == null || response.getHasHomeAddress());
                            prefs.save("has_city_address", response.getHasCityAddress() == null || response.getHasCityAddress());
                            prefs.save("has_state_address", response.getHasStateAddress() == null || response.getHasStateAddress());
                            prefs.save("has_country", response.getHasCountry() == null || response.getHasCountry());
                            prefs.save("has_zip_code_address", response.getHasZipCodeAddress() == null || response.getHasZipCodeAddress());
                            prefs.save("has_other_mobile", response.getHasOtherMobile() == null || response.getHasOtherMobile());



                            // Crisp is configured only when the integration is present and
                            // enabled, and only if no website id is saved yet. The id is then
                            // saved on every enabled response, so a later change of id is stored
                            // without configure being called again in this method.
                            if (response.getIntegrations() != null && response.getIntegrations().getCrispIntegration() != null && response.getIntegrations().getCrispIntegration().isEnabled()) {
                                if (!prefs.contains(" crisp_website_id") || prefs.getString(" crisp_website_id") == null) {
                                    Crisp.configure(context, response.getIntegrations().getCrispIntegration().getWebsiteId());
                                }
                                prefs.save(" crisp_website_id", response.getIntegrations().getCrispIntegration().getWebsiteId());
                            }
                            // The token and the tenant company id are written only when non-empty.
                            // An empty or missing value leaves any previously saved value in
                            // place.
                            if (response.getEvereeApiToken() != null && !response.getEvereeApiToken().isEmpty())
                                prefs.save("everee_token", response.getEvereeApiToken());
                            if (response.getEvereeTenantCompanyId() != null && !response.getEvereeTenantCompanyId().isEmpty())
                                prefs.save("everee_tenant_company_id", response.getEvereeTenantCompanyId());
                            // The required-field setting is stored as Gson JSON text. Like the two
                            // values above, it is left unchanged when the server omits it.
                            if (response.getProfileRequiredFieldSetting() != null)
                                prefs.save("profile_required_field_setting", new Gson().toJson(response.getProfileRequiredFieldSetting()));

                            prefs.save("requires_static_ip", response.isRequiresStaticIp());

                            // An empty or missing default country is stored as "US", so this key
                            // is written on every 200 that has a body.
                            if (response.getDefaultCountry() != null && !response.getDefaultCountry().isEmpty()) {
                                prefs.save("default_country", response.getDefaultCountry());
                            } else {
                                prefs.save("default_country", "US");
                            }

                            prefs.save("is_allow_edit_timesheet_before_submit", response.isAllowEditTimesheetBeforeSubmit());

                            // The branch data flag is written only when the integration object
                            // exists; otherwise the earlier saved value stays.
                            if (response.getIntegrations() != null && response.getIntegrations().getTempWorksIntegration() != null) {
                                prefs.save("tempworks_branch_data_enabled", response.getIntegrations().getTempWorksIntegration().getEnabled());
                            }

                            // Referral texts are written only when the response carries a
                            // refer-a-friend setting; see saveReferralSettings for how empty
                            // strings are handled.
                            saveReferralSettings(response, prefs);

                            prefs.save("is_show_my_pay_menu", response.isShowMyPayMenu());
                            prefs.save("is_show_my_pay_dashboard", response.isShowMyPayDashboard());


                            // ats and the pay history provider keep their previous values when the
                            // response has them null or empty.
                            if (response.getAts() != null &&  !response.getAts().isEmpty()) {
                                prefs.save("ats", response.getAts());
                            }

                            if (response.getPayHistoryProvider() != null &&  !response.getPayHistoryProvider().isEmpty()) {
                                prefs.save("pay_history_provider", response.getPayHistoryProvider());
                            }

                            prefs.save("require_pin", response.isRequirePin());

                            // The listener is called after all the preference writes, so code that
                            // reacts to it can read the new values.
                            listener.onSuccessGetAppSettings(res.body());
                        } else {
                            // A 200 with no body stores the same three fallback values as the
                            // other status codes, then reports the generic failure.
                            PreferenceHelper.getInstance(context).save("job_list_date_config", "created_date");
                            PreferenceHelper.getInstance(context).save("is_show_application_status_menu", false);
                            PreferenceHelper.getInstance(context).save("is_show_job_description", true);

                            listener.onFailedGetAppSettings(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    default:
                        // Any status other than 200 and 401 stores "created_date" as the date
                        // config, hides the application status menu and shows job descriptions,
                        // then reports the generic failure string.
                        PreferenceHelper.getInstance(context).save("job_list_date_config", "created_date");
                        PreferenceHelper.getInstance(context).save("is_show_application_status_menu", false);
                        PreferenceHelper.getInstance(context).save("is_show_job_description", true);
                        listener.onFailedGetAppSettings(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<AppSettingsResponse> call, Throwable t) {
                // A transport failure keeps job descriptions visible and passes on the throwable's
                // message, which Throwable allows to be null.
                PreferenceHelper.getInstance(context).save("is_show_job_description", true);
                listener.onFailedGetAppSettings(t.getMessage());
            }
        });
    }

    /**
     * Copies six text fields and the simple referral flag out of the refer-a-friend setting. A
     * null response or a null setting returns before anything is written, so the old referral
     * values remain.
     */
    private void saveReferralSettings(AppSettingsResponse response, PreferenceHelper pref) {

        if (response == null || response.getReferAFriendSetting() == null) {
            return;
        }

        ReferAFriendSetting referAFriendSetting = response.getReferAFriendSetting();

        saveOrNullIfEmpty(pref, "referral_title", referAFriendSetting.getReferralTitle());
        saveOrNullIfEmpty(pref, "referral_description", referAFriendSetting.getReferralDescription());
        saveOrNullIfEmpty(pref, "qr_code_label", referAFriendSetting.getQrCodeLabel());
        saveOrNullIfEmpty(pref, "sms_message", referAFriendSetting.getSmsMessage());
        saveOrNullIfEmpty(pref, "qr_logo", referAFriendSetting.getQrLogo());
        saveOrNullIfEmpty(pref, "referral_header_image", referAFriendSetting.getLogo());
        // This flag is saved as given; unlike the text fields it does not go through
        // saveOrNullIfEmpty.
        pref.save("enable_simple_referals", referAFriendSetting.getEnableSimpleReferals());
    }

    /**
     * Stores null in place of an empty string, so readers only have one "no value" case to test:
     * "" becomes null, null stays null, and "Refer now" is saved unchanged.
     */
    private void saveOrNullIfEmpty(PreferenceHelper pref, String key, String value) {
        pref.save(key, (value != null && value.isEmpty()) ? null : value);
    }

    /**
     * Public entry point, with isRetry false.
     */
    public void appVersionChecker(AppVersionCheckerListener listener) {
        appVersionChecker(listener, false);
    }

    /**
     * Takes its context from AppController, so callers pass only a listener. With no network it
     * fails at once with the no-connection string.
     */
    private void appVersionChecker(AppVersionCheckerListener listener, boolean isRetry) {
        Log.d(TAG, "appVersionChecker()");
        Context context = AppController.getInstance();
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGettingVersion(context.getString(R.string.no_internet_connection));
            return;
        }
        // The version is a literal sent together with the fixed company id; nothing here reads it
        // at run time.
        String version = "android_4.10.2";

        RetrofitRequest.getInstance(context).getApi().appVersionChecker("alumni_staffing", version).enqueue(new Callback<ForceUpdateResponse>() {
            @Override
            public void onResponse(Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> res) {

                Log.d(TAG, "appVersionChecker res code: " + res.code());

                switch (res.code()) {
                    case 200:
                        if (res.body() != null) {
                            ForceUpdateResponse response = res.body();
                            Log.d(TAG, "Success: " + response.getSuccess());
                            Log.d(TAG, "hasLatestApp: " + response.getHasLatestApp());
                            Log.d(TAG, "Message: " + response.getMessage());
                            // The server's hasLatestApp, message and app url are passed on
                            // unchanged.
                            listener.onSuccessGettingVersion(response.getHasLatestApp(), response.getMessage(), response.getAppUrl());

                        } else {
                            listener.onFailedGettingVersion(context.getString(R.string.something_went_wrong));
                        }
                        break;

                    // A 404 is reported as success, with isLatest true and a null message and url.
                    case 404:
                        listener.onSuccessGettingVersion(true, null, null);
                        break;

                    // The same one-shot refresh as the other requests: a 401 after a refresh
                    // reports the generic failure.
                    case 401:
                        if (isRetry) {
                            listener.onFailedGettingVersion(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        getToken(null, true, new GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh appVersionChecker token");
                                appVersionChecker(listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedGettingVersion(message);
                            }
                        });
                        break;


                    default:

                        // Retrofit leaves body() null for non-2xx codes, so error codes get the
                        // generic string. Only a 2xx code other than 200 can supply its own
                        // message here.
                        if (res.body() != null && res.body().getMessage() != null) {
                            listener.onFailedGettingVersion(res.body().getMessage());
                        } else {
                            listener.onFailedGettingVersion(context.getString(R.string.something_went_wrong));
                        }

                        break;
                }

            }

            @Override
            public void onFailure(Call<ForceUpdateResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                listener.onFailedGettingVersion(t.getMessage());
            }
        });
    }

    /**
     * Gets a new auth token, either by refresh (isRefreshToken true, userId taken from the stored
     * user) or by the given user id. On success it saves the token and an absolute expiry time in
     * milliseconds. Each call that gets past the counter check below ends in exactly one listener
     * callback.
     */
    public void getToken(String userId, boolean isRefreshToken, GetTokenListener listener) {

        Log.d(TAG, "isTokenExpired: " + Commons.isTokenExpired());

        // This is a retry guard. Once three token requests in a row have failed, every caller is
        // told "Failed" without a network call. A success resets the counter to zero, and every
        // non-200 or unsuccessful response adds one. The 401 handlers below call getToken and
        // then retry their request once.
        if (AppController.getTokenFailureCounter == 3) {
            listener.onFailedGetToken("Failed");
            return;
        }

        // On refresh the passed userId is ignored and replaced by the id of the user stored in the
        // local database.
        if (isRefreshToken) {
            userId = AppController.getInstance().getDBAccess().getUser().userID;
        }

        Context context = AppController.getInstance();
        // Only the non-refresh getToken call sends this map; getFreshToken takes no arguments.
        HashMap<String, String> param = new HashMap<>();

        Log.d(TAG, "User ID: " + userId);

        param.put("user_id", userId);
        param.put("company_id", "alumni_staffing");

        Call<MemberAuthorizeResponse> call;
        if (isRefreshToken) {
            call = RetrofitRequest.getInstance(context).getApi().getFreshToken();
        } else {
            call = RetrofitRequest.getInstance(context).getApi().getToken(param);
        }

        call.enqueue(new Callback<MemberAuthorizeResponse>() {
            @Override
            public void onResponse(Call<MemberAuthorizeResponse> call, Response<MemberAuthorizeResponse> res) {
                Log.d(TAG, "getToken response code: " + res.code());
                // The generic message is used whenever the response gives no better one.
                String errorMsg = context.getString(R.string.something_went_wrong);

                switch (res.code()) {
                    case 200:
                        if (res.body() != null) {

                            if (res.body().isSuccess()) {
                                String token = res.body().getToken();
                                long expiredAt = res.body().getExpiredAt();

                                long currentTime = new Date().getTime();
                                // expiredAt is treated as seconds from now. For example, 3600
                                // gives currentTime plus 3,600,000 ms, and that sum is what is
                                // saved as "token_expire_at".
                                long tokenExpiryTime = currentTime + (expiredAt * 1000);

                                Log.d(TAG, "currentTime: " + currentTime);
                                Log.d(TAG, "tokenExpiryTime: " + tokenExpiryTime);

                                Log.d(TAG, "Expired at: " + expiredAt);

                                Log.d(TAG, "Current Time: " + Commons.millisToFullDateTime(currentTime));
                                Log.d(TAG, "Token Expiry Time: " + Commons.millisToFullDateTime(tokenExpiryTime));

                                // Both values are written before the counter reset and the
                                // callback. Preferences therefore hold the new token by the time
                                // onSuccessGetToken runs, which is the point where every 401
                                // handler here repeats its request.
                                PreferenceHelper.getInstance(context).save("user_auth_token", token);
                                PreferenceHelper.getInstance(context).save("token_expire_at", tokenExpiryTime);

                                // A saved token resets the shared failure counter, so later
                                // getToken calls go to the network again.
                                AppController.getTokenFailureCounter = 0;

                                listener.onSuccessGetToken();

                            } else {

                                // A 200 whose body reports failure still counts as a failure. Its
                                // message replaces the generic one only when it is non-empty.
                                AppController.getTokenFailureCounter++;
                                if (res.body().getMessage() != null && !res.body().getMessage().isEmpty()) {
                                    errorMsg = res.body().getMessage();
                                }
                                listener.onFailedGetToken(errorMsg);
                            }
                        } else {
                            AppController.getTokenFailureCounter++;
                            listener.onFailedGetToken(errorMsg);
                        }

                        break;
                    case 400:
                        // For a 400 the error body's "message" entry is passed on when present,
                        // and the generic string otherwise.
                        HashMap<String, String> errorMsgs = RetrofitRequest.getInstance(context).getErrorMsg(res.errorBody());

                        String msg = errorMsgs.containsKey("message") ? errorMsgs.get("message") : errorMsg;
                        AppController.getTokenFailureCounter++;
                        listener.onFailedGetToken(msg);
                        break;

                    default:
                        AppController.getTokenFailureCounter++;
                        listener.onFailedGetToken(errorMsg);
                        break;
                }
            }

            @Override
            public void onFailure(Call<MemberAuthorizeResponse> call, Throwable t) {
                Log.d(TAG, "Failed get token: " + t.getMessage());
                // A transport failure reports the generic string and leaves the failure counter
                // unchanged.
                listener.onFailedGetToken(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Calls the same endpoint as a non-refresh getToken but saves nothing and never reads or
     * changes the failure counter; it only classifies the answer. A 401 passes the error body's
     * "message" when present. A 200 whose body reports success calls onSuccessGetToken, and every
     * other case reports the generic string.
     */
    public void checkIfAccountDeleted(String userId, GetTokenListener listener) {
        Context context = AppController.getInstance();
        HashMap<String, String> param = new HashMap<>();

        param.put("user_id", userId);
        param.put("company_id", "alumni_staffing");

        RetrofitRequest.getInstance(context).getApi().getToken(param).enqueue(new Callback<MemberAuthorizeResponse>() {
            @Override
            public void onResponse(Call<MemberAuthorizeResponse> call, Response<MemberAuthorizeResponse> res) {
                Log.d(TAG, "getToken response code: " + res.code());
                String errorMsg = context.getString(R.string.something_went_wrong);

                // Unlike the other requests here, a 401 is treated as the answer itself and does
                // not start a token refresh.
                if (res.code() == 401) {
                    HashMap<String, String> errorMsgs = RetrofitRequest.getInstance(context).getErrorMsg(res.errorBody());

                    String msg = errorMsgs.containsKey("message") ? errorMsgs.get("message") : errorMsg;
                    listener.onFailedGetToken(msg);
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        listener.onSuccessGetToken();
                    } else {
                        listener.onFailedGetToken(errorMsg);
                    }
                } else {
                    listener.onFailedGetToken(errorMsg);
                }
            }

            @Override
            public void onFailure(Call<MemberAuthorizeResponse> call, Throwable t) {
                Log.d(TAG, "Failed get token: " + t.getMessage());
                listener.onFailedGetToken(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Public entry point, with isRetry false.
     */
    public void getSmsSettings(SmsSettingsListener listener) {
        getSmsSettings(listener, false);
    }

    /**
     * Hands the SmsSettings body to the listener without storing it. Every failure here, including
     * a 401 after a retry, goes to onFailedGetSmsToken.
     */
    private void getSmsSettings(SmsSettingsListener listener, boolean isRetry) {
        Log.d(TAG, "getSmsSettings()");
        Context context = AppController.getInstance();
        RetrofitRequest.getInstance(context).getApi().getSmsSettings("alumni_staffing").enqueue(new Callback<SmsSettings>() {
            @Override
            public void onResponse(Call<SmsSettings> call, Response<SmsSettings> res) {
                Log.d(TAG, "getSmsSettings res code: " + res.code());
                switch (res.code()) {
                    case 200:
                        if (res.body() != null && res.isSuccessful()) {
                            listener.onSuccessGetSmsSettings(res.body());
                        } else {
                            listener.onFailedGetSmsToken(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:
                        // The same refresh-and-retry pattern is used in every request below. After
                        // a refresh succeeds, the method calls itself once. If the new token is
                        // also rejected, the retry reports a failure without refreshing again.
                        if (isRetry) {
                            listener.onFailedGetSmsToken(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        getToken(null, true, new GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh getSmsSettings token");
                                getSmsSettings(listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedGetSmsToken(message);
                            }
                        });
                        break;
                    default:
                        listener.onFailedGetSmsToken(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<SmsSettings> call, Throwable t) {
                listener.onFailedGetSmsToken(t.getMessage());
            }
        });
    }

    /**
     * Public entry point, with isRetry false.
     */
    public void callAnalyticsForJobListAlertsAndMatches(String userId, List<AnalyticLogs> al, AnalyticsListener listener) {
        callAnalyticsForJobListAlertsAndMatches(userId, al, listener, false);
    }

    /**
     * Serialises the logs into one JSON string of the form company_id, user_id and actions, where
     * actions is an array of objects each holding a timestamp and an action, in list order. It is
     * posted as logData in a single request. An empty list sends an empty actions array.
     */
    private void callAnalyticsForJobListAlertsAndMatches(String userId, List<AnalyticLogs> al, AnalyticsListener listener, boolean isRetry) {
        Log.d(TAG, "callAnalyticsForJobListAlertsAndMatches()");

        JSONObject finalObject = new JSONObject();
        JSONObject object;
        JSONArray array;
        String logData = "";

        try {
            array = new JSONArray();
            finalObject.put("company_id", "alumni_staffing");
            finalObject.put("user_id", userId);

            for (AnalyticLogs analyticLogs : al) {
                object = new JSONObject();

                object.put("timestamp", analyticLogs.getTimeStamp());
                object.put("action", analyticLogs.getAction());

                array.put(object);
            }

            finalObject.put("actions", array);

            logData = finalObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailedCAllAnalytics("callAnalyticsForJobListAlertsAndMatches" + e.getMessage());
        }

        Context context = AppController.getInstance();
        AnalyticLogDataBody body = new AnalyticLogDataBody();
        body.setLogData(logData);

        RetrofitRequest.getInstance(context).getApi().callLogActionMultiple(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                Log.d(TAG, "callAnalyticsForJobListAlertsAndMatches res code: " + res.code());
                switch (res.code()) {
                    case 200:
                        // Success requires a body whose own isSuccess is true, not just a 200
                        // status.
                        if (res.body() != null && res.isSuccessful() && res.body().isSuccess()) {
                            listener.onSuccessCallAnalytics();
                        } else {
                            listener.onFailedCAllAnalytics(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:
                        if (isRetry) {
                            listener.onFailedCAllAnalytics(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        getToken(null, true, new GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh callAnalyticsForJobListAlertsAndMatches token");
                                // The retry gets the same list, so the JSON is rebuilt from it.
                                callAnalyticsForJobListAlertsAndMatches(userId, al, listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedCAllAnalytics(message);
                            }
                        });
                        break;
                    default:
                        listener.onFailedCAllAnalytics(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedCAllAnalytics(t.getMessage());
            }
        });
    }

    /**
     * Public entry point, with isRetry false.
     */
    public void getAboutMenu(AboutMenuListener listener) {
        getAboutMenu(listener, false);
    }

    /**
     * Sends the language field, so the menu texts come in the language read by the no-argument
     * constructor.
     */
    private void getAboutMenu(AboutMenuListener listener, boolean isRetry) {
        Log.d(TAG, "getAboutMenu()");
        Context context = AppController.getInstance();

        RetrofitRequest.getInstance(context).getApi().aboutMenu("alumni_staffing", language).enqueue(new Callback<AboutMenuResponse>() {
            @Override
            public void onResponse(Call<AboutMenuResponse> call, Response<AboutMenuResponse> res) {
                Log.d(TAG, "getAboutMenu res code: " + res.code());
                switch (res.code()) {
                    case 200:
                        // The about entry is built from the data's name and value and passed along
                        // with the data's menu list. A body whose isSuccess is false gives the
                        // generic failure.
                        if (res.body() != null && res.body().isSuccess()) {
                            String name = res.body().getData().getAboutMenuName();
                            String value = res.body().getData().getAboutMenuValue();


                            AboutMenu aboutMenu = new AboutMenu(name, value);

                            listener.onSuccessGetAboutMenu(aboutMenu, res.body().getData().getMenus());

                        } else {
                            listener.onFailedGetAboutMenu(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:
                        if (isRetry) {
                            listener.onFailedGetAboutMenu(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        getToken(null, true, new GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh getAboutMenu token");
                                getAboutMenu(listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedGetAboutMenu(message);
                            }
                        });
                        break;
                    default:
                        listener.onFailedGetAboutMenu(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<AboutMenuResponse> call, Throwable t) {
                listener.onFailedGetAboutMenu(t.getMessage());
            }
        });
    }


    /**
     * Public entry point, with isRetry false.
     */
    public void getTwilioNumber(TwilioNumberListener listener) {
        getTwilioNumber(listener, false);
    }

    /**
     * Only the number string from the body reaches the listener; nothing is stored.
     */
    private void getTwilioNumber(TwilioNumberListener listener, boolean isRetry) {
        Log.d(TAG, "getTwilioNumber()");
        Context context = AppController.getInstance();
        RetrofitRequest.getInstance(context).getApi().getTwilioNumber("alumni_staffing").enqueue(new Callback<TwilioNumber>() {
            @Override
            public void onResponse(Call<TwilioNumber> call, Response<TwilioNumber> res) {
                Log.d(TAG, "getTwilioNumber res code: " + res.code());
                switch (res.code()) {
                    case 200:
                        if (res.body() != null && res.isSuccessful()) {
                            listener.onSuccessGetTwilioNumber(res.body().getTwilioNumber());
                        } else {
                            listener.onFailedGetTwilioNumber(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:
                        if (isRetry) {
                            listener.onFailedGetTwilioNumber(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        getToken(null, true, new GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh getTwilioNumber token");
                                getTwilioNumber(listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedGetTwilioNumber(message);
                            }
                        });
                        break;
                    default:
                        listener.onFailedGetTwilioNumber(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<TwilioNumber> call, Throwable t) {
                // A transport failure gets the generic string with "TwilioNumber: " in front,
                // rather than the throwable's message used by the other requests here.
                listener.onFailedGetTwilioNumber("TwilioNumber: " + context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Public entry point, with isRetry false.
     */
    public void getMessageConfig(MessageConfigListener listener) {
        getMessageConfig(listener, false);
    }

    /**
     * Replaces the locally stored apply-now, error and global error message configs with the
     * server's. The untyped callback body is turned back into JSON text with Gson, so that
     * org.json can read its keys by name.
     */
    private void getMessageConfig(MessageConfigListener listener, boolean isRetry) {
        Log.d(TAG, "getMessageConfig()");
        Context context = AppController.getInstance();

        RetrofitRequest.getInstance(context).getApi().messageConfig("alumni_staffing", language).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {
                Log.d(TAG, "getMessageConfig res code: " + res.code());

                switch (res.code()) {
                    case 200:
                        if (res.body() != null) {
                            String json = new Gson().toJson(res.body());
                            try {
                                JSONObject jsonObject = new JSONObject(json);

                                // A missing "success" key throws JSONException, which the catch
                                // below reports with its message, and nothing is deleted.
                                if (jsonObject.getBoolean("success")) {
                                    Log.d(TAG, "Success get message config: " + jsonObject);

                                    DBAccess dbAccess = AppController.getInstance().getDBAccess();
                                    // The old configs are deleted before the array is read. If
                                    // "message_config" is missing, the stored configs are
                                    // therefore already gone when the JSONException is reported.
                                    dbAccess.deleteApplyNowMsgConfig();

                                    JSONArray messageConfig = jsonObject.getJSONArray("message_config");

                                    // Only the first element of the array is read. An empty array
                                    // clears the stored configs and still reports success.
                                    if (messageConfig.length() > 0) {
                                        JSONObject object = messageConfig.getJSONObject(0);

                                        // Each section is stored only when present, tagged with
                                        // its own type constant. optString gives "" for a missing
                                        // title or message line.
                                        if (object.has("apply_now")) {
                                            JSONObject applyNowMessageConfig = object.getJSONObject("apply_now");
                                            ApplyNowMessageConfig applyNowObject = new ApplyNowMessageConfig();

                                            applyNowObject.setTitle(applyNowMessageConfig.optString("title"));
                                            applyNowObject.setMessageLine1(applyNowMessageConfig.optString("message_line_1"));
                                            applyNowObject.setMessageLine2(applyNowMessageConfig.optString("message_line_2"));
                                            applyNowObject.setType(SQLUtilityHelper.APPLY_NOW);

                                            dbAccess.storeApplyNowMsgConfig(applyNowObject);
                                        }

                                        // Same copy as the apply-now section, tagged
                                        // ERROR_MESSAGE.
                                        if (object.has("error_message")) {
                                            JSONObject errorMessage = object.getJSONObject("error_message");
                                            ApplyNowMessageConfig errorMessageObject = new ApplyNowMessageConfig();

                                            errorMessageObject.setTitle(errorMessage.optString("title"));
                                            errorMessageObject.setMessageLine1(errorMessage.optString("message_line_1"));
                                            errorMessageObject.setMessageLine2(errorMessage.optString("message_line_2"));
                                            errorMessageObject.setType(SQLUtilityHelper.ERROR_MESSAGE);

                                            dbAccess.storeApplyNowMsgConfig(errorMessageObject);
                                        }

                                        // Same copy again, tagged GLOBAL_ERROR_MESSAGE.
                                        if (object.has("global_error_message")) {
                                            JSONObject errorMessage = object.getJSONObject("global_error_message");
                                            ApplyNowMessageConfig errorMessageObject = new ApplyNowMessageConfig();

                                            errorMessageObject.setTitle(errorMessage.optString("title"));
                                            errorMessageObject.setMessageLine1(errorMessage.optString("message_line_1"));
                                            errorMessageObject.setMessageLine2(errorMessage.optString("message_line_2"));
                                            errorMessageObject.setType(SQLUtilityHelper.GLOBAL_ERROR_MESSAGE);

                                            dbAccess.storeApplyNowMsgConfig(errorMessageObject);
                                        }
                                    }

                                    // Success is reported even when none of the three sections was
                                    // present.
                                    listener.onSuccessGetMessageConfig();
                                } else {
                                    listener.onFailedGetMessageConfig(context.getString(R.string.something_went_wrong));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailedGetMessageConfig(e.getMessage());
                            }

                        } else {
                            listener.onFailedGetMessageConfig(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:
                        if (isRetry) {
                            listener.onFailedGetMessageConfig(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        getToken(null, true, new GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh getMessageConfig token");
                                getMessageConfig(listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedGetMessageConfig(message);
                            }
                        });
                        break;
                    default:
                        listener.onFailedGetMessageConfig(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listener.onFailedGetMessageConfig(t.getMessage());
            }
        });
    }

    /**
     * Public entry point, with isRetry false.
     */
    public void getApplyNowReferAFriendConfig(ApplyNowReferAFriendConfigListener listener) {
        getApplyNowReferAFriendConfig(listener, false);
    }

    /**
     * Saves the refer-now intro text, the refer-us menu label and the staffing referral url
     * settings from the response into preferences; the listener receives no data.
     */
    private void getApplyNowReferAFriendConfig(ApplyNowReferAFriendConfigListener listener, boolean isRetry) {
        Log.d(TAG, "getApplyNowReferAFriendConfig()");
        Context context = AppController.getInstance();

        RetrofitRequest.getInstance(context).getApi().getApplyNowReferAFriendConfig("alumni_staffing", language).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {
                Log.d(TAG, "getApplyNowReferAFriendConfig res code: " + res.code());

                switch (res.code()) {
                    case 200:
                        if (res.body() != null) {
                            // Same Gson round trip as in getMessageConfig. Since every read below
                            // uses opt or has, only building the JSONObject can throw here.
                            String json = new Gson().toJson(res.body());
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                Log.d(TAG, "Success getApplyNowReferAFriendConfig : " + jsonObject);

                                // optString yields "" for a missing key, so both of these keys are
                                // always overwritten, with "" when the server omits them.
                                String referNowIntroText = jsonObject.optString("refer_now_intro_text");
                                String referAFriendMenu = jsonObject.optString("refer_us_menu");

                                PreferenceHelper pref = PreferenceHelper.getInstance(context);
                                pref.save("refer_now_intro_text", referNowIntroText);
                                pref.save("refer_us_menu", referAFriendMenu);
                                // Saved as true only when the key exists and its value prints as
                                // "true". A JSON true and the string "true" both pass, while
                                // false, "yes" or a missing key store false.
                                pref.save("allow_staffing_referral_url",
                                        (jsonObject.has("allow_staffing_referral_url")
                                         && jsonObject.optString("allow_staffing_referral_url").equals("true")));

                                // The url is written only when present; otherwise the url saved
                                // earlier is kept.
                                if (jsonObject.has("staffing_referral_url"))
                                    pref.save("staffing_referral_url", jsonObject.optString("staffing_referral_url"));

                                listener.onSuccessGetApplyNowReferAFriendConfig();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailedGetApplyNowReferAFriendConfig(e.getMessage());
                            }

                        } else {
                            listener.onFailedGetApplyNowReferAFriendConfig(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:
                        if (isRetry) {
                            listener.onFailedGetApplyNowReferAFriendConfig(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        getToken(null, true, new GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh getApplyNowReferAFriendConfig token");
                                getApplyNowReferAFriendConfig(listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedGetApplyNowReferAFriendConfig(message);
                            }
                        });
                        break;
                    default:
                        listener.onFailedGetApplyNowReferAFriendConfig(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listener.onFailedGetApplyNowReferAFriendConfig(t.getMessage());
            }
        });
    }

    /*interface definitions*/
    public interface OnGetAppSettingsListener {
        /**
         * Called after getSettings has written all of its preference keys.
         */
        void onSuccessGetAppSettings(AppSettingsResponse response);

        /**
         * Receives either a localised string resource or a network throwable's message.
         */
        void onFailedGetAppSettings(String message);

        /**
         * Called only for a 401 whose error code is "account_deleted", with the server's message.
         */
        void onAccountDeleted(String message);
    }

    /**
     * Used by outside callers and also internally by each 401 handler. One of its two methods
     * fires per getToken or checkIfAccountDeleted call.
     */
    public interface GetTokenListener {
        void onSuccessGetToken();

        void onFailedGetToken(String message);
    }

    public interface AppVersionCheckerListener {
        /**
         * isLatest is true for a 404, and message and url are then null.
         */
        void onSuccessGettingVersion(boolean isLatest, String message, String url);

        void onFailedGettingVersion(String message);
    }

    public interface SmsSettingsListener {
        void onSuccessGetSmsSettings(SmsSettings smsSettings);

        /**
         * Receives every SMS settings failure, whatever its cause.
         */
        void onFailedGetSmsToken(String message);
    }

    public interface AnalyticsListener {
        void onSuccessCallAnalytics();

        /**
         * Also receives a JSON build error message, prefixed with the method's name.
         */
        void onFailedCAllAnalytics(String message);
    }

    public interface AboutMenuListener {
        /**
         * menus is the data's list as returned, while aboutMenu is built from the separate name
         * and value fields.
         */
        void onSuccessGetAboutMenu(AboutMenu aboutMenu, List<AboutMenu> menus);

        void onFailedGetAboutMenu(String message);
    }

    public interface TwilioNumberListener {
        /**
         * Receives only the number string from the response body.
         */
        void onSuccessGetTwilioNumber(String twilioNumber);

        void onFailedGetTwilioNumber(String message);
    }

    public interface MessageConfigListener {
        /**
         * Fires after the stored message configs have been replaced.
         */
        void onSuccessGetMessageConfig();

        void onFailedGetMessageConfig(String message);
    }

    public interface ApplyNowReferAFriendConfigListener {
        /**
         * Fires after the preference keys are saved. No data is passed; the results exist only in
         * preferences.
         */
        void onSuccessGetApplyNowReferAFriendConfig();

        void onFailedGetApplyNowReferAFriendConfig(String message);
    }
}
