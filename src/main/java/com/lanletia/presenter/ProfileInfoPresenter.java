/*
 * Each public method sends one call through the shared RetrofitRequest and answers through its own
 * listener on Retrofit's callback. Each Callback object holds a retried flag. On the first 401 it
 * sets the flag and gives refreshToken a runnable that enqueues a new copy of the same call with
 * that same Callback. A second 401 therefore skips the refresh and reports failure. refreshToken
 * either runs the retry or passes the token error to the listener's failure method, and
 * errorMessage turns every other failed outcome into the text the listener gets.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.MemberItem;
import com.lanletia.models.NewJobCount;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.UserResponse;
import com.lanletia.ui.applynow.UpdateMemberResponse;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.util.HashMap;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stored member's account on the admin host: reads and updates the member record, deletes an
 * account, checks whether the email is verified and counts the jobs posted since the last refresh.
 * A 401 refreshes the token once and repeats the call.
 */
public class ProfileInfoPresenter {

    private static final String TAG = "ProfileInfoPresenter";

    /**
     * Used to get the RetrofitRequest, the generic string and the stored time; it is held for the
     * presenter's whole lifetime.
     */
    private final Context context;

    public ProfileInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Read again on every send and every retry, so a retry after a refresh uses whichever user is
     * stored at that moment.
     */
    private String userId() {
        return AppController.getInstance().getDBAccess().getUser().userID;
    }

