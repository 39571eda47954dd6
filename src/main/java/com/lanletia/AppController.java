/*
 * Runs once when the app process starts: it sets up Firebase with Play Integrity App Check,
 * publishes itself as a static singleton, loads preferences and Crashlytics, applies the saved
 * language, builds one shared OkHttpClient, opens the DBAccess, configures Crisp, counts the
 * launch and subscribes to process-wide foreground and background events. Other classes reach
 * these objects through getInstance() and the getters, so they are usable only after onCreate has
 * run. A Volley RequestQueue is created lazily on first use, and static flags record whether an
 * activity is visible.
 */
package com.lanletia;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanletia.database.DBAccess;
import com.lanletia.helpers.PreferenceHelper;
import com.yariksoffice.lingver.Lingver;

import im.crisp.client.Crisp;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class AppController extends Application implements LifecycleObserver {

    public PreferenceHelper preferenceHelper;
    public JSONObject profileMetaObject;

    public static final String TAG = "AppConTag";
    /**
     * Assigned in onCreate; getInstance() returns null before that.
     */
    private static AppController appControllerInstance;
    private RequestQueue requestQueue;
    private DBAccess dbAccess;
    /**
     * Only changed through activityResumed and activityPaused; it stays false until the first
     * activityResumed call.
     */
    private static boolean activityVisible;
    /**
     * Static, so every caller of getMyHttpClient shares the one client that onCreate built.
     */
    private static OkHttpClient myHttpClient;
    public static boolean isTimeKeepingServiceRunning = false;
    private FirebaseCrashlytics crashlytics;
    public static boolean isTimeKeepingRequesting = false;
    public static int getTokenFailureCounter = 0;

    /**
     * Returns the instance stored in onCreate, so calls made before that get null.
     */
    public static synchronized AppController getInstance() {
        return appControllerInstance;
    }

    /**
     * Depends on crashlytics, which onCreate sets, so calling this earlier throws a
     * NullPointerException.
     */
    public void setCrashlyticsCustomKey(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The default FirebaseApp must exist before FirebaseAppCheck.getInstance() can find it,
        // which is why these calls come first.
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());

        // Set before initLang and the launch counter below, both of which go through getInstance()
        // or preferenceHelper.
        appControllerInstance = this;
        this.preferenceHelper = PreferenceHelper.getInstance(this);
        this.crashlytics = FirebaseCrashlytics.getInstance();
        initLang();

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // The token is read once, here; the interceptor captures that value, so every request from
        // this client carries it, and a null token means no Authorization header is added.
        String auth = PreferenceHelper.getInstance(this).getString("user_auth_token");
        if (auth != null) {
            okBuilder.addInterceptor(chain -> {
                okhttp3.Request request = chain.request().newBuilder()
                        .addHeader("Authorization", auth)
                        .build();
                return chain.proceed(request);
            });
        }

        // All four timeouts are 60 seconds, so a stalled call fails after at most one minute.
        okBuilder
                .connectTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        myHttpClient = okBuilder.build();

        dbAccess = new DBAccess(this);

        // Crisp configuration
        if (preferenceHelper.contains(" crisp_website_id")) {
            // Crisp is configured only when the key exists and holds a non-null value.
            if (preferenceHelper.getString(" crisp_website_id") != null) {
                Crisp.configure(this, preferenceHelper.getString(" crisp_website_id"));
            }
        }
        Logger logger = Logger.getLogger(OkHttpClient.class.getName());
        logger.setLevel(Level.FINE);

        // Incremented once per process start rather than per screen: a stored 3 is logged as 3 and
        // saved as 4.
        int counter = AppController.getInstance().preferenceHelper.getInt("app_opened_counter");
        Log.d("app_counter", "onStart: " + counter);
        AppController.getInstance().preferenceHelper.save("app_opened_counter", counter + 1);
        // Registered last, so ON_STOP callbacks reach onEnterBackground only once the preferences
        // above are set up.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Fires when the whole app leaves the foreground: onCreate registers this object with the
     * process lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        Log.d("AppController", "onStop");
        // Cleared on every move to the background.
        AppController.getInstance().preferenceHelper.save("update_welcome_dashboard_once", false);


    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        activityPaused();

    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built with the application context, so the queue never holds a reference to an
            // activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels these
        // requests.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing if no request was ever queued, because the queue is only created on first use.
     */
    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    private void initLang() {
        String DEFAULT_LANGTUGE = "en";

        // Lingver starts with English as its default; a saved language_key then overrides it.
        Lingver.init(this, DEFAULT_LANGTUGE);
        if (preferenceHelper.contains("language_key")) {
            String lang = preferenceHelper.getString("language_key");
            Log.d(TAG, "initLang: " + lang);
            Lingver.getInstance().setLocale(this, lang);
        }

    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public DBAccess getDBAccess() {
        return dbAccess;
    }

    public OkHttpClient getMyHttpClient() {
        return myHttpClient;
    }
}
