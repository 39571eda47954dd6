/*
 * Registers the current user with an office notification group on the server and mirrors the reply
 * as Firebase topic subscriptions. The public method calls the private overload with isRetry
 * false, and that overload sends the request. A 200 with success true triggers background
 * subscribing only when its last-updated stamp differs from the one saved in preferences. That
 * saved stamp is state shared across calls: an unchanged stamp skips all subscribing.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.User;

import java.util.List;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserToOfficeNotifGroupPresenter {

    private static final String TAG = "AddUserToOfficeNotifGro";

    /**
     * Set through setUserId and kept across calls on this instance; null means the stored user's
     * id is used.
     */
    String userId;

    public void addUserToNotificationOfficeGroup(Context context) {
        addUserToNotificationOfficeGroup(context, false);
    }

    private void addUserToNotificationOfficeGroup(Context context, boolean isRetry) {
        Log.d(TAG, "addUserToNotificationOfficeGroup()");
        // The stored user is read on every call, and user.userID is read before the override is
        // checked, so a stored user is needed even when setUserId was used.
        final User user = AppController.getInstance().getDBAccess().getUser();
        String userId = user.userID;

        // an explicitly set user id takes precedence over the stored user
        if (this.userId != null) {
            userId = this.userId;
        }
        final String finalUserId = userId;

        RetrofitRequest.getInstance(context).getApi().addUserToOfficeNotificationGroup(finalUserId).enqueue(new Callback<GroupOfficeNotificationResponse>() {
            @Override
            public void onResponse(Call<GroupOfficeNotificationResponse> call, Response<GroupOfficeNotificationResponse> res) {
                Log.d(TAG, "AddUserToOfficeNotifGroupPresenter res code: " + res.code());
                // On 401 the token is refreshed and the whole call repeats once; a further 401
                // on the retry is not refreshed again.
                if (res.code() == 401 && !isRetry) {
                    AppSettingsPresenter appSettingsPresenter = new AppSettingsPresenter();
                    // A successful refresh re-runs the whole method with isRetry true, re-reading
                    // the user and the override. A failed refresh is only logged, and the caller
                    // gets no signal.
                    appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            Log.d(TAG, "Success refresh addUserToNotificationOfficeGroup token");
                            addUserToNotificationOfficeGroup(context, true);
                        }

                        @Override
                        public void onFailedGetToken(String error) {
                            Log.d(TAG, "addUserToNotificationOfficeGroup onFailedGetToken: " + error);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {

                        String lastUpdatedAt = res.body().getLastUpdatedAt();

                        String lastUpdateAtCache = PreferenceHelper.getInstance(context).getString("office_notification_last_updated_at");
                        Log.d(TAG, "lastUpdateAtCache: " + lastUpdateAtCache + " // lastUpdatedAt: " + lastUpdatedAt);
                        // With cache "a" and response "a" nothing happens; with response "b" the
                        // stamp "b" is saved and subscribing starts. A null response stamp never
                        // subscribes. The stamp is saved before subscribing, so a later call with
                        // the same stamp does not subscribe again.
                        if (lastUpdatedAt != null && (lastUpdateAtCache == null || lastUpdateAtCache.isEmpty() || !lastUpdateAtCache.equals(lastUpdatedAt))) {
                            PreferenceHelper.getInstance(context).save("office_notification_last_updated_at", lastUpdatedAt);
                            initSubscribingToTopics(res.body());
                        }

                    } else {
                        // failed
                        if (res.body().getMessage() != null) {
                            Log.d(TAG, "success:false =" + res.body().getMessage());
                        } else {
                            Log.d(TAG, "success:false AddUserToOfficeNotifGroupResponse");
                        }
                    }
                } else {
                    Log.d(TAG, "Code: " + res.code());
                }
            }

            @Override
            public void onFailure(Call<GroupOfficeNotificationResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    private void initSubscribingToTopics(GroupOfficeNotificationResponse res) {
        Log.d(TAG, "initSubscribingToTopics");
        // Each call creates a new single-thread executor, so the topic work runs off the
        // callback's thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            String notificationGroupId = res.getNotificationGroupId();
            // Topics wrap an id as alumni_staffing-<id>-android, so id "12" gives
            // "alumni_staffing-12-android". The subscribe and unsubscribe lists below use the same
            // pattern.
            String groupTopic = "alumni_staffing-" + notificationGroupId + "-android";
            FirebaseMessaging.getInstance().subscribeToTopic(groupTopic)
                    .addOnFailureListener(e -> Log.d(TAG, "Failed to subscribe to groupId: " + groupTopic))
                    .addOnCompleteListener(task1 -> Log.d(TAG, "Successfully subscribed to groupId: " + groupTopic));

            List<String> subscribeGroupIds = res.getSubscribeGroupId();
            // Null or empty lists are skipped. The listeners only log, so one failed subscription
            // does not stop the rest.
            if (subscribeGroupIds != null && subscribeGroupIds.size() > 0) {
                for (String item : subscribeGroupIds) {
                    String finalTopic = "alumni_staffing-" + item + "-android";
                    Log.d(TAG, "Subscribing to topic: " + finalTopic);
                    FirebaseMessaging.getInstance().subscribeToTopic(finalTopic)
                            .addOnCompleteListener(task1 ->
                                    Log.d(TAG, "Successfully subscribed to " + finalTopic));
                }
            }

            List<String> unSubscribeGroupId = res.getUnSubscribeGroupId();
            if (unSubscribeGroupId != null && unSubscribeGroupId.size() > 0) {
                for (String item : unSubscribeGroupId) {
                    String finalTopic = "alumni_staffing-" + item + "-android";
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(finalTopic)
                            .addOnCompleteListener(task1 ->
                                    Log.d(TAG, "Successfully un-subscribed to " + finalTopic));
                }
            }
        });
    }

    /**
     * Takes effect only for requests started after this call. Passing null goes back to the stored
     * user's id.
     */
    public void setUserId(String userID) {
        this.userId = userID;
    }
}
