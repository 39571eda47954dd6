/*
 * Builds one navigation host whose start screen depends on the launch extras. It also keeps shared
 * state that the hosted screens read and write directly through the static instance field.
 * onCreate must run before any screen touches instance, the bar buttons or profileViewModel. The
 * bar's buttons do no work of their own; they forward taps to whichever listener a screen has
 * registered. The extras bundle is read for flags and then also passed on as the start screen's
 * arguments.
 */
package com.lanletia.ui.fragments.rapid_deployment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;

import java.util.HashMap;

/**
 * Host of the on-demand (rapid deployment) screens, by its navigation graph. The intent picks the
 * first screen: reset_pin (PinActivity) the code step for the stored phone, then a new PIN whose
 * screen ends this host with RESULT_OK; profile (the dashboard's Shifts tile) the shift hub;
 * is_profile_page (HelpActivity, with the stored user_profile) the profile view, which reads its
 * arguments; nothing the email step of
 * sign-in. Its screens reach it through {@link #instance}: the worker's profile, the shift a push
 * named, offer counts, the device location, the bar's buttons and the listeners below.
 */
public class ShiftHostActivity extends AppCompatActivity {

    /** Told when the worker taps History on the hub. */
    public interface ShiftHistoryListener {
        void onShiftHistory();
    }

    /** Told when an offer was accepted or declined, so the accepted shifts reload. */
    public interface AcceptShiftOfferListener {
        void onAcceptShiftOffer();
    }

    /** Told when the worker taps Submit on the code step. */
    public interface OtpFragmentListener {
        void onSubmitOtp();
    }

    /** Told when the profile is stored on the device. */
    public interface StoreLocalProfileListener {
        void onStored();
    }

    /**
     * Assigned in onCreate, so when two hosts exist it names the one created last.
     */
    public static ShiftHostActivity instance;

    /**
     * Filled from the "profile" extra when present, and replaced by storeLocalProfile.
     */
    public Profile profile;
    public ProfileViewModel profileViewModel;
    /** The shift a push or the dashboard named, focused by the shift lists once. */
    public String shiftId;
    /**
     * Cleared to 0 by onSuccessAcceptDeclineJobOffer.
     */
    public int shiftOfferCount;
    /**
     * Read from the "assign_shift" extra, false when absent, and cleared once an offer is
     * answered.
     */
    public boolean hasJobOffer;
    public boolean hasShift;
    /**
     * Null until getCurrLocation obtains a known location. Later calls that find no location keep
     * the previous value.
     */
    public LatLng deviceLatLng;
    public boolean isFromApplyReferPage;
    public boolean isProfilePageOnly;
    /** The avatar the worker picked while registering, uploaded once the phone is verified. */
    public String imageFilePathFromRegistration;

    /**
     * Each listener is null until a screen sets it, and taps on its button are ignored while it is
     * null.
     */
    public ShiftHistoryListener shiftHistoryListener;
    public AcceptShiftOfferListener acceptShiftOfferListener;
    public OtpFragmentListener otpFragmentListener;

    private View btnProfile, btnHistory, btnSubmit;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and navigation host are built, so screens created from this point
        // on can already read it.
        instance = this;
        setContentView(R.layout.activity_shift_host);
        // Scoped to this activity, so the same view model survives a configuration change.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        btnProfile = findViewById(R.id.btn_profile);
        btnHistory = findViewById(R.id.btn_history);
        btnSubmit = findViewById(R.id.btn_submit);
        btnHistory.setOnClickListener(v -> {
            if (shiftHistoryListener != null) shiftHistoryListener.onShiftHistory();
        });
        // navController is assigned further down in onCreate, and a tap can only arrive after
        // onCreate returns.
        btnProfile.setOnClickListener(v -> navController.navigate(R.id.profile_view));
        btnSubmit.setOnClickListener(v -> {
            if (otpFragmentListener != null) otpFragmentListener.onSubmitOtp();
        });

        // Without extras an empty bundle is used, so getString gives null and getBoolean gives
        // false below.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        shiftId = extras.getString("shift_id");
        hasJobOffer = extras.getBoolean("assign_shift");
        isProfilePageOnly = extras.getBoolean("is_profile_page");
        if (extras.containsKey("profile")) profile = (Profile) extras.getSerializable("profile");