    public void getUserInfo(OnGetProfileListener listener) {
        RetrofitRequest.getInstance(context).getApi().getUserInfo(userId()).enqueue(new Callback<UserResponse>() {
            // The flag belongs to one call chain. The retry reuses this Callback object, so the
            // flag set before the refresh is still true when the repeated call answers.
            private boolean retried;

            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> res) {
                Log.d(TAG, "getUserInfo res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    retried = true;
                    // A new Call is built because a Retrofit Call can be enqueued only once.
                    // Passing this keeps the retried flag.
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().getUserInfo(userId()).enqueue(this), listener::onFailedGetProfile);
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    // Only the body and its success flag are checked, so the MemberItem handed on
                    // may still be null.
                    listener.onSuccessGetProfile(res.body().getData());
                } else {
                    // A non-2xx code takes its message from the error body. A 2xx with success
                    // false takes the body's own message.
                    listener.onFailedGetProfile(errorMessage(res, res.body() == null ? null : res.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Network or conversion errors; the throwable's message may be null.
                listener.onFailedGetProfile(t.getMessage());
            }
        });
    }

    /**
     * Sends the given member fields to the server for the stored member.
     */
    public void callUpdateProfilePresenter(HashMap<String, Object> requestBody, UpdateProfileInfoListener listener) {
        // The retry lambda captures requestBody and sends the same map again on the repeated call.
        RetrofitRequest.getInstance(context).getApi().updateMember(userId(), requestBody).enqueue(new Callback<UpdateMemberResponse>() {
            private boolean retried;

            @Override
            public void onResponse(Call<UpdateMemberResponse> call, Response<UpdateMemberResponse> res) {
                Log.d(TAG, "updateMember res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    // Set before refreshToken, so a 401 on the repeated call goes to failure
                    // instead of refreshing again.
                    retried = true;
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().updateMember(userId(), requestBody).enqueue(this), listener::onFailedUpdateProfile);
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    listener.onSuccessUpdateProfile();
                } else {
                    listener.onFailedUpdateProfile(errorMessage(res, res.body() == null ? null : res.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<UpdateMemberResponse> call, Throwable t) {
                listener.onFailedUpdateProfile(t.getMessage());
            }
        });
    }

    /**
     * Unlike the other methods, this one takes the id from the caller instead of the stored user,
     * and the retry sends that same id.
     */
    public void deleteAccount(String userId, ProfilePresenter.DeleteAccountListener listener) {
        RetrofitRequest.getInstance(context).getApi().deleteUser(userId).enqueue(new Callback<SuccessResponse>() {
            private boolean retried;

            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                Log.d(TAG, "deleteUser res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    retried = true;
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().deleteUser(userId).enqueue(this), listener::onFailedDeleteAccount);
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    // Only the code, the presence of a body and its success flag decide this.
                    listener.onSuccessDeleteAccount();
                } else {
                    listener.onFailedDeleteAccount(errorMessage(res, res.body() == null ? null : res.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedDeleteAccount(t.getMessage());
            }
        });
    }

    /**
     * With sendIfNot the server mails a verification link when the address is not verified yet.
     */
    public void emailVerificationChecker(boolean sendIfNot, OnEmailVerificationCheckerListener listener) {
        // sendIfNot is forwarded unchanged on both the first call and the retry.
        RetrofitRequest.getInstance(context).getApi().emailVerifyChecker(userId(), sendIfNot).enqueue(new Callback<EmailVerifiedResponse>() {
            private boolean retried;

            @Override
            public void onResponse(Call<EmailVerifiedResponse> call, Response<EmailVerifiedResponse> res) {
                Log.d(TAG, "emailVerifyChecker res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    retried = true;
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().emailVerifyChecker(userId(), sendIfNot).enqueue(this), listener::onFailedCheckingEmail);
                } else if (res.isSuccessful() && res.body() != null && res.body().getData() != null) {
                    listener.onSuccessCheckingEmail(res.body().getData());
                } else {
                    listener.onFailedCheckingEmail(errorMessage(res, res.body() == null ? null : res.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<EmailVerifiedResponse> call, Throwable t) {
                listener.onFailedCheckingEmail(t.getMessage());
            }
        });
    }

    /**
     * Counts the jobs posted since the time stored under com.lanletia.fragments.DATE_IN_MS (0 when
     * none is stored, so every job counts).
     */
    public void getLatestJobCount(NewJobCountListener listener) {
        // Read once when the method runs. The retry sends this same captured value, even if the
        // stored time changes in the meantime.
        long since = PreferenceHelper.getInstance(context).getLong("com.lanletia.fragments.DATE_IN_MS");
        // The stored long is sent as its decimal string; for example, 0 goes as "0".
        RetrofitRequest.getInstance(context).getApi().newJobCounts("alumni_staffing", String.valueOf(since)).enqueue(new Callback<NewJobCount>() {
            private boolean retried;

            @Override
            public void onResponse(Call<NewJobCount> call, Response<NewJobCount> res) {
                Log.d(TAG, "newJobCounts res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    retried = true;
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().newJobCounts("alumni_staffing", String.valueOf(since)).enqueue(this), listener::onFailedGetJobCount);
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    listener.onSuccessGetNewJobCount(res.body().getCount());
                } else {
                    // Passes null, so a 2xx with success false always gives the generic text and
                    // never a server message.
                    listener.onFailedGetJobCount(errorMessage(res, null));
                }
            }

            @Override
            public void onFailure(Call<NewJobCount> call, Throwable t) {
                listener.onFailedGetJobCount(t.getMessage());
            }
        });
    }

    /**
     * Calls AppSettingsPresenter.getToken with null and true. On success it runs retry, which
     * re-enqueues the call; on failure it hands the token error message to onFailed.
     */
    private void refreshToken(Runnable retry, Consumer<String> onFailed) {
        new AppSettingsPresenter().getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                retry.run();
            }

            @Override
            public void onFailedGetToken(String message) {
                onFailed.accept(message);
            }
        });
    }

    /**
     * The server's message: from the body of an answer that reports failure, or from the error body.
     */
    private String errorMessage(Response<?> res, String bodyMessage) {
        // A 2xx gives the caller's body message, or the generic text when that message is null;
        // the error body is not read.
        if (res.isSuccessful()) {
            return bodyMessage != null ? bodyMessage : context.getString(R.string.something_went_wrong);
        }
        // For a non-2xx code, returns the MESSAGE entry of what getErrorMsg parses from the error
        // body. For example, a 403 whose error body carries a message passes that message on.
        return RetrofitRequest.getInstance(context).getErrorMsg(res.errorBody()).get(RetrofitRequest.MESSAGE);
    }

    public interface OnGetProfileListener {
        void onSuccessGetProfile(MemberItem memberItem);

        void onFailedGetProfile(String message);
    }

    public interface UpdateProfileInfoListener {
        void onSuccessUpdateProfile();

        void onFailedUpdateProfile(String message);
    }

    /**
     * onSuccessCheckingEmail always gets a non-null EmailVerified. A failure message can be null
     * when it comes from a throwable or from a token error.
     */
    public interface OnEmailVerificationCheckerListener {
        void onSuccessCheckingEmail(EmailVerified emailVerified);

        void onFailedCheckingEmail(String message);
    }

    public interface NewJobCountListener {
        void onSuccessGetNewJobCount(int newJobCount);

        void onFailedGetJobCount(String message);
    }
}
