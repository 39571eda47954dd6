/*
 * Wraps the rapid deployment REST calls: listing available shifts, job offers, current and past
 * assigned shifts, and accepting, declining or expressing interest in a shift. Each public method
 * hands off to a private overload with isRetry false. That overload checks connectivity, enqueues
 * a Retrofit call and reports the outcome to a caller-supplied listener. When an error body's
 * "error" entry is "session_expired" on the first attempt, refreshToken gets a new token, saves
 * it, rebuilds the shared RetrofitRequest with it and replays the request once with isRetry true.
 * The RetrofitRequest and PreferenceHelper singletons and the assignedShiftStatus field are state
 * shared across calls.
 */
package com.lanletia.ui.fragments.rapid_deployment.shift_presenter;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.helpers.TextUtils;
import com.lanletia.models.InterestRequest;
import com.lanletia.models.SuccessResponse;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.ReAuthTokenResponse;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.response.AvailableShiftResponse;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftPresenter {
    //region decl

    private static final String TAG = "ShiftPresenter";
    /**
     * Compared with the "error" entry of a parsed error body. A match on a first attempt triggers
     * refreshToken and one replay of the request.
     */
    private final String SESSION_EXPIRED = "session_expired";
    /**
     * Action values sent to the server: accept or decline for job offers, interested or
     * uninterested for other shifts. acceptDeclineShift chooses between each pair by whether
     * declineReason is null.
     */
    private final String ACCEPT_OFFER = "accept";
    private final String DECLINE_OFFER = "decline";
    private final String INTERESTED = "interested";
    private final String UNINTERESTED = "uninterested";
    public static final String NEWEST = "newest";
    public static final String START_DATE = "startDate";

    /**
     * Kept for the presenter's lifetime and used for connectivity checks, string resources and the
     * preference singleton.
     */
    private Context context;
    /**
     * Shared singleton. refreshToken rebuilds it with the new token, so later calls through it go
     * out with that token.
     */
    private RetrofitRequest retrofitRequest;
    private PreferenceHelper preferenceHelper;
    /**
     * Passed to onSuccessAcceptDeclineShift: 1 after accepting and 2 after declining a job offer.
     * Only the job-offer branch writes it, so interest requests report -1 until a job offer has
     * been sent, and after that the last job-offer value. The field is read when the response
     * arrives, so overlapping requests on one presenter see whichever value was written last.
     */
    private int assignedShiftStatus = -1;

    //endregion

    //region constructor

    public ShiftPresenter(Context context) {
        this.context = context;
        retrofitRequest = RetrofitRequest.getInstance(context);
        preferenceHelper = PreferenceHelper.getInstance(context);

        // A stored token configures the request builder with it. Without one, only the on-demand
        // base URL is set, until refreshToken installs a token.
        String token = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");
        if (token != null) {
            retrofitRequest.setRetrofitBuilderWithToken(token);
        } else {
            retrofitRequest.setCustomBaseUrl(RetrofitRequest.getOndemandBaseUrl());
        }
    }

    //endregion

    //region interface

    public interface AvailableShiftListener {
        /**
         * Receives the server's totalItems count, the placement_last_date string and the data
         * list, which can be null when the body has no data key.
         */
        void onSuccessGetAvailableShift(int totalShifts, String placementLastDate, List<Shift> shifts);

        /**
         * errorMsg may be a server message, a local string resource, a throwable's message, or
         * null when the error body lacks a "message" entry.
         */
        void onFailedGetAvailableShift(String errorMsg);
    }

    public interface JobOfferListener {
        void onSuccessGetJobOffer(List<Shift> shifts);

        void onFailedGetJobOffer(String errorMsg);
    }

    public interface AssignedShiftListener {
        void onSuccessGetAssignedShift(List<Shift> shifts, String placementLastDate);

        void onFailedGetAssignedShift(String errorMsg);
    }

    public interface AcceptDeclineShiftListener {
        /**
         * shiftStatus carries assignedShiftStatus as it stands when the response arrives.
         */
        void onSuccessAcceptDeclineShift(String successMsg, int shiftStatus);

        /**
         * errorCode is "no_internet" for the local connectivity check, and the body's own error
         * code when a 200 response reports failure with a non-empty message. It is "error" in all
         * other failure cases.
         */
        void onFailedAcceptDeclineShift(String errorMsg, String errorCode);
    }

    /**
     * Used internally to chain a replay after a session expiry; it can also be called directly
     * with a user id.
     */
    public interface RefreshTokenListener {
        void onSuccessRefreshToken();

        void onFailedRefreshToken(String errorMsg);
    }

    //endregion

    //region available shift

    public void getAvailableShift(Profile profile, int pageNum, String sortOrder, String byDates, AvailableShiftListener availableShiftListener) {
        // Public entry point. It starts with isRetry false, so one refresh and replay is allowed.
        getAvailableShift(profile, pageNum, sortOrder, byDates, availableShiftListener, false);
    }

    /**
     * isRetry true marks the replay after a refresh; a second session_expired is then reported as
     * a plain failure. The replay re-enters here, so it repeats the connectivity check.
     */
    private void getAvailableShift(Profile profile, int pageNum, String sortOrder, String byDates, AvailableShiftListener availableShiftListener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            availableShiftListener.onFailedGetAvailableShift(context.getString(R.string.no_internet_connection));
            return;
        }

        // Page size is fixed at 10. The industry comes from profile, and sortOrder and byDates are
        // passed through unchanged.
        Call<AvailableShiftResponse> availableShiftResponseCall = retrofitRequest.getApi().rapidDeploymentAvailableShift(profile.getIndustry(), "v3", pageNum, 10, sortOrder, byDates);

        availableShiftResponseCall.enqueue(new Callback<AvailableShiftResponse>() {
            @Override
            public void onResponse(Call<AvailableShiftResponse> call, Response<AvailableShiftResponse> response) {
                // Success needs both HTTP 200 and a non-null body. A 200 with a null body falls
                // into the error-body branch below.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getSuccess()) {
                        AvailableShiftResponse availableShiftResponse = response.body();
                        availableShiftListener.onSuccessGetAvailableShift(availableShiftResponse.getTotalShifts(), availableShiftResponse.getPlacementLastDate(), availableShiftResponse.getShiftList());
                    } else {
                        // A null or empty server message is replaced with the generic string
                        // resource.
                        String message = response.body().getMessage();
                        if (message != null && !message.isEmpty()) {
                            availableShiftListener.onFailedGetAvailableShift(message);
                        } else {
                            availableShiftListener.onFailedGetAvailableShift(context.getString(R.string.something_went_wrong));
                        }
                    }
                } else {
                    // RetrofitRequest decodes the error body into a map. Its "error" entry selects
                    // the refresh path, and its "message" entry is reported otherwise.
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    if (errorMsg.get("error").equals(SESSION_EXPIRED) && !isRetry) {
                        // After a successful refresh the same request is re-issued once with the
                        // new token; a second session_expired is reported as a failure.
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                getAvailableShift(profile, pageNum, sortOrder, byDates, availableShiftListener, true);
                            }

                            @Override
                            public void onFailedRefreshToken(String errorMsg) {
                                availableShiftListener.onFailedGetAvailableShift(errorMsg);
                            }
                        });
                    } else {
                        // Reached for any other error value, or for any error on the replay. The
                        // "message" entry may be null if the error body lacks it.
                        availableShiftListener.onFailedGetAvailableShift(errorMsg.get("message"));
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableShiftResponse> call, Throwable t) {
                // Covers transport errors where no HTTP response arrived; the throwable's message,
                // possibly null, is forwarded.
                availableShiftListener.onFailedGetAvailableShift(t.getMessage());
            }
        });
    }

    //endregion

    //region job offer

    public void getJobOffers(LatLng location, JobOfferListener jobOfferListener) {
        getJobOffers(location, jobOfferListener, false);
    }

    private void getJobOffers(LatLng location, JobOfferListener jobOfferListener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            jobOfferListener.onFailedGetJobOffer(context.getString(R.string.no_internet_connection));
            return;
        }
        // Coordinates are sent as strings. With a null location both stay null.
        String longitude = null;
        String latitude = null;

        if (location != null) {
            longitude = String.valueOf(location.longitude);
            latitude = String.valueOf(location.latitude);
        }
        // Longitude comes before latitude in this call, so keep that order if the arguments
        // change.
        Call<AvailableShiftResponse> availableShiftResponseCall = retrofitRequest.getApi().rapidDeploymentJobOffers(longitude, latitude);

        availableShiftResponseCall.enqueue(new Callback<AvailableShiftResponse>() {
            @Override
            public void onResponse(Call<AvailableShiftResponse> call, Response<AvailableShiftResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getSuccess()) {
                        AvailableShiftResponse availableShiftResponse = response.body();
                        jobOfferListener.onSuccessGetJobOffer(availableShiftResponse.getShiftList());
                    } else {
                        // Unlike getAvailableShift, a success-false body never forwards the server
                        // message; the caller always gets the generic string.
                        jobOfferListener.onFailedGetJobOffer(context.getString(R.string.something_went_wrong));
                    }
                }
                else if (response.code() != 503) { // 503 responses are not reported to the listener
                    // A 200 with a null body also reaches this branch and is handled as an error.
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    if (errorMsg.get("error").equals(SESSION_EXPIRED) && !isRetry) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                // The replay reuses the original location and listener.
                                getJobOffers(location, jobOfferListener, true);
                            }

                            @Override
                            public void onFailedRefreshToken(String errorMsg) {
                                jobOfferListener.onFailedGetJobOffer(errorMsg);
                            }
                        });
                    } else {
                        jobOfferListener.onFailedGetJobOffer(errorMsg.get("message"));
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableShiftResponse> call, Throwable t) {
                jobOfferListener.onFailedGetJobOffer(t.getMessage());
            }
        });
    }

    //endregion

    //region accept decline shift

    public void acceptDeclineShift(boolean isJobOffer, String declineReason, Shift shift, String shiftType, List<String> datesByDates, AcceptDeclineShiftListener acceptDeclineShiftListener) {
        // Public entry point. The same request may be replayed once after a token refresh.
        acceptDeclineShift(isJobOffer, declineReason, shift, shiftType, datesByDates, acceptDeclineShiftListener, false);
    }

    /**
     * declineReason only acts as a flag: non-null picks decline or uninterested, and its text is
     * not sent in this overload. Example: isJobOffer true with declineReason "too far" gives
     * action "decline" and status 2. isJobOffer false with declineReason null gives "interested".
     */
    private void acceptDeclineShift(boolean isJobOffer, String declineReason, Shift shift, String shiftType, List<String> datesByDates, AcceptDeclineShiftListener acceptDeclineShiftListener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            acceptDeclineShiftListener.onFailedAcceptDeclineShift(context.getString(R.string.no_internet_connection), "no_internet");
            return;
        }
        Call<SuccessResponse> acceptDeclineResponseCall;
        if (isJobOffer) {
            String action = (declineReason != null) ? DECLINE_OFFER : ACCEPT_OFFER;
            assignedShiftStatus = action.equals(ACCEPT_OFFER) ? 1 : 2;
            // Job offers are addressed by getShiftID, while interest requests use getId.
            acceptDeclineResponseCall = retrofitRequest.getApi().acceptDeclineJobOffer(shift.getShiftID(), action);
        } else {
            String action = (declineReason != null) ? UNINTERESTED : INTERESTED;
            // datesByDates fills the first list argument only when shiftType is "byDates", and the
            // second only for an uninterested action. Example: shiftType "byDates" with a non-null
            // declineReason sends the list in both places. shiftType null with declineReason null
            // sends neither.
            acceptDeclineResponseCall = retrofitRequest.getApi().interestShift(shift.getId(), action, shiftType,
                    ((shiftType != null && shiftType.equals("byDates")) ? datesByDates : null),
                    action.equals(UNINTERESTED) ? datesByDates : null);
        }
        acceptDeclineResponseCall.enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                // A 200 is settled entirely inside this branch. A null body fails with code
                // "error". A success-false body forwards its own message and error code when the
                // message is non-empty.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().isSuccess()) {
                        acceptDeclineShiftListener.onSuccessAcceptDeclineShift(response.body().getMessage(), assignedShiftStatus);
                    } else if (response.body() != null) {
                        String errorMessage = response.body().getMessage();
                        if (errorMessage != null && !errorMessage.isEmpty()) {
                            acceptDeclineShiftListener.onFailedAcceptDeclineShift(errorMessage, response.body().getErrorCode());
                        } else {
                            acceptDeclineShiftListener.onFailedAcceptDeclineShift(context.getString(R.string.something_went_wrong), "error");
                        }
                    } else {
                        acceptDeclineShiftListener.onFailedAcceptDeclineShift(context.getString(R.string.something_went_wrong), "error");
                    }
                } else {
                    // Non-200 responses use the same session_expired refresh and replay as the
                    // list calls. The replay repeats the same action, so a job-offer replay writes
                    // the same assignedShiftStatus again.
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    if (errorMsg.get("error").equals(SESSION_EXPIRED) && !isRetry) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                acceptDeclineShift(isJobOffer, declineReason, shift, shiftType, datesByDates, acceptDeclineShiftListener, true);
                            }

                            @Override
                            public void onFailedRefreshToken(String errorMsg) {
                                acceptDeclineShiftListener.onFailedAcceptDeclineShift(errorMsg, "error");
                            }
                        });
                    } else {
                        acceptDeclineShiftListener.onFailedAcceptDeclineShift(errorMsg.get("message"), "error");
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                // Transport failures carry the generic code "error".
                acceptDeclineShiftListener.onFailedAcceptDeclineShift(t.getMessage(), "error");
            }
        });
    }

    /**
     * Variant that also sends interest conditions. interestRequest is read only in the interest
     * branch, where it is dereferenced and so must not be null there; the job-offer branch ignores
     * it.
     */
    public void acceptDeclineShift(boolean isJobOffer, String declineReason, Shift shift, String shiftType, List<String> datesByDates, InterestRequest interestRequest, AcceptDeclineShiftListener acceptDeclineShiftListener) {
        acceptDeclineShift(isJobOffer, declineReason, shift, shiftType, datesByDates, interestRequest, acceptDeclineShiftListener, false);
    }

    /**
     * Same action choice and response handling as the overload without interestRequest. Only the
     * interest request carries extra fields.
     */
    private void acceptDeclineShift(boolean isJobOffer, String declineReason, Shift shift, String shiftType, List<String> datesByDates, InterestRequest interestRequest, AcceptDeclineShiftListener acceptDeclineShiftListener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            acceptDeclineShiftListener.onFailedAcceptDeclineShift(context.getString(R.string.no_internet_connection), "no_internet");
            return;
        }
        Call<SuccessResponse> acceptDeclineResponseCall;
        if (isJobOffer) {
            String action = (declineReason != null) ? DECLINE_OFFER : ACCEPT_OFFER;
            assignedShiftStatus = action.equals(ACCEPT_OFFER) ? 1 : 2;
            acceptDeclineResponseCall = retrofitRequest.getApi().acceptDeclineJobOffer(shift.getShiftID(), action);
        } else {
            String action = (declineReason != null) ? UNINTERESTED : INTERESTED;
            // After the two date lists, adds the withConditions flag, desired rate, start and end
            // times and comment from interestRequest.
            acceptDeclineResponseCall = retrofitRequest.getApi().interestShift(shift.getId(), action, shiftType,
                    ((shiftType != null && shiftType.equals("byDates")) ? datesByDates : null),
                    action.equals(UNINTERESTED) ? datesByDates : null, interestRequest.isWithConditions(), interestRequest.getDesiredRate(), interestRequest.getStartTime(), interestRequest.getEndTime(), interestRequest.getComment());
        }
        acceptDeclineResponseCall.enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.body().isSuccess()) {
                        acceptDeclineShiftListener.onSuccessAcceptDeclineShift(response.body().getMessage(), assignedShiftStatus);
                    } else if (response.body() != null) {
                        String errorMessage = response.body().getMessage();
                        if (errorMessage != null && !errorMessage.isEmpty()) {
                            acceptDeclineShiftListener.onFailedAcceptDeclineShift(errorMessage, response.body().getErrorCode());
                        } else {
                            acceptDeclineShiftListener.onFailedAcceptDeclineShift(context.getString(R.string.something_went_wrong), "error");
                        }
                    } else {
                        acceptDeclineShiftListener.onFailedAcceptDeclineShift(context.getString(R.string.something_went_wrong), "error");
                    }
                } else {
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    if (errorMsg.get("error").equals(SESSION_EXPIRED) && !isRetry) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                // The replay passes the same interestRequest object along with the
                                // other original arguments.
                                acceptDeclineShift(isJobOffer, declineReason, shift, shiftType, datesByDates, interestRequest, acceptDeclineShiftListener, true);
                            }

                            @Override
                            public void onFailedRefreshToken(String errorMsg) {
                                acceptDeclineShiftListener.onFailedAcceptDeclineShift(errorMsg, "error");
                            }
                        });
                    } else {
                        acceptDeclineShiftListener.onFailedAcceptDeclineShift(errorMsg.get("message"), "error");
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                acceptDeclineShiftListener.onFailedAcceptDeclineShift(t.getMessage(), "error");
            }
        });
    }
    //endregion

    //region accepted shift

    public void getAssignedShift(AssignedShiftListener assignedShiftListener) {
        // Public entry point with one allowed refresh and replay.
        getAssignedShift(assignedShiftListener, false);
    }

    private void getAssignedShift(AssignedShiftListener assignedShiftListener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            assignedShiftListener.onFailedGetAssignedShift(context.getString(R.string.no_internet_connection));
            return;
        }
        // The device's default time zone ID, such as "Europe/London", is the only parameter. It
        // reflects the device settings at the moment of the call.
        String timeZone = TimeZone.getDefault().getID();
        Call<AvailableShiftResponse> acceptedShiftResponse = retrofitRequest.getApi().rapidDeploymentAssignedShift(timeZone);

        acceptedShiftResponse.enqueue(new Callback<AvailableShiftResponse>() {
            @Override
            public void onResponse(Call<AvailableShiftResponse> call, Response<AvailableShiftResponse> response) {
                // Unlike the available-shift call, a 200 with a null body is handled here as a
                // generic failure rather than going to the error-body branch.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getSuccess()) {
                            assignedShiftListener.onSuccessGetAssignedShift(response.body().getShiftList(), response.body().getPlacementLastDate());
                        } else if (response.body().getMessage() != null) {
                            assignedShiftListener.onFailedGetAssignedShift(response.body().getMessage());
                        } else {
                            assignedShiftListener.onFailedGetAssignedShift(context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        assignedShiftListener.onFailedGetAssignedShift(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    if (errorMsg.get("error").equals(SESSION_EXPIRED) && !isRetry) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                getAssignedShift(assignedShiftListener, true);
                            }

                            @Override
                            public void onFailedRefreshToken(String errorMsg) {
                                assignedShiftListener.onFailedGetAssignedShift(errorMsg);
                            }
                        });
                    } else {
                        assignedShiftListener.onFailedGetAssignedShift(errorMsg.get("message"));
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableShiftResponse> call, Throwable t) {
                assignedShiftListener.onFailedGetAssignedShift(t.getMessage());
            }
        });
    }

    public void getPastAssignedShift(AssignedShiftListener assignedShiftListener){
        // Same flow as getAssignedShift, but for previous shifts.
        getPastAssignedShift(assignedShiftListener, false);
    }

    private void getPastAssignedShift(AssignedShiftListener assignedShiftListener, boolean isRetry){
        if (!BasicUtils.isNetworkAvailable(context)) {
            assignedShiftListener.onFailedGetAssignedShift(context.getString(R.string.no_internet_connection));
            return;
        }
        // Today's date in yyyy-MM-dd form, from TextUtils, is sent with the flag true to
        // previousShifts.
        String todayDate = TextUtils.getCurrentDateTime("yyyy-MM-dd");
        Call<AvailableShiftResponse> acceptedShiftResponse = retrofitRequest.getApi().previousShifts(true
                , todayDate);

        acceptedShiftResponse.enqueue(new Callback<AvailableShiftResponse>() {
            @Override
            public void onResponse(Call<AvailableShiftResponse> call, Response<AvailableShiftResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getSuccess()) {
                            // Results arrive through the same AssignedShiftListener as current
                            // assigned shifts, so the callback alone does not tell the two apart.
                            assignedShiftListener.onSuccessGetAssignedShift(response.body().getShiftList(), response.body().getPlacementLastDate());
                        } else if (response.body().getMessage() != null) {
                            assignedShiftListener.onFailedGetAssignedShift(response.body().getMessage());
                        } else {
                            assignedShiftListener.onFailedGetAssignedShift(context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        assignedShiftListener.onFailedGetAssignedShift(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    if (errorMsg.get("error").equals(SESSION_EXPIRED) && !isRetry) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                getPastAssignedShift(assignedShiftListener, true);
                            }

                            @Override
                            public void onFailedRefreshToken(String errorMsg) {
                                assignedShiftListener.onFailedGetAssignedShift(errorMsg);
                            }
                        });
                    } else {
                        assignedShiftListener.onFailedGetAssignedShift(errorMsg.get("message"));
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableShiftResponse> call, Throwable t) {
                assignedShiftListener.onFailedGetAssignedShift(t.getMessage());
            }
        });
    }

    //endregion

    //region refresh token

    public void refreshToken(String userId, RefreshTokenListener refreshTokenListener) {
        // Without connectivity the listener gets the no-connection string and no request is made.
        if (!BasicUtils.isNetworkAvailable(context)) {
            refreshTokenListener.onFailedRefreshToken(context.getString(R.string.no_internet_connection));
            return;
        }
        // A null userId falls back to the user id stored in preferences. Every refresh started
        // inside this class passes null.
        if (userId == null) {
            userId = PreferenceHelper.getInstance(context).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        }
        Call<ReAuthTokenResponse> refreshTokenResponseCall = retrofitRequest.getApi().rapidDeploymentReauthToken(userId);
        refreshTokenResponseCall.enqueue(new Callback<ReAuthTokenResponse>() {
            @Override
            public void onResponse(Call<ReAuthTokenResponse> call, Response<ReAuthTokenResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.body().getSuccess()) {
                        // The new token is saved for the next presenter's constructor and
                        // installed in the shared RetrofitRequest before onSuccessRefreshToken
                        // runs. That order means a replay started in that callback already uses
                        // it.
                        String token = response.body().getData().getToken();
                        PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", token);
                        retrofitRequest.setRetrofitBuilderWithToken(token);
                        refreshTokenListener.onSuccessRefreshToken();
                    } else {
                        // A 200 without a successful body yields the generic string. Nothing is
                        // saved, and the stored token is left as it was.
                        refreshTokenListener.onFailedRefreshToken(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    // Non-200 responses are not checked for session_expired, so a failing refresh
                    // never starts another refresh.
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    refreshTokenListener.onFailedRefreshToken(errorMsg.get("message"));
                }
            }

            @Override
            public void onFailure(Call<ReAuthTokenResponse> call, Throwable t) {
                // Transport failure forwards the throwable's message, possibly null.
                refreshTokenListener.onFailedRefreshToken(t.getMessage());
            }
        });
    }

    //endregion
}