        // The host may already be in the layout or restored from saved state. Otherwise one is
        // added with commitNow, which runs synchronously, so getNavController on the next line has
        // a host that is attached.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        if (host == null) {
            host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_container, host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
        navController = host.getNavController();
        // On recreation the navigation controller restores its own graph and back stack, and
        // setting the graph again would reset them.
        if (savedInstanceState != null) return;

        NavGraph graph = navController.getNavInflater().inflate(R.xml.shift_nav_graph);
        // The checks run in this order: reset_pin wins over is_profile_page, which wins over the
        // presence of a profile. For example, an intent carrying both reset_pin and
        // is_profile_page opens the code step.
        if (extras.containsKey("reset_pin")) {
            User user = AppController.getInstance().getDBAccess().getUser();
            // The phone goes into extras before setGraph, so the code step receives it as an
            // argument. Without a stored user, no phone is added.
            if (user != null) extras.putString("phone_number", user.getPhone());
            graph.setStartDestination(R.id.otp_fragment);
        } else if (isProfilePageOnly) {
            graph.setStartDestination(R.id.profile_view);
        } else if (profile == null) {
            graph.setStartDestination(R.id.email_verification_fragment);
        } else {
            graph.setStartDestination(R.id.dashboard_fragment);
        }
        // The extras, including any phone_number added above, become the start destination's
        // arguments.
        navController.setGraph(graph, extras);
    }

    /** The hub's bar: profile and history. */
    public void showProfileBtn() {
        btnProfile.setVisibility(View.VISIBLE);
        btnHistory.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
    }

    /** The code step's bar: submit only. */
    public void showSubmitBtn() {
        btnProfile.setVisibility(View.GONE);
        btnHistory.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    public void showMsgDialog(String message) {
        // The callback passed to the dialog does nothing, so the dialog only shows the message.
        Commons.displayMaterialAlertDialog(this, "", message, true, () -> {
        });
    }

    /** Reads the device's last known location into deviceLatLng, when the app may. */
    public void getCurrLocation() {
        // Either fine or coarse permission is enough. With neither, the method returns quietly and
        // deviceLatLng keeps its value.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The listener is tied to this activity, so Play services drops it when the activity
        // stops. A null last location leaves deviceLatLng unchanged.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) deviceLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        });
    }

    /** The last offer was answered: nothing is pending any more. */
    public void onSuccessAcceptDeclineJobOffer() {
        hasJobOffer = false;
        shiftOfferCount = 0;
    }

    /**
     * Stores the worker's profile on the device (the row that is there is replaced), with the
     * answers to the company's custom questions and the industry, then tells the listener.
     */
    public void storeLocalProfile(Profile profile, HashMap<String, Object> usersMetaHash, String daysAvailable,
                                  String industryId, StoreLocalProfileListener listener) {
        // The in-memory profile is replaced at once, before any stored data changes.
        this.profile = profile;
        // The pending flag is stored as 1 or 0.
        UserProfile localProfile = new UserProfile(profile.getUserId(), profile.getFirstname(), profile.getLastname(),
                profile.getEmail(), profile.getPhone(), daysAvailable, "", profile.getAvatar(), profile.getResume(),
                profile.isPending() ? 1 : 0);
        // The currently stored row is read once. Copying its id onto the new object lets the
        // update target that row. With no stored row, the id stays as the constructor set it.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), stored -> {
            if (stored != null) localProfile.setId(stored.getId());
            profileViewModel.updateUserProfile(localProfile);

            // Custom answers are cleared and then rewritten from the map, so a key missing from
            // usersMetaHash disappears. Values go through String.valueOf, so a null value is
            // stored as "null".
            profileViewModel.deleteProfileCustomField();
            for (String key : usersMetaHash.keySet()) {
                ProfileSettingsField field = new ProfileSettingsField();
                field.setSlug(key);
                field.setAnswer(String.valueOf(usersMetaHash.get(key)));
                profileViewModel.insertProfileCustomField(field);
            }
            // A null or empty industryId leaves the stored industry untouched. Otherwise it is
            // replaced by an industry carrying only its id, with a null name.
            if (industryId != null && !industryId.isEmpty()) {
                JobIndustry industry = new JobIndustry();
                industry.setId(industryId);
                profileViewModel.deleteJobIndustry();
                profileViewModel.insertJobIndustry(industry);
            }
            // Called inside the observer, after all the write calls above have been issued.
            listener.onStored();
        });
    }
}
