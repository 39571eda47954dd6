/*
 * Hosts the main navigation graph with a side drawer and serves as the hub other screens reach
 * through the static instance. onCreate records the instance and works out whether a notification
 * asks for the job list. It also starts the worker profile fetch, wires the drawer menu and
 * requests the social links. onPostCreate then routes any notification in the launch intent
 * through openNotification. The drawer entries are rebuilt by initMenus from flags stored in the
 * preferences, so settings replies and update callbacks all end by calling it. Screens started
 * from here get their data in intent extras.
 */
package com.lanletia.ui.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityMainV4Binding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.MemberItem;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.presenter.ProfileSettingsPresenter;
import com.lanletia.presenter.SocialMediaResponse;
import com.lanletia.ui.career_resources.ui.view.CareerResourcesActivity;
import com.lanletia.ui.contacts_v2.ContactsActivity;
import com.lanletia.ui.fragments.help.HelpActivity;
import com.lanletia.ui.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.job.job_detail.ui.view.JobDetailActivity;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.referral.ui.view.activity.ReferAFriendActivity;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;
import com.lanletia.ui.timesheet.manager_selection.ManagerSelectionActivity;
import com.lanletia.ui.web_view.WebViewActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import im.crisp.client.ChatActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: a drawer (menu and the company's social links) beside the navigation host that
 * starts on the dashboard. It loads the app settings and the member for the dashboard, opens the
 * screen a tapped notification names, and is reached by the other screens through instance.
 */
public class MainActivityV4 extends AppCompatActivity {

    private static final String TAG = "MainActivityV4";

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity. An
     * older instance destroyed late therefore cannot clear a newer one.
     */
    public static MainActivityV4 instance;
    /**
     * True from the moment a chat notification opens the chat until this activity restarts.
     */
    public static boolean isCrispChatActive;
    public static boolean isProfileReminderShown;
    /**
     * Replaced by each onCreate; all three updates just rebuild the drawer, since the badges are
     * read from preferences there.
     */
    public static UpdateCheckerCallback updateCheckerCallback;

    public ProfileViewModel profileViewModel;
    public MainActivityViewModel mainActivityViewModel;
    public User user;
    /** Firestore notification document id to its notification type. */
    public HashMap<String, String> fireStoreNotifications = new HashMap<>();
    /**
     * Added after the matches title as " (n)" when above zero, so 3 gives "title (3)"; it is read
     * only when the menu is rebuilt.
     */
    public int matchesUnreadCount;
    public boolean isRedirectToJobPage;
    /**
     * These listeners are set by other screens and may be null; each one used here is checked for
     * null first.
     */
    public OpenNotificationListener openNotificationListener;
    public AcceptOnDemandJobOfferListener acceptOnDemandJobOfferListener;
    public OnGetAppSettingListener onGetAppSettingListener;
    public OnGetUserProfileListener onGetUserProfileListener;

    private ActivityMainV4Binding binding;
    private NavController navController;
    private PreferenceHelper preferenceHelper;
    /**
     * Cleared and refilled by initMenus; the adapter reads it directly.
     */
    private final List<MenuEntry> menus = new ArrayList<>();
    /**
     * An inner class of this activity, so it reads this instance's menus and binding.
     */
    private final MenuAdapter menuAdapter = new MenuAdapter();

    /** Help finishes with the help it was asked for: the job board or the job alerts. */
    private final ActivityResultLauncher<Intent> helpLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Help may finish without a result intent; a null type, like any unknown one, navigates
        // nowhere.
        String helpType = result.getData() != null ? result.getData().getStringExtra(HelpActivity.HELP_TYPE) : null;
        if (HelpActivity.APPLY_JOB.equals(helpType) || HelpActivity.REFER_A_JOB.equals(helpType)) {
            navController.navigate(R.id.job_list2_fragment);
        } else if (HelpActivity.ADD_KEYWORD.equals(helpType)) {
            navController.navigate(R.id.job_alert_fragment);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainV4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        // the dashboard, the first screen, reads this flag when its view is made and opens the job list
        String notificationType = getIntent().getStringExtra("notification_type");
        // On a fresh start, "new_jobs" sets the flag, and "show_joblist" sets it only without a
        // job_id, because a job_id opens that job's detail instead. && binds before ||, so the
        // job_id test applies to "show_joblist" alone. A recreated activity (savedInstanceState
        // not null) never sets it again.
        isRedirectToJobPage = savedInstanceState == null && ("new_jobs".equals(notificationType)
                || "show_joblist".equals(notificationType) && getIntent().getStringExtra("job_id") == null);
        preferenceHelper = PreferenceHelper.getInstance(this);
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // Read once here from the local database; openProfile uses its first name.
        user = AppController.getInstance().getDBAccess().getUser();
        // the worker's shift profile, with the stored industry, decides the industry and job-position topics
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mainActivityViewModel.profileLiveData().observe(this, profile -> LiveDataUtil.observeOnce(mainActivityViewModel.jobIndustryLiveData(),
                jobIndustry -> mainActivityViewModel.initTopicSubscriptionController(profile, jobIndustry)));
        mainActivityViewModel.callRemoteProfile();

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // The help result, the menu entries and openNotification all use navController, so it must
        // be set before any of them run.
        navController = navHostFragment.getNavController();

        binding.rvMenus.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMenus.setAdapter(menuAdapter);
        // initMenus needs preferenceHelper and navController from above; building the menu now
        // also hides the shimmer.
        initMenus();
        getSocialMediaLinks();

        updateCheckerCallback = new UpdateCheckerCallback() {
            @Override
            public void onJobsHasUpdates() {
                initMenus();
            }

            @Override
            public void onMatchesHasUpdates() {
                initMenus();
            }

            @Override
            public void onApplicationStatusUpdated() {
                initMenus();
            }
        };
    }

    /**
     * Runs once the navigation host's first screen is up, so its listeners are set.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Only on a fresh start, so recreating the activity does not open the notification's
        // screen a second time.
        if (savedInstanceState == null && extras != null && extras.getString("notification_type") != null) {
            openNotification(extras.getString("notification_type"), extras);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // returning from the chat ends it (onResume would also follow the chat push's own start)
        isCrispChatActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    public void toggleDrawer() {
        // The drawer opens from the start edge; a tapped menu entry closes it the same way.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Loads the app settings (which store their flags in the preferences) and the member, and hands
     * them to the dashboard's listeners; the menu is rebuilt from the new flags. With
     * isShowLoading the menu shows its shimmer until the settings are back.
     */
    public void callAppSettingPresenter(boolean isShowLoading) {
        // The shimmer stays until initMenus runs in either settings reply below.
        if (isShowLoading) showMenuLoading(true);
        new AppSettingsPresenter(this, new AppSettingsPresenter.OnGetAppSettingsListener() {
            @Override
            public void onSuccessGetAppSettings(AppSettingsResponse response) {
                // A reply arriving while the activity is finishing is dropped, so the views and
                // listeners of a closing screen are left alone.
                if (isFinishing()) return;
                initMenus();
                // Menus are rebuilt first, so flags the settings stored reach the drawer before
                // the dashboard listener runs.
                if (onGetAppSettingListener != null) onGetAppSettingListener.onSuccessGetAppSetting(response);
            }

            @Override
            public void onFailedGetAppSettings(String message) {
                Log.d(TAG, "onFailedGetAppSettings: " + message);
                if (isFinishing()) return;
                // A failure still rebuilds the menu from the flags stored earlier, which also ends
                // the shimmer.
                initMenus();
                if (onGetAppSettingListener != null) onGetAppSettingListener.onFailedGetAppSetting();
            }

            @Override
            public void onAccountDeleted(String message) {
                // Confirming the dialog wipes the local data and restarts the app.
                if (!isFinishing()) Commons.displayMaterialAlertDialog(MainActivityV4.this, "", message, true, () -> restartAsNewUser());
            }
        });
        // The member is requested alongside the settings, and its reply reaches
        // onGetUserProfileListener on its own, in either order.
        new ProfileInfoPresenter(this).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                if (!isFinishing() && onGetUserProfileListener != null) onGetUserProfileListener.onSuccessGetUserProfile(memberItem);
            }

            @Override
            public void onFailedGetProfile(String message) {
                if (!isFinishing() && onGetUserProfileListener != null) onGetUserProfileListener.onFailedGetUserProfile(message);
            }
        });
    }

    /**
     * Stores the company's custom profile questions as the local custom fields, each answered from
     * the member's profile meta that the app settings call loaded. Every call reloads them.
     */
    public void callProfileSettingPresenter(boolean isRefresh) {
        new ProfileSettingsPresenter().getProfileSettings(new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> fields) {
                // May be null when no settings reply has filled it; then every answer is null.
                JSONObject meta = AppController.getInstance().profileMetaObject;
                // Old fields are deleted only after new ones arrive, so a failed call keeps the
                // stored set.
                profileViewModel.deleteProfileCustomField();
                for (ProfileSettingsField field : fields) {
                    // A field whose slug is in the meta gets that value as a string; a missing
                    // slug or missing meta gives null, not an empty string.
                    field.setAnswer(meta != null && meta.has(field.getSlug()) ? meta.optString(field.getSlug()) : null);
                    profileViewModel.insertProfileCustomField(field);
                }
            }

            @Override
            public void onFailedGetProfileSettings(String message) {
                Log.d(TAG, "onFailedGetProfileSettings: " + message);
            }
        });
    }

    /**
     * Opens what a tapped notification (or an inbox row) names; the extras go along to the screen
     * opened.
     */
    public void openNotification(String type, Bundle extras) {
        Log.d(TAG, "openNotification: " + type);
        // A null type throws here; onPostCreate checks for it, and other callers must too. Most
        // cases also read extras without a null check.
        switch (type) {
            case "show_link":
                if (extras.getString("notification_url") != null)
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", extras.getString("notification_url")));
                break;
            case "show_joblist":
                if (extras.getString("job_id") != null) {
                    // A job_id opens that job's detail; without one the job list is shown.
                    startActivity(new Intent(this, JobDetailActivity.class).putExtra("JOBID", extras.getString("job_id")));
                } else if (navController.getCurrentDestination().getId() != R.id.job_list2_fragment) {
                    // a tapped push has had the dashboard open the job list already
                    navController.navigate(R.id.job_list2_fragment);
                }
                break;
            case "new_matches":
            case "open_jobmatches":
                navController.navigate(R.id.job_matches_fragment);
                break;
            case "open_keywords":
                navController.navigate(R.id.job_alert_fragment);
                break;
            case "open_notifications":
                // With no listener set, the notification list is not opened.
                if (openNotificationListener != null) openNotificationListener.onOpenNotification();
                break;
            case "timesheet":
            case "open_timesheets":
                // extras may carry time_sheet_id, which makes timekeeping load that timesheet
                // first.
                openTimekeeping(extras);
                break;
            // These six types open the shift host with the extras and the worker's shift profile.
            // The assign_shift extra is true only for "assign_shift" and "job_offer".
            case "new_shift":
            case "assign_shift":
            case "job_offer":
            case "accepted_shift":
            case "cancel_shift":
            case "show_ondemand":
                // as the dashboard opens the shifts: with the worker's shift profile
                LiveDataUtil.observeOnce(mainActivityViewModel.profileLiveData(), profile -> startActivity(
                        new Intent(this, ShiftHostActivity.class).putExtras(extras)
                                .putExtra("profile", profile).putExtra("assign_shift", "assign_shift".equals(type) || "job_offer".equals(type))));
                break;
            case "manager_signature":
                startActivity(new Intent(this, ManagerSelectionActivity.class).putExtras(extras));
                break;
            case "onboarding":
            case "onboarding_new_status":
                startActivity(new Intent(this, OnBoardingHostActivity.class).putExtras(extras));
                break;
            case "new_chat":
            case "show_messages":
            case "crisp_message":
                // Set before the chat starts; onRestart clears it when the user comes back.
                isCrispChatActive = true;
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case "open_profile":
                openProfile();
                break;
            case "open_refer_friend":
                startActivity(new Intent(this, ReferAFriendActivity.class));
                break;
            case "show_resources":
                startActivity(new Intent(this, CareerResourcesActivity.class));
                break;
            default:
                // the dashboard is the screen for every other notification
                break;
        }
    }

    /**
     * Opens timekeeping; a pushed timesheet is loaded first and handed over as its time card, which
     * the timesheet list then opens.
     */
    private void openTimekeeping(Bundle extras) {
        // extras is null when the drawer opens timekeeping, which then skips the timesheet fetch.
        String timesheetId = extras != null ? extras.getString("time_sheet_id") : null;
        if (timesheetId == null) {
            openTimekeeping(extras, null);
            return;
        }
        // For a pushed timesheet the chain is: one timesheet value, then one user profile value,
        // then the activity starts.
        LiveDataUtil.observeOnce(mainActivityViewModel.getTimesheetDataLiveData(), timeCard -> openTimekeeping(extras, timeCard));
        mainActivityViewModel.getTimesheetDetail(timesheetId);
    }

    private void openTimekeeping(Bundle extras, TimeSheetData timeCard) {
        // Timekeeping starts only inside this observer, so never without a profile value.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), userProfile -> {
            Intent intent = new Intent(this, TimekeepingActivity.class);
            if (extras != null) intent.putExtras(extras);
            if (timeCard != null) intent.putExtra("time_card", timeCard);
            intent.putExtra("user_profile", userProfile);
            startActivity(intent);
        });
    }

    private void openProfile() {
        // is_new_user is true when the stored user's first name is null or empty.
        startActivity(new Intent(this, ProfileBaseActivity.class)
                .putExtra("is_new_user", user.getFirstName() == null || user.getFirstName().isEmpty())
                .putExtra("is_profile_page", true));
    }

    /**
     * One stored provider value picks the pay history list; any other value, or none, picks the
     * web view destination.
     */
    private void openMyPay() {
        // as on the dashboard: TempWorks pay history, otherwise Everee
        navController.navigate("tempworks".equals(preferenceHelper.getString("pay_history_provider"))
                ? R.id.pay_history_list : R.id.everee_webview);
    }

    /**
     * The drawer's entries, shown as the stored app settings allow.
     */
    private void initMenus() {
        // The list is rebuilt from scratch each time, so entries and labels follow the current
        // preferences; the dashboard entry always comes first.
        menus.clear();
        // Pops back to the existing dashboard, keeping it, rather than stacking a new copy.
        menus.add(new MenuEntry(getString(R.string.menu_dashboard), () -> navController.popBackStack(R.id.dashboard_fragment, false)));
        if (preferenceHelper.getBoolean("is_show_job_board")) {
            menus.add(new MenuEntry(badge(getString(R.string.menu_job_board), preferenceHelper.getBoolean("has_new_jobs")), () -> {
                // The new-jobs dot is cleared in preferences on tap, but the label keeps it until
                // the next rebuild; the matches entry works the same way.
                preferenceHelper.save("has_new_jobs", false);
                navController.navigate(R.id.job_list2_fragment);
            }));
        }
        menus.add(new MenuEntry(getString(R.string.menu_job_alerts), () -> navController.navigate(R.id.job_alert_fragment)));
        String matches = getString(R.string.menu_job_matches) + (matchesUnreadCount > 0 ? " (" + matchesUnreadCount + ")" : "");
        menus.add(new MenuEntry(badge(matches, preferenceHelper.getBoolean("has_new_matches")), () -> {
            preferenceHelper.save("has_new_matches", false);
            navController.navigate(R.id.job_matches_fragment);
        }));
        if (preferenceHelper.getBoolean("is_show_timesheet")) {
            // Passing null extras opens timekeeping without a timesheet.
            menus.add(new MenuEntry(getString(R.string.timekeeping_label), () -> openTimekeeping(null)));
        }
        if (preferenceHelper.getBoolean("is_show_my_pay_menu")) {
            menus.add(new MenuEntry(getString(R.string.my_pay_title), this::openMyPay));
        }
        String referLabel = preferenceHelper.getString("refer_us_menu");
        // A non-empty label stored in preferences replaces the default refer-a-friend title.
        menus.add(new MenuEntry(referLabel != null && !referLabel.isEmpty() ? referLabel : getString(R.string.refer_a_friend_title),
                () -> startActivity(new Intent(this, ReferAFriendActivity.class))));
        menus.add(new MenuEntry(getString(R.string.career_resources), () -> startActivity(new Intent(this, CareerResourcesActivity.class))));
        menus.add(new MenuEntry(getString(R.string.our_offices), () -> startActivity(new Intent(this, ContactsActivity.class))));
        menus.add(new MenuEntry(getString(R.string.help_title), () -> helpLauncher.launch(new Intent(this, HelpActivity.class))));
        menus.add(new MenuEntry(getString(R.string.my_profile), this::openProfile));
        // The whole list changed, so a full refresh is used.
        menuAdapter.notifyDataSetChanged();
        // Every rebuild ends the loading state, whoever started it.
        showMenuLoading(false);
    }

    private static String badge(String title, boolean hasNew) {
        // Appends a space and a bullet, so "Alerts" with new items reads "Alerts •".
        return hasNew ? title + " \u2022" : title;
    }

    private void showMenuLoading(boolean isLoading) {
        // Shimmer and list are shown one at a time, never together.
        binding.shimmerMenu.getRoot().setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.rvMenus.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows an icon for each social network the company has a link for; a tap opens the link.
     */
    private void getSocialMediaLinks() {
        // Hidden until a reply brings at least one link; a failed or empty reply leaves them
        // hidden.
        binding.llSocialMedia.setVisibility(View.GONE);
        binding.tvCheckUs.setVisibility(View.GONE);
        RetrofitRequest.getInstance(this).getApi().getSocialMediaLink("alumni_staffing").enqueue(new Callback<SocialMediaResponse>() {
            @Override
            public void onResponse(Call<SocialMediaResponse> call, Response<SocialMediaResponse> res) {
                if (isFinishing() || !res.isSuccessful() || res.body() == null || res.body().getData() == null) return;
                SocialMediaResponse.SocialMedia links = res.body().getData();
                // The single | evaluates every showLink, so each icon gets its visibility. ||
                // would stop after the first link found and leave the later icons unset.
                boolean any = showLink(binding.ivFb, links.getFacebook()) | showLink(binding.ivIg, links.getInstagram())
                        | showLink(binding.ivLinkedIn, links.getLinkedIn()) | showLink(binding.ivTwitter, links.getTwitter())
                        | showLink(binding.ivYoutube, links.getYoutube());
                binding.llSocialMedia.setVisibility(any ? View.VISIBLE : View.GONE);
                binding.tvCheckUs.setVisibility(any ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<SocialMediaResponse> call, Throwable t) {
                Log.d(TAG, "getSocialMediaLink: " + t.getMessage());
            }
        });
    }

    private boolean showLink(ImageView icon, String url) {
        // Null and empty URLs both hide the icon; the tap listener is set either way, and a hidden
        // icon takes no taps.
        boolean hasLink = url != null && !url.isEmpty();
        icon.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        icon.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        return hasLink;
    }

    /**
     * Clears everything of an account the server deleted and starts the app again, as a new user.
     */
    private void restartAsNewUser() {
        // Preferences, profile data and the user database are cleared before the relaunch, so the
        // new start reads none of the deleted account's data.
        preferenceHelper.clearPrefs();
        profileViewModel.clearData();
        AppController.getInstance().getDBAccess().clearUserData();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Relaunches the app's own launcher activity, asking to clear the current task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * One drawer row: its label and what a tap runs.
     */
    private static final class MenuEntry {
        final String title;
        final Runnable open;

        MenuEntry(String title, Runnable open) {
            this.title = title;
            this.open = open;
        }
    }

    private final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1 has a TextView as its root, which onBindViewHolder relies on when
            // casting itemView.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MenuEntry entry = menus.get(position);
            ((TextView) holder.itemView).setText(entry.title);
            holder.itemView.setOnClickListener(view -> {
                // The drawer is closed before the entry's action runs.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                entry.open.run();
            });
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }
    }

    /**
     * The implementation installed by onCreate rebuilds the drawer in every callback.
     */
    public interface UpdateCheckerCallback {
        void onJobsHasUpdates();

        void onMatchesHasUpdates();

        void onApplicationStatusUpdated();
    }

    public interface OpenNotificationListener {
        void onOpenNotification();
    }

    public interface AcceptOnDemandJobOfferListener {
        void onAcceptJobOffer(int status);
    }

    /**
     * Called after the drawer is rebuilt from a settings reply, or after a failed one.
     */
    public interface OnGetAppSettingListener {
        void onSuccessGetAppSetting(AppSettingsResponse response);

        void onFailedGetAppSetting();
    }

    /**
     * Gets the member requested by callAppSettingPresenter, or its error message.
     */
    public interface OnGetUserProfileListener {
        void onSuccessGetUserProfile(MemberItem memberItem);

        void onFailedGetUserProfile(String message);
    }
}
