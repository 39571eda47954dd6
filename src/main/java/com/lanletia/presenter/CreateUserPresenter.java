/*
 * Creates an anonymous user on the server as soon as the presenter is constructed. It then saves
 * the returned id locally and subscribes to a per-user Firebase topic. The constructor builds the
 * request from the saved Firebase token with empty profile fields, enqueues it, and reports
 * through OnCreateUserListener. No other method needs calling.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.User;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateUserPresenter {

    private static final String TAG = "CreateUserPresenter";

    public CreateUserPresenter(final Context context, final OnCreateUserListener listener) {
        // Returns from the constructor before any request is built, so the object does nothing
        // further.
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedCreateUser(context.getString(R.string.no_internet_connection));
            return;
        }

        // The token may be missing; it is still put in the request, and the log records only
        // whether it is present, never its value.
        String fireBaseToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing");
        Log.d(TAG, "CreateUserPresenter()");
        Log.d(TAG, "fb token present = " + (fireBaseToken != null && !fireBaseToken.isEmpty()));

        // Every profile field is sent empty; only platform, firebase_token and company_id carry
        // values.
        HashMap<String, String> userRequest = new HashMap<>();
        userRequest.put("first_name", "");
        userRequest.put("last_name", "");
        userRequest.put("emailIntent", "");
        userRequest.put("password", "");
        userRequest.put("resume", "");
        userRequest.put("keywords", "");
        userRequest.put("platform", "android");
        userRequest.put("firebase_token", fireBaseToken);
        userRequest.put("location_id", "");
        userRequest.put("company_id", "alumni_staffing");

        RetrofitRequest.getInstance(context).getApi().createUser(userRequest).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {
                if (res.code() == 200 && res.body() != null) {
                    Gson gson = new Gson();
                    // The untyped body is re-serialized so JSONObject can read success and user_id
                    // by key. A missing user_id makes getString throw, which reaches the listener
                    // as a failure.
                    String json = gson.toJson(res.body());
                    try {
                        JSONObject object = new JSONObject(json);
                        boolean response = object.optBoolean("success");
                        if (response) {
                            String userId = object.getString("user_id");
                            // The topic is the id plus "-android", so user id "42" gives
                            // "42-android". It is saved in preferences under anonymous_user_topic.
                            String anonymous_user_topic = userId +"-android";
                            PreferenceHelper helper = PreferenceHelper.getInstance(AppController.getInstance());
                            helper.save("com.lanletia.helpers.USER_ID.alumni_staffing", userId);
                            helper.save("user_already_created", "true");
                            helper.save("anonymous_user_topic", anonymous_user_topic);
                            FirebaseMessaging.getInstance().subscribeToTopic(anonymous_user_topic).addOnCompleteListener(task1 ->
                                    Log.d("anonymous_user_topic", "anonymous_user_topic subscribed to topic: " + anonymous_user_topic));
                            // User model
                            User user = new User();
                            user.setFirstName("");
                            user.setLastName("");
                            user.setEmail("");
                            user.setPhone("");
                            user.setUserID(userId);
                            Log.d(TAG, "Saving user id: " + user.userID);
                            // clearUser runs before storeUser, and the stored user carries only
                            // the server id, with empty name, email and phone.
                            AppController.getInstance().getDBAccess().clearUser();
                            AppController.getInstance().getDBAccess().storeUser(user);

                            // Success is reported only after the id, flags and user are saved. The
                            // topic subscription may still be in progress.
                            listener.onSuccessCreateUser();
                        } else {
                            listener.onFailedCreateUser("Creating user = " + context.getString(R.string.something_went_wrong));
                        }
                    } catch (JSONException e) {
                        listener.onFailedCreateUser("Creating user = " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 status or an empty body gets a fixed message without the "Creating
                    // user = " prefix that the other failure paths use.
                    listener.onFailedCreateUser("Something went wrong while creating the user profile");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listener.onFailedCreateUser("Creating user = " + t.getMessage());
            }
        });
    }

    public interface OnCreateUserListener {
        void onSuccessCreateUser();
        void onFailedCreateUser(String error);
    }
}
