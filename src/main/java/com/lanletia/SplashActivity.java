/*
 * Decides which screen the app opens on by chaining asynchronous checks, each started from the
 * previous one's callback. onCreate prepares the window and background. A one-shot realtime
 * database read of the maintenance flag either opens the maintenance screen or starts the account
 * check. That check creates a user if none is stored, requests a token to detect a deleted
 * account, loads the client dashboard and checks the app version. redirectToMain then picks the
 * next screen after a one-second timer. A deleted account instead has its messaging topics
 * unsubscribed and its local data wiped, and the app is relaunched.
 */
package com.lanletia;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.User;
import com.lanletia.network.Consts;
import com.lanletia.network.FirebaseConsts;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ClientDashboardPresenter;
import com.lanletia.presenter.CreateUserPresenter;
import com.lanletia.ui.MaintenanceModeActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.ui.user_journey.UserJourneyActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    ProfileViewModel profileViewModel;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    TimerTask task;
    /**
     * Raw stored value of the first-launch preference, read once in onCreate; null means the key
     * was never written, and redirectToMain treats that as a first launch.
     */
    private String isFirstLaunch;

    /**
     * Assigned only when the dashboard request succeeds; when it stays null, redirectToMain leaves
     * it off the next screen's intent.
     */
    private ClientDashboard clientDashboard;
    private PreferenceHelper preferenceHelper;

    /**
     * Counts completed job-position unsubscriptions; the account is reset once this equals the
     * number of job titles observed.
     */
    int jobPositionCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferenceHelper=PreferenceHelper.getInstance(this);
        Consts.NEW_APP_LAUNCH = true;
        // The key is a fixed prefix joined to a string resource, and redirectToMain writes the
        // same composed key, so both places must build it identically.
        String key = "alumni_staffing" + getString(R.string.prefs_key_first_launch);
        isFirstLaunch = PreferenceHelper.getInstance(this).getString(key);
        Log.d(TAG, "isFirstLaunch: " + isFirstLaunch);
        // Both branches set the bar colour; on Lollipop and later the window is first told to draw
        // its own system bar backgrounds and to drop translucent status, so the colour set
        // afterwards is actually painted.
        if (BasicUtils.checkIfLollipopOrLater()) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            BasicUtils.setSystemToolbarColor(this);
        } else {
            BasicUtils.setSystemToolbarColor(this);
        }
        // The background is loaded before the network check starts, so it is on screen while the
        // maintenance read is pending.
        initView();
        checkForMaintenanceMode();
    }

    private void checkForMaintenanceMode() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference(FirebaseConsts.Companion.getMAINTENANCE_MODE()).child("alumni_staffing");
        // A single-value listener reads once and detaches, so later changes to the flag do not
        // re-run the launch flow.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Log.d(FirebaseConsts.Companion.getMAINTENANCE_MODE(), "Snapshot is exist: " + snapshot.exists());
                // A missing node, a null value, false or a cancelled read all continue to
                // initAccountChecker; only a stored true diverts to the maintenance screen.
                if (snapshot.exists()) {
                    if (snapshot.getValue() != null) {
                        // The stored value must be a Boolean for this cast; any other type throws
                        // here.
                        boolean isMaintenanceMode = (boolean) snapshot.getValue();
                        Log.d(FirebaseConsts.Companion.getMAINTENANCE_MODE(), "isMaintenanceMode: " + isMaintenanceMode);
                        if (isMaintenanceMode) {
                            // NEW_TASK together with CLEAR_TASK empties the task, so back
                            // navigation cannot return to the splash screen.
                            Intent intent = new Intent(SplashActivity.this, MaintenanceModeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            initAccountChecker();
                        }
                    } else {
                        initAccountChecker();
                    }
                } else {
                    initAccountChecker();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                initAccountChecker();
            }
        });
    }

    /**
     * A locally stored user with a non-empty ID skips creation. When offline it goes straight to
     * redirectToMain, skipping the deleted-account, dashboard and version checks; when online it
     * verifies the account. Without an ID a user is created first. getUser is assumed to return a
     * non-null user.
     */
    private void initAccountChecker() {
        User user = AppController.getInstance().getDBAccess().getUser();
        if (user.userID != null && !user.userID.isEmpty()) {
            if (!BasicUtils.isNetworkAvailable(this)) {
                redirectToMain();
            } else {
                Log.d(TAG, "checkIfAccountIsDeleted:" + user.getFirstName() + " " + user.getLastName());
                checkIfAccountIsDeleted(user.userID);
            }
        } else {
            Log.d(TAG, "callCreateUserPresenter");
            callCreateUserPresenter();
        }
    }

    private void initView() {
        // The view and the drawable are looked up by name at runtime; an ID of 0 means the layout
        // has no such view, so no background is loaded.
        int bgID = getResources().getIdentifier("splash_bg", "id", getPackageName());
        if (bgID != 0) {
            ImageView iv_bg = (ImageView) findViewById(bgID);
            int splashBg = getResources().getIdentifier("splash_bg", "drawable", getPackageName());
            // fit() sizes the image to the view's measured bounds, and centerCrop() fills them
            // while cropping any overflow.
            Picasso.get().load(splashBg).fit().centerCrop().into(iv_bg);
        }
    }


    /**
     * On success the user is re-read from the local database, where creation has stored it, and
     * the flow continues at the deleted-account check; on failure the error dialog ends the
     * activity.
     */
    private void callCreateUserPresenter() {
        new CreateUserPresenter(this, new CreateUserPresenter.OnCreateUserListener() {
            @Override
            public void onSuccessCreateUser() {
                User user = AppController.getInstance().getDBAccess().getUser();
                checkIfAccountIsDeleted(user.userID);
            }

            @Override
            public void onFailedCreateUser(String errorMsg) {
                showMsgDialog(errorMsg);
            }
        });
    }

    /**
     * The token request doubles as an existence check: only the exact, case-sensitive message
     * "User not exist." is treated as a deleted account, while any other failure text is shown in
     * the error dialog.
     */
    private void checkIfAccountIsDeleted(String userId) {
        new AppSettingsPresenter().getToken(userId, false, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                getClientDashboard();
            }

            @Override
            public void onFailedGetToken(String message) {
                if (message.equals("User not exist.")) {
                    initAccountDeletedHandling();
                } else {
                    showMsgDialog(message);
                }
            }
        });
    }


    /**
     * Clears notifications, topic subscriptions and local data of a deleted account, then restarts the app.
     */
    private void initAccountDeletedHandling() {
        Log.d(TAG, "callDeleteAccountPresenter()");
        String userId = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        NotificationManager notificationManager =
                (NotificationManager) AppController.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted, so none remain for the removed account.
        notificationManager.cancelAll();

        /**
         * Unsubscribe to user topic
         */
        String userTopic = userId + "-android";
        FirebaseMessaging.getInstance().unsubscribeFromTopic(userTopic)
                .addOnCompleteListener(task -> Log.d(TAG, "un-subscribe to user topic: " + userTopic));

        // The ViewModel is scoped to this activity, and observing with the activity as owner
        // delivers values only while it is started.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        /**
         * Unsubscribe to industry topic
         */
        profileViewModel.getJobIndustry().observe(this, jobIndustry1 -> {
            // A null industry skips both the industry and the job-position unsubscription and
            // resets the account at once. Otherwise the industry unsubscription is fired without
            // waiting, and the job-position step decides when the reset happens.
            if (jobIndustry1 != null) {
                unSubscribeToIndustryTopic(jobIndustry1);
                /**
                 * Job position
                 */

                unSubscribeToJobPosition();
            } else {
                initRefreshAccount();
            }
        });
    }

    private void unSubscribeToIndustryTopic(JobIndustry jobIndustry) {
        // The industry topic follows the same id plus "-android" pattern as the user topic.
        String userTopic = jobIndustry.getId() + "-android";
        Log.d(TAG, "unSubscribeToIndustryTopic: " + userTopic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(userTopic)
                .addOnCompleteListener(task -> Log.d(TAG, "Success unSubscribe industry topic: " + userTopic));
    }

    private void unSubscribeToJobPosition() {
        profileViewModel.getJobPositions().observe(this, jobTitleList -> {
            // A null or empty list resets immediately; otherwise each title's topic is
            // unsubscribed in turn.
            if (jobTitleList != null && jobTitleList.size() > 0) {
                for (JobTitle jobTitle : jobTitleList) {
                    String userTopic = jobTitle.getJobId() + "-android";
                    Log.d(TAG, "unSubscribeToJobPosition: " + userTopic);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(userTopic)
                            .addOnCompleteListener(task -> {
                                Log.d(TAG, "unSubscribeToTopics job position " + jobTitle.getTitle() + ": " + userTopic);
                                jobPositionCount++;
                                Log.d(TAG, "jobPositionCount: " + jobPositionCount + " // jobPositionSize: " + jobTitleList.size());
                                if (jobPositionCount == jobTitleList.size()) {
                                    initRefreshAccount();
                                }
                            });
                }
            } else {
                initRefreshAccount();
            }
        });
    }

    private void initRefreshAccount() {
        Log.d(TAG, "initRefreshAccount");
        // Local state is cleared in this order: preferences, then ViewModel data, then the user
        // database, before the app restarts from its launcher intent.
        preferenceHelper.clearPrefs();
        profileViewModel.clearData();
        AppController.getInstance().getDBAccess().clearUserData();
        // This flag is written after clearPrefs; written before it, it would be wiped.
        preferenceHelper.save("com.lanletia.alumnihealthcareisUserRegisteredToPositionTopic", true);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // CLEAR_TOP and CLEAR_TASK are added so the relaunch does not sit on top of the current
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void callVersionCheckerPresenter() {
        new AppSettingsPresenter().appVersionChecker(new AppSettingsPresenter.AppVersionCheckerListener() {
            @Override
            public void onSuccessGettingVersion(boolean isLatest, String responseMessage, String redirectUrl) {
                // Results that arrive after the activity has started finishing are ignored, so no
                // screen is launched from a closing splash.
                if (!isFinishing()) {
                    if (isLatest) {
                        redirectToMain();
                    } else {
                        redirectToPlayStore(responseMessage, redirectUrl);
                    }
                }
            }

            @Override
            public void onFailedGettingVersion(String errorMsg) {
                if (!isFinishing()) showMsgDialog(errorMsg);
            }
        });
    }

    /**
     * finish() is passed as the dialog callback, so every error shown through this method ends the
     * launch flow.
     */
    private void showMsgDialog(String errorMsg) {
        if (!isFinishing()) {
            Commons.displayMaterialAlertDialog(this,
                    "Error",
                    errorMsg,
                    true, () -> finish()
            );
        }
    }

    private void redirectToPlayStore(String update_message, String redirect_url) {
        MaterialAlertDialogBuilder materialDialog = new MaterialAlertDialogBuilder(this);
        // The dialog cannot be cancelled, so OK is the only way out. OK opens the redirect URL
        // when one is given and then always finishes, so an outdated install never reaches the
        // main screen.
        materialDialog.setCancelable(false);
        materialDialog.setTitle(" ");
        materialDialog.setMessage(update_message);
        materialDialog.setIcon(R.drawable.ic_alert_yellow);
        materialDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            if (redirect_url != null && !redirect_url.isEmpty()) {
                Intent playstore = new Intent(Intent.ACTION_VIEW);
                playstore.setData(Uri.parse(redirect_url));
                startActivity(playstore);
            }
            finish();
        });
        materialDialog.show();
    }


    /**
     * Schedules the screen choice to run after one second. With no first-launch value, the main
     * screen opens only when skip_journey_scheduler_page is present and true, and that choice also
     * records the first launch; otherwise the user journey opens. With a first-launch value, the
     * PIN screen opens when the user is not a non-on-demand client, a non-empty PIN is stored and
     * require_pin is true; otherwise the main screen opens.
     */
    private void redirectToMain() {

        Log.d(TAG, "user id: "+preferenceHelper.getString("com.lanletia.helpers.USER_ID.alumni_staffing"));

        task = new TimerTask() {
            @Override
            public void run() {

                Intent mainActivityIntent;

                if (isFirstLaunch == null) {
                    Log.d(TAG, "isFirstLaunch is null opening user journey activity");

                    // The key is checked for presence as well as for a true value.
                    if(preferenceHelper.contains("skip_journey_scheduler_page")&&preferenceHelper.getBoolean("skip_journey_scheduler_page")){
                        // The key written here is the first-launch key named in onCreate.
                        preferenceHelper.save("alumni_staffing" + getString(R.string.prefs_key_first_launch),"false");
                        mainActivityIntent = new Intent(SplashActivity.this, MainActivityV4.class);
                    }else{
                        mainActivityIntent = new Intent(SplashActivity.this, UserJourneyActivity.class);
                    }

                } else {
                    String pin = PreferenceHelper.getInstance(SplashActivity.this).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_pin");
                    if (!PreferenceHelper.getInstance(SplashActivity.this).getBoolean("is_non_on_demand_client")
                            && pin != null && !pin.isEmpty() && preferenceHelper.getBoolean("require_pin")) {
                        Log.d(TAG, "Intent to Pin Activity");
                        mainActivityIntent = new Intent(SplashActivity.this, PinActivity.class);
                    } else {
                        Log.d(TAG, "Intent to main activity");
                        mainActivityIntent = new Intent(SplashActivity.this, MainActivityV4.class);
                    }
                    // Launch extras are forwarded only when they carry notification_type, so the
                    // target screen can act on the notification that opened the app; first
                    // launches never forward them.
                    Bundle extras = getIntent().getExtras();
                    if (extras != null && extras.containsKey("notification_type")) {
                        Log.d(TAG, "Notification Type: " + extras.getString("notification_type"));
                        mainActivityIntent.putExtras(extras);
                    } else {
                        Log.d(TAG, "No notification type!");
                    }
                }
                // The dashboard is attached in every branch whenever it was fetched.
                if (clientDashboard != null)
                    mainActivityIntent.putExtra("client_dashboard", clientDashboard);
                Log.d(TAG, "Launching to next page: ");
                startActivity(mainActivityIntent);
                finish();
            }
        };
        // 1 * 1000 milliseconds gives a one-second delay before navigation.
        new java.util.Timer().schedule(task, 1 * 1000);
    }

    /**
     * Only a user with a non-empty email triggers the dashboard request. Success, failure, no
     * connection and a missing email all continue to the version check; only success stores the
     * dashboard.
     */
    private void getClientDashboard() {
        User user = AppController.getInstance().getDBAccess().getUser();
        if (user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            new ClientDashboardPresenter().getClientDashboard(this, user.getEmail(), new ClientDashboardPresenter.OnGetClientDashboardListener() {
                @Override
                public void onSuccessGetClientDashboard(ClientDashboard clientDashboard) {
                    SplashActivity.this.clientDashboard = clientDashboard;
                    callVersionCheckerPresenter();
                }

                @Override
                public void onFailedGetClientDashboard(String errorMsg) {
                    if (!isFinishing()) callVersionCheckerPresenter();
                }

                @Override
                public void onNoInternetConnection() {
                    if (!isFinishing()) callVersionCheckerPresenter();
                }
            });
        } else {
            if (!isFinishing()) callVersionCheckerPresenter();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppController.activityResumed();
    }

}
