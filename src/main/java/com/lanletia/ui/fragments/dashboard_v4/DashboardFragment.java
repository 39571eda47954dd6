/*
 * Runs the home dashboard screen: it builds a two-column grid of button tiles from feature flags
 * in preferences and server app settings, shows notification and onboarding cards, hosts the shift
 * widget with its map and device location, and listens to Firestore conversations for unread
 * counts. Control flows from onViewCreated, which installs callbacks on MainActivityV4.instance
 * and the messaging service and asks the activity for app settings. The settings callback calls
 * getOnDemandAccount, whose profile result rebuilds the tiles through initDashboardButtons and
 * starts the shift count, map and chat setup. Tile counters are addressed by tile id through
 * setDashboardButtonCounters, and the notification codes double as those ids. The tile list, the
 * inbox list filled by ConversationsController, and many preference keys are the state these paths
 * share. View access assumes onCreateView has inflated the binding and onViewCreated has set
 * navController and context.
 */
package com.lanletia.ui.fragments.dashboard_v4;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentHomeDashboardBinding;
import com.lanletia.databinding.FragmentShiftWidgetViewBinding;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.MyBounceInterpolator;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.Availability;
import com.lanletia.models.Company;
import com.lanletia.models.CrispSession;
import com.lanletia.models.DashboardButtonTile;
import com.lanletia.models.DashboardLabel;
import com.lanletia.models.Inbox;
import com.lanletia.models.MemberItem;
import com.lanletia.models.MoreJobs;
import com.lanletia.models.OnDemandLabel;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.LocationPresenter;
import com.lanletia.ui.fragments.CareerResourcesActivity;
import com.lanletia.ui.fragments.dashboard_v4.button_tiles.ButtonTileAdapter;
import com.lanletia.ui.fragments.dashboard_v4.network.DashboardViewModel;
import com.lanletia.ui.fragments.dashboard_v4.notifications.ConversationsController;
import com.lanletia.ui.fragments.dashboard_v4.shift_widget.ShiftWidgetView;
import com.lanletia.ui.fragments.dashboard_v4.viewmodels.ShiftWidgetViewModel;
import com.lanletia.ui.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.ui.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.ui.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.ui.job.job_detail.apply_now.view_models.ApplyNowSharedViewModel;
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;
import com.lanletia.ui.referral.ui.view.activity.ReferAFriendActivity;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;
import com.lanletia.ui.views.MainActivityV4;
import com.lanletia.ui.web_view.WebViewActivity;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DashboardFragment extends Fragment {

    private final static String TAG = "DashboardFragment";
    /**
     * Codes delivered by push notifications and passed to showNotificationMessage; several also
     * serve as tile ids. Conversation unread counts go to id 0 (the messages tile),
     * ON_DEMAND_NOTIFICATION 2 is the shifts tile, TIME_KEEPING_NOTIFICATION 3 the timekeeping
     * tile, SHIFT_FILLED 5 the job board tile and ASSIGNED_SHIFT 6 the pay tile, matching the
     * click switch in initDashboardTileAdapter.
     */
    public final static int ON_BOARDING_NOTIFICATION = 0;
    public final static int MESSAGE_NOTIFICATION = 1;
    public final static int ON_DEMAND_NOTIFICATION = 2;
    public final static int TIME_KEEPING_NOTIFICATION = 3;
    public final static int JOB_LIST_NOTIFICATION = 4;
    public final static int SHIFT_FILLED = 5;
    public final static int ASSIGNED_SHIFT = 6;
    public final static int JOB_OFFER = 7;
    public final static  int CANCEL_SHIFT = 8;

    /**
     * Inflated in onCreateView; every view lookup, the snackbar anchor and getDrawable go through
     * it, so none of them may run before onCreateView.
     */
    private FragmentHomeDashboardBinding binding;
    /**
     * Recreated by initShiftWidgetView on each onViewCreated; the permission callback and
     * initShiftWidgetMap hand the map fragment to it.
     */
    ShiftWidgetView shiftWidgetView;
    public NavController navController;
    /**
     * Snackbar from the first back press; a second press while it is still on screen finishes the
     * activity.
     */
    private Snackbar exitToast;
    /**
     * Taken from the binding root in onViewCreated and used by presenters, intents, toasts and the
     * permission callback.
     */
    private Context context;
    private User user;
    private PreferenceHelper preferenceHelper;
    /**
     * Created lazily by initNotificationAndOnBoardingWiggle so only one loop runs per view;
     * onDestroyView cancels it and sets it back to null so the next view starts a fresh one.
     */
    CountDownTimer notificationsAnimationCountDownTimer;
    private ProfileViewModel profileViewModel;
    private DashboardViewModel dashboardViewModel;
    private ShiftWidgetViewModel shiftWidgetViewModel;
    private ApplyNowSharedViewModel applyNowSharedViewModel;
    private SupportMapFragment mapFragment;

    /**
     * Defaults to true until onSuccessGetAppSetting replaces it; when false, initDashboardButtons
     * hides the job board from candidates whose profile is not pending.
     */
    private boolean isShowJobBoardToApprovedCandidates = true;
    private boolean isShowShiftToUnApprovedCandidates;
    /**
     * Starts as an empty label set so initDashboardButtons can read it when app settings fail or
     * have not arrived yet; each getter result is null-checked and built-in strings are used
     * instead.
     */
    private DashboardLabel dashboardLabel = new DashboardLabel();
    /**
     * Static so other screens can read it; set true just before the chat activity starts and reset
     * to false in onResume when the dashboard is visible again.
     */
    public static boolean isCrispChatActive;
    // defines the duration of the animation to be constant.
    private int shortAnimationDuration;
    /**
     * Turns Firestore conversation changes into Inbox entries, creates local notifications and
     * totals unread items for the notification card.
     */
    private ConversationsController conversationsController;
    /**
     * Shared with ConversationsController, which adds and updates entries in place; cleared on
     * pull-to-refresh and on each successful profile load so the Firestore listener can refill it.
     */
    private List<Inbox> inboxList;
    /**
     * Set by the job-offer acceptance callback and consumed once by the next pending-timesheet
     * count emission in initObservers.
     */
    private boolean isAcceptingJobOffer = false;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; the actual launch happens later from initShiftWidgetMap.
     */
    private final ActivityResultLauncher<String[]> accessFineLocationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        // A null or empty result does nothing. The first denied permission shows a
                        // toast, marks hasAlreadyShownToast so initShiftWidgetMap stops asking for
                        // this view, and returns before the map is set up; for example fine
                        // granted but coarse denied still leaves the map uninitialized.
                        if (result != null && result.size() > 0) {
                            for (String key : result.keySet()) {
                                Log.d("permission", key + " : " + result.get(key));
                                if (!result.get(key)) {
                                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
                                    hasAlreadyShownToast = true;
                                    return;
                                }
                            }
                            // All permissions were granted, initialize the map
                            shiftWidgetView.initSupportMapFragment(mapFragment);
                            // Reached only when every requested permission came back granted,
                            // after the map fragment is handed to the widget.
                            getDeviceCoordinates();
                        }
                    }
            );
    private final ActivityResultLauncher<Intent> chatActivityLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> result.getResultCode()
            );
    /**
     * Reset to false in onViewCreated, so after a denial the permission prompt is not offered
     * again until the view is recreated.
     */
    private boolean hasAlreadyShownToast;
    /**
     * Backing list of buttonTileAdapter; tiles are looked up by id, not by position, because
     * positions shift with which features are enabled.
     */
    private List<DashboardButtonTile> dashboardButtonTiles;
    private ButtonTileAdapter buttonTileAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Display size is recorded before any view of this fragment is inflated.
        BasicUtils.initDefaultDisplaySize(context);
    }

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Profile and dashboard view models are scoped to this fragment, while the shift widget
        // and apply-now view models come from the activity and so are shared with other fragments
        // of the same activity.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        shiftWidgetViewModel = new ViewModelProvider(requireActivity()).get(ShiftWidgetViewModel.class);
        applyNowSharedViewModel = new ViewModelProvider(requireActivity()).get(ApplyNowSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_dashboard,container,false);
        View view = binding.getRoot();

        return view;
    }

    /**
     * Only fine location is checked here. If it is denied and no denial was seen for this view,
     * fine and coarse are requested and the launcher callback finishes the setup; otherwise
     * coordinates are read and the map is handed to the widget right away.
     */
    private void initShiftWidgetMap() {
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_office_loc));

        // Check for missing permissions
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            // Request permissions
            if(!hasAlreadyShownToast) {
                accessFineLocationPermissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
            }
        } else {
            // Permissions are granted, initialize the map
            getDeviceCoordinates();
            shiftWidgetView.initSupportMapFragment(mapFragment);
        }
    }

    /**
     * Publishes device coordinates to shiftWidgetViewModel in two steps: a cached GPS fix
     * immediately if one exists, then a fresh high-accuracy fix when it arrives, so the widget may
     * receive two values in a row. Returns without either when neither location permission is
     * granted.
     */
    private void getDeviceCoordinates() {
        Log.d("ShiftWidgetView", "getDeviceCoordinates()");
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the GPS provider's cache is consulted; it is null when no fix has been stored, and
        // then only the fresh request below supplies coordinates.
        Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnownLocation != null) {
            LatLng lastKnownCoordinates = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            Log.d("ShiftWidgetView", "LastKnownLocation: " + lastKnownCoordinates);
            shiftWidgetViewModel.setDeviceCoordinates(lastKnownCoordinates);
        }

        // The inline token never reports cancellation, so this request is not cancelled from here
        // and runs until the location service completes it.
        fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, new CancellationToken() {
            @Override
            public CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener onTokenCanceledListener) {
                Log.d("ShiftWidgetView", "onCanceledRequested");
                return new CancellationTokenSource().getToken();
            }

            @Override
            public boolean isCancellationRequested() {
                return false;
            }
        }).addOnSuccessListener(location -> {
            Log.d("ShiftWidgetView","Success Getting fresh location");
            // getCurrentLocation can complete successfully with a null location when no fix could
            // be obtained, so null results are ignored.
            if(location != null) {
                LatLng latLngCoordinates = new LatLng(location.getLatitude(), location.getLongitude());
                Log.d("ShiftWidgetView", "Distribute the device lat and lng:" + latLngCoordinates.longitude + "//" + latLngCoordinates.latitude);
                shiftWidgetViewModel.setDeviceCoordinates(latLngCoordinates);
            }
        });
    }

    /**
     * Builds a new widget each time and wires it to the included layout, navController and both
     * view models; onViewCreated sets navController before calling this.
     */
    private void initShiftWidgetView() {
        shiftWidgetView = new ShiftWidgetView();
        // Bind the layout inside shiftWidget
        FragmentShiftWidgetViewBinding viewBinding = binding.shiftWidget;
        shiftWidgetView.initViews(this, viewBinding, navController, shiftWidgetViewModel, profileViewModel, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // navController and context must be set before initShiftWidgetView and the listeners
        // below, which use both.
        navController = Navigation.findNavController(view);
        context = binding.getRoot().getContext();

        shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        conversationsController = new ConversationsController(context);
        user = AppController.getInstance().getDBAccess().getUser();
        preferenceHelper = AppController.getInstance().preferenceHelper;
        inboxList = new ArrayList<>();
        hasAlreadyShownToast = false;
        initShiftWidgetView();

        // When the user has a first name but no on-demand user id stored yet, the member record is
        // fetched; the member observer in initObservers stores the id and closes the progress
        // dialog opened here.
        String userId = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        if ((user.getFirstName() != null) && (!user.getFirstName().isEmpty()) && (userId == null || userId.isEmpty())) {
            Log.d(TAG, "GETTING ON DEMAND USER ID USING THE MEMBER USER ID!!!!!!--------------------");
            Commons.showProgressDialog(context,getString(R.string.please_wait));
            dashboardViewModel.callMemberItemRepository();
        }

        binding.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        binding.ivHamburger.setColorFilter(BasicUtils.getToolbarIconColor());
        binding.cardNotificationV2.setStrokeColor(BasicUtils.getToolbarColor());
        binding.ivHamburger.setOnClickListener(v -> {
            // The drawer belongs to the host activity, reached through its static instance.
            MainActivityV4.instance.toggleDrawer();
        });

        binding.ivCloseNotification.setOnClickListener(v -> {
            binding.cardNotificationV2.setVisibility(View.GONE);
            // Closing hides the card and saves totalUnread plus one under notification_count; with
            // 3 unread, 4 is saved and totalUnread stays 4 until initDisplayingNotificationCard
            // recomputes it.
            totalUnread++;
            Log.d("notification_count","Total unread: "+totalUnread);
            preferenceHelper.save("notification_count",totalUnread);
        });

        binding.cardNotificationV2.setOnClickListener(v -> openNotifications());

        binding.ivNotification.setOnClickListener(v -> openNotifications());

        // Lets the host activity open the notifications screen through this fragment's
        // navController.
        MainActivityV4.instance.openNotificationListener = () -> openNotifications();

        binding.tvWelcome.setText(getString(R.string._welcome) + "!");

        // The messaging service holds one static listener, replaced on every onViewCreated.
        // isAdded guards against pushes arriving while the fragment is detached. CANCEL_SHIFT has
        // no case in showNotificationMessage, so its job-offer refresh happens here.
        LanleTiaMessagingService.pushNotificationListener = notificationCode -> {
            Log.d(TAG, "notification listener type: " + notificationCode);
            if (isAdded()) {
                initDisplayingNotificationCard();
                showNotificationMessage(notificationCode,true);

                if(notificationCode == CANCEL_SHIFT) {
                    getJobOffers();
                }
            }
        };

        MainActivityV4.instance.acceptOnDemandJobOfferListener = slotStartTime -> {
            // A value of 1 also refreshes the pending timesheet count; in every case the flag is
            // set so the next count emission is treated as coming from an accepted offer, and job
            // offers are reloaded. onDestroyView clears this listener.
            if(slotStartTime == 1) {
                getTimeSheet();
            }
            this.isAcceptingJobOffer = true;
            getJobOffers();
        };

        binding.tvWelcome.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // listen to 'back' button and close the app when it is pressed twice
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(
                true
        ) {
            @Override
            public void handleOnBackPressed() {
                // The first press shows a centered snackbar; a press while that snackbar is still
                // shown finishes the activity, so two presses within its short duration exit the
                // app.
                if ((exitToast != null) && (exitToast.getView().isShown())) {
                    MainActivityV4.instance.finish();
                } else {
                    exitToast = Snackbar.make(binding.getRoot(), R.string.press_again_to_exit, Snackbar.LENGTH_SHORT);
                    TextView tv = (TextView) exitToast.getView().findViewById(R.id.snackbar_text);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    exitToast.show();
                }
            }
        };
        // Bound to the view lifecycle owner, so the callback is removed when this view is
        // destroyed and a recreated view registers its own.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                onBackPressedCallback
        );

        // Installs the profile listener here so it is in place before onResume asks the activity
        // for the user profile.
        initNotifications();
        // The result comes back through onGetAppSettingListener installed below, which then drives
        // the tile rebuild.
        MainActivityV4.instance.callAppSettingPresenter(true);

        binding.swipeLayout.setOnRefreshListener(() -> {
            // Refresh repeats the startup requests; the spinner is stopped by the on-demand
            // profile, shift count or job count error callbacks, not here. Resetting messageCount
            // and clearing the inbox lets later snapshots refill it.
            MainActivityV4.instance.callAppSettingPresenter(true);
            callOnBoardingPresenter();

            LiveDataUtil.observeOnce(profileViewModel.getUserProfile(),userProfile -> {
                dashboardViewModel.initCrispSessionChecker(userProfile);
            });

            messageCount = 0;
            inboxList.clear();
        });

        MainActivityV4.instance.onGetAppSettingListener = new MainActivityV4.OnGetAppSettingListener() {
            @Override
            public void onSuccessGetAppSetting(AppSettingsResponse response) {
                if (isAdded()) {
                    // Labels and the two visibility flags are stored before getOnDemandAccount,
                    // because initDashboardButtons reads them when the profile arrives. The
                    // unapproved-shift flag is also persisted for other screens.
                    dashboardLabel = response.getDashboardLabel();
                    isShowShiftToUnApprovedCandidates = response.isShowShiftToUnApprovedCandidates();
                    isShowJobBoardToApprovedCandidates = response.isShowJobBoardToApprovedCandidates();
                    preferenceHelper.save("is_show_shift_to_unapproved_candidates",isShowShiftToUnApprovedCandidates);

                    getOnDemandAccount();

                    binding.ivProfile.setColorFilter(BasicUtils.getToolbarIconColor());
                    binding.ivProfile.setOnClickListener(view -> {
                        openCandidateProfile();
                    });
                    dashboardViewModel.initGroupTopics();
                    // When profile registration is forced, the reminder dialog is configured
                    // without its later button.
                    initProfileReminderDialog(!response.getForceProfileRegistration());
                }
            }

            @Override
            public void onFailedGetAppSetting() {
                if (isAdded()) {
                    // Without settings the tiles are still built, treating the profile as pending
                    // and passing no profile, so the pay tile's profile-based condition cannot
                    // hold.
                    initDashboardButtons(true, null);
                }
            }
        };

        // The tile list and adapter are created before the observers, because several observers
        // call setDashboardButtonCounters on that list.
        initDashboardTileAdapter();
        initObservers();

        if (MainActivityV4.instance.isRedirectToJobPage) {
            // A one-shot redirect: the flag is cleared before navigating so it fires only once.
            MainActivityV4.instance.isRedirectToJobPage = false;
            showJobList();
        }
    }

    /**
     * Every observer here uses the view lifecycle owner, so they stop with the view and are added
     * again for the next one.
     */
    private void initObservers() {
        //Get the pending timesheets count
        dashboardViewModel.timesheetPendingCountLiveData().observe(getViewLifecycleOwner(), count -> {
            if (this.isAdded()) {
                //On T&A when Assign shift notify the appropriate counter.
                if (isAcceptingJobOffer) {
                    isAcceptingJobOffer = false;
                    preferenceHelper.save("com.lanletia.alumnihealthcare_time_keeping_count", 1);
                    showNotificationMessage(TIME_KEEPING_NOTIFICATION, false);
                }
                // The count goes to the timekeeping tile (id 3); nothing changes if that tile is
                // not in the list.
                setDashboardButtonCounters(TIME_KEEPING_NOTIFICATION, count);
            }
        });

        dashboardViewModel.getMemberItemMutableLiveData().observe(getViewLifecycleOwner(), memberItem -> {
            if (isAdded()) {
                Commons.hideProgressDialog();
                // The connected user id is preferred; when it is null or empty the member's own
                // user id is stored under the same key instead.
                if (memberItem.getConnectedUserId() != null && !memberItem.getConnectedUserId().isEmpty()) {
                    Log.d(TAG, "Success getting ondemand user id using member user id and the ondemand user id is: " + memberItem.getConnectedUserId());
                    preferenceHelper.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", memberItem.getConnectedUserId());
                } else {
                    Log.d(TAG, "Connected user id is null or empty we will used the member user id: " + memberItem.getUserId());
                    preferenceHelper.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", memberItem.getUserId());
                }

                Log.d(TAG, "UPDATING USER PROFILE ROOMDB OBJECT...");
                // Days are joined with a trailing comma and times as start,end: days Mon and Tue
                // with 08:00 to 17:00 give "Mon,Tue," and "08:00,17:00"; with no availability both
                // stay empty strings.
                StringBuilder daysAvailable = new StringBuilder();
                String startTimeEndTime = "";
                Availability availability = memberItem.getAvailability();
                if (availability != null) {
                    if (availability.getDays() != null) {
                        for (String day : availability.getDays()) {
                            daysAvailable.append(day).append(",");
                        }
                    }

                    if (availability.getStartTime() != null) {
                        startTimeEndTime = availability.getStartTime() + "," + availability.getEndTime();
                    }
                }
                // The user id is read back from the key saved just above, and the pending flag is
                // stored as 1 or 0.
                UserProfile userProfile = new UserProfile(preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id"), memberItem.getFirstName(), memberItem.getLastName(), memberItem.getEmail(), memberItem.getPhone(), daysAvailable.toString(), startTimeEndTime, memberItem.getAvatar(), memberItem.getResume(), (memberItem.isPending() ? 1 : 0));
                profileViewModel.updateUserProfile(userProfile);
                // The stored profile now matches the server copy, so the apply-now flags for a
                // changed resume and avatar are cleared.
                applyNowSharedViewModel.markResumeAsChanged(false);
                applyNowSharedViewModel.markAvatarAsChanged(false);
            }
        });

        dashboardViewModel.getIsOpenCrispMessage().observe(getViewLifecycleOwner(), isOpenCrispMessage -> {
            // When the view model signals that the chat session is ready, the progress dialog from
            // initCrispChat is closed and chat is opened with the current local profile.
            Commons.hideProgressDialog();
            if (isOpenCrispMessage) {
                LiveDataUtil.observeOnce(profileViewModel.getUserProfile(),this::openCrispChat);
            }
        });

        dashboardViewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessage -> {
            if (isAdded()) {
                Commons.hideProgressDialog();
                Toast.makeText(context, errorMessage + "\n\n while getting shift user id: " + errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

        dashboardViewModel.getJobsCount().observe(getViewLifecycleOwner(), count -> {
            if (isAdded()) {
                // The job count is shown only when the is_show_job_board preference is true and
                // the count is positive; a zero count leaves the job tile's previous counter.
                if (preferenceHelper.getBoolean("is_show_job_board") && count > 0) {
                    setDashboardButtonCounters(SHIFT_FILLED, count);
                }
            }
        });

        dashboardViewModel.getJobCountErrorMessage().observe(getViewLifecycleOwner(), errorMessage -> {
            // A failed job count only ends the pull-to-refresh spinner.
            if (isAdded() && binding.swipeLayout.isRefreshing()) {
                binding.swipeLayout.setRefreshing(false);
            }
        });

    }

    private void initDashboardTileAdapter() {
        dashboardButtonTiles = new ArrayList<>();
        // Clicks dispatch on tile id: 0 opens chat, 1 referral, 2 shifts, 3 timekeeping, 4 career
        // resources, 5 job list and 6 pay.
        buttonTileAdapter = new ButtonTileAdapter(dashboardButtonTiles, buttonTile -> {
            switch (buttonTile.getId()) {
                case 0:
                    LiveDataUtil.observeOnce(profileViewModel.getUserProfile(),userProfile -> {
                        initCrispChat(context,userProfile);
                    });
                    break;

                case 1:
                    openReferUsPage();
                    break;

                case 2:
                    initShiftsPage();
                    break;

                case 3:
                    openTimeSheet();
                    break;

                case 4:
                    startActivity(new Intent(context, CareerResourcesActivity.class));
                    break;

                case 5:
                    showJobList();
                    break;
                case 6:
                    openMyPayPage();
                    break;
            }
        });
        // Two tiles per row.
        binding.rvButtons.setLayoutManager(new GridLayoutManager(context,2));
        binding.rvButtons.setAdapter(buttonTileAdapter);
    }

    private void initDashboardButtons(boolean isProfilePending, Profile profile) {
        // Each tile flag needs both network access and its own preference, so while offline every
        // tile is hidden.
        boolean isNetworkAvailable = BasicUtils.isNetworkAvailable();
        boolean isShowMessage = isNetworkAvailable && preferenceHelper.getBoolean("is_show_dashboard_message");
        boolean isShowReferrals = isNetworkAvailable && preferenceHelper.getBoolean("is_show_dashboard_referrals");
        boolean isShowJobBoard = isNetworkAvailable && preferenceHelper.getBoolean("is_show_dashboard_job");
        boolean isShowShift = isNetworkAvailable && preferenceHelper.getBoolean("is_show_dashboard_shift");
        boolean isShowTimeKeeping = isNetworkAvailable && preferenceHelper.getBoolean("is_show_timesheet");
        boolean isShowMyPayDashboard = isNetworkAvailable && preferenceHelper.getBoolean("is_show_my_pay_dashboard");
        String dashboardMyPayLabel = "";
        // A custom pay label is used only when present and non-empty; the chosen text is saved so
        // other screens show the same label.
        if (dashboardLabel.getMyPayLabel() != null && !dashboardLabel.getMyPayLabel().getLabel().isEmpty()) {
            dashboardMyPayLabel = dashboardLabel.getMyPayLabel().getLabel();
        } else {
            dashboardMyPayLabel = getString(R.string.my_pay);
        }
        preferenceHelper.save("dashboard_my_pay_label",dashboardMyPayLabel);

        Log.d("display_job_board",
                "isShowJobBoard: "+isShowJobBoard+
                        "\nisShowShift: "+isShowShift+
                        "\nisShowTimeKeeping: "+isShowTimeKeeping+
                        "\nisShowMessage: "+isShowMessage+
                        "\nisShowReferrals: "+isShowReferrals+
                        "\nisShowJobBoardToApprovedCandidates:"+isShowJobBoardToApprovedCandidates+
                        "\nisShowShiftToUnApprovedCandidates: "+isShowShiftToUnApprovedCandidates+
                        "\nisPending: "+isProfilePending
                        +"\nisShowMyPayDashboard: "+isShowMyPayDashboard
        );

        // When the settings hide the job board from approved candidates and this profile is not
        // pending, the board is turned off here and the false value is persisted.
        if(isShowJobBoard && !isShowJobBoardToApprovedCandidates && !isProfilePending){
            isShowJobBoard = false;
            preferenceHelper.save("is_show_job_board",isShowJobBoard);
        }

        // is_non_on_demand_client is true only when shifts are shown, the profile is pending and
        // unapproved candidates may not see shifts; shown, pending and allowed gives false, while
        // shown, pending and not allowed gives true.
        if (isShowShift) {
            if (isShowShiftToUnApprovedCandidates && isProfilePending) {
                preferenceHelper.save("is_non_on_demand_client", false);
            } else {
                preferenceHelper.save("is_non_on_demand_client", isProfilePending);
            }
        } else {
            preferenceHelper.save("is_non_on_demand_client", false);
        }

        // Clearing first lets the method run again after each settings or profile load without
        // duplicating tiles; tiles are then appended in a fixed order.
        dashboardButtonTiles.clear();
        buttonTileAdapter.notifyDataSetChanged();

        if (isShowMessage) {
            // Label and icon fall back independently: a configured label with no icon keeps the
            // built-in drawable, and the null icon string is passed to the tile.
            String messagesLabel = dashboardLabel.getMessagesLabel() != null && !dashboardLabel.getMessagesLabel().getLabel().isEmpty() ? dashboardLabel.getMessagesLabel().getLabel() : getString(R.string.messages);
            String messagesIcon = dashboardLabel.getMessagesLabel() != null && dashboardLabel.getMessagesLabel().getIcon() != null ? dashboardLabel.getMessagesLabel().getIcon() : null;
            dashboardButtonTiles.add(new DashboardButtonTile(0, getDrawable(R.drawable.messages_icon), messagesIcon, 0, messagesLabel));
        }

        if (isShowReferrals) {
            String referUsLabel = dashboardLabel.getReferUsLabel() != null && !dashboardLabel.getReferUsLabel().getLabel().isEmpty() ? dashboardLabel.getReferUsLabel().getLabel() : getReferAFriendText();
            String referUsIcon = dashboardLabel.getReferUsLabel() != null && dashboardLabel.getReferUsLabel().getIcon() != null ? dashboardLabel.getReferUsLabel().getIcon() : null;
            dashboardButtonTiles.add(new DashboardButtonTile(1, getDrawable(R.drawable.refer_us_icon), referUsIcon, 0, referUsLabel));
        }

        if (isShowShift) {
            String onDemandLabel = getString(R.string._shift);
            Drawable onDemandDrawable = getDrawable(R.drawable.ondemand_icon);
            String icon = null;
            if (dashboardLabel.getOnDemandLabel() != null) {
                OnDemandLabel onDemand = dashboardLabel.getOnDemandLabel();
                // The raw singular and plural labels are persisted as received, even when null or
                // empty, before the capitalization below.
                preferenceHelper.save("dashboard_shifts_label",onDemand.getLabel());
                preferenceHelper.save("dashboard_shifts_plural_label", onDemand.getLabelPlural());

                if ((onDemand.getLabel() != null) && (!onDemand.getLabel().isEmpty())) {
                    onDemandLabel = onDemand.getLabel();
                    // Only the displayed label is capitalized, so "shift" becomes "Shift" on the
                    // tile while the saved preference keeps the original.
                    if (Character.isLowerCase(onDemandLabel.charAt(0))) {
                        onDemandLabel = Character.toUpperCase(onDemandLabel.charAt(0)) + onDemandLabel.substring(1);
                    }
                }

                if ((onDemand.getIcon() != null) && (!onDemand.getIcon().isEmpty())) {
                    icon = onDemand.getIcon();
                }
            }
            dashboardButtonTiles.add(new DashboardButtonTile(2, onDemandDrawable, icon, 0, onDemandLabel));
        }

        if(isShowJobBoard) {
            // The job count request starts whenever the tile is built; its result reaches the tile
            // through the getJobsCount observer.
            requestJobList();
            String jobBoardLabel = getString(R.string.job_list);
            Drawable jobBoardDrawable = getDrawable(R.drawable.jobs_icon);
            String icon = null;
            if(dashboardLabel.getMoreJobs() != null) {
                MoreJobs moreJobs = dashboardLabel.getMoreJobs();
                if((moreJobs.getLabel() != null) && (!moreJobs.getLabel().isEmpty())) {
                    jobBoardLabel = moreJobs.getLabel();
                }
                if((moreJobs.getIcon() != null) && (!moreJobs.getIcon().isEmpty())) {
                    icon = moreJobs.getIcon();
                }
            }
            dashboardButtonTiles.add(new DashboardButtonTile(SHIFT_FILLED, jobBoardDrawable, icon,0, jobBoardLabel));
        }

        if (isShowTimeKeeping) {
            // addTimekeepingTile skips the add if id 3 is already present, and getTimeSheet loads
            // the pending count for it.
            addTimekeepingTile();
            getTimeSheet();
        }

        if (isShowMyPayDashboard) {
            // A null profile yields an empty worker id. Because && binds tighter than ||, the tile
            // appears when the ats preference equals the fixed provider string and a profile
            // exists, or when the worker id is non-empty; with no profile neither holds.
            String evereeWorkerId = profile != null ? profile.getEvereeWorkerId() : "";
            if (Objects.equals(preferenceHelper.getString("ats"), "tempworks") && profile != null || (evereeWorkerId != null && !evereeWorkerId.isEmpty())) {
                // myPayLabel holds the configured icon, while dashboardMyPayLabel from above
                // supplies the text.
                String myPayLabel = dashboardLabel.getMyPayLabel() != null && dashboardLabel.getMyPayLabel().getIcon() != null ? dashboardLabel.getMyPayLabel().getIcon() : null;
                dashboardButtonTiles.add(new DashboardButtonTile(ASSIGNED_SHIFT, getDrawable(R.drawable.my_pay_icon), myPayLabel, 0,dashboardMyPayLabel));
            }
        }
    }

    /**
     * Can be called repeatedly: it returns early when a tile with id 3 exists, and otherwise
     * appends the tile and notifies the whole adapter.
     */
    private void addTimekeepingTile() {
        String timekeepingLabel = dashboardLabel.getTimeKeepingLabel() != null && !dashboardLabel.getTimeKeepingLabel().getLabel().isEmpty() ? dashboardLabel.getTimeKeepingLabel().getLabel() : getString(R.string.timekeeping);
        String timekeepingIcon = dashboardLabel.getTimeKeepingLabel()!= null && dashboardLabel.getTimeKeepingLabel().getIcon() != null ? dashboardLabel.getTimeKeepingLabel().getIcon() : null;
        for (int index = 0; index < dashboardButtonTiles.size(); index++) {
            if(dashboardButtonTiles.get(index).getId() == 3) {
                return;
            }
        }

        dashboardButtonTiles.add(new DashboardButtonTile(3, getDrawable(R.drawable.time_keeping_icon), timekeepingIcon,0, timekeepingLabel));
        buttonTileAdapter.notifyDataSetChanged();
    }

    /**
     * Updates only the first tile with the given id and redraws that position; counts for tiles
     * not currently in the list, such as those arriving before the tiles are built, are dropped.
     */
    private void setDashboardButtonCounters(int id, int counter) {
        for (int index = 0; index < dashboardButtonTiles.size(); index++) {
            DashboardButtonTile tempTile = dashboardButtonTiles.get(index);
            if (tempTile.getId() == id) {
                tempTile.setCount(counter);
                buttonTileAdapter.notifyItemChanged(index);
                break;
            }
        }
    }

    private void openReferUsPage() {
        // Uses the staffing referral web page when it is both allowed and configured, otherwise
        // the built-in referral screen.
        boolean allowStaffing = preferenceHelper.getBoolean("allow_staffing_referral_url");
        boolean isContain = preferenceHelper.contains("staffing_referral_url");

        if (allowStaffing && isContain) {
            String staffingUrl = preferenceHelper.getString("staffing_referral_url");
            Intent intent = new Intent(context, WebViewActivity.class);

            if (!staffingUrl.contains("http://") && !staffingUrl.contains("https://")) {
                staffingUrl = "http://" + staffingUrl;
            }

            // Each user field is included only when non-empty, and only the fields after email
            // carry a leading ampersand.
            String encodedEmail = user.getEmail() == null || user.getEmail().isEmpty()?"":"ambassador[email]=" + user.getEmail();
            String encodedFirstName = user.getFirstName() == null || user.getFirstName().isEmpty()?"":"&ambassador[first_name]=" + user.getFirstName();
            String encodedLastName = user.getLastName() == null || user.getLastName().isEmpty()?"":"&ambassador[last_name]=" + user.getLastName();
            String encodedPhone = user.getPhone() == null || user.getPhone().isEmpty()?"":"&ambassador[phone]=" + user.getPhone();
            String newWebUrl;
            if (staffingUrl.contains("secure_token")) {
                newWebUrl = staffingUrl + "&" + encodedEmail+encodedFirstName+encodedLastName+encodedPhone;
            } else {
                newWebUrl = staffingUrl + "?" + encodedEmail+encodedFirstName+encodedLastName + encodedPhone;
            }

            Log.d(TAG, "staffing url: " + newWebUrl);
            intent.putExtra("web_url", newWebUrl);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, ReferAFriendActivity.class));
        }
    }

    private Drawable getDrawable(int icon){
        // Resolves drawables with the binding's context, so it works only while the view exists.
        return ContextCompat.getDrawable(binding.getRoot().getContext() ,icon);
    }

    boolean isNotificationShown = false;
    /**
     * Total unread items last computed by initDisplayingNotificationCard, also bumped when the
     * card is closed.
     */
    int totalUnread = 0;
    private void initNotificationAndOnBoardingWiggle() {
        //Repeats the shake animation of the notification/onboarding labels every 10 seconds
        Log.d("bell_counter","initNotificationAndOnBoardingWiggle");
        Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        isNotificationShown = binding.cardNotificationV2.getVisibility() == View.VISIBLE;

        // The timer is created only once per view; later calls only refresh isNotificationShown.
        if (notificationsAnimationCountDownTimer == null) {
            Log.d("bell_counter","init bell notification counter");
            notificationsAnimationCountDownTimer = new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    if(isAdded()) {
                        // Restarting from onFinish makes the 10-second countdown loop; the loop
                        // ends when onDestroyView cancels it or when the fragment is no longer
                        // added and the restart is skipped.
                        notificationsAnimationCountDownTimer.start();
                        boolean isOnboardingVisible = binding.cardOnboardingV2.getVisibility() == View.VISIBLE;
                        isNotificationShown = binding.cardNotificationV2.getVisibility() == View.VISIBLE;
                        if(isNotificationShown) {
                            binding.tvNotificationLabel.startAnimation(animShake); //starts animating the notification bar
                        }
                        if (isOnboardingVisible) {
                            binding.tvOnboardingLabel.startAnimation(animShake); //starts animating the onboarding bar
                        }
                    }
                }
            }.start();

            // When the card is already visible, the first shake runs after half a second instead
            // of waiting the full ten seconds.
            if(isNotificationShown) {
                new Handler().postDelayed(() -> binding.tvNotificationLabel.startAnimation(animShake), 500);
            }
        }
    }

    /**
     * Set by the profile listener in initNotifications and passed to the notifications screen;
     * initNotificationListener may trim it in place.
     */
    private List<String> listOfGroups;
    private void openNotifications() {
        if(isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_of_group", (ArrayList<String>) listOfGroups);
            navController.navigate(R.id.action_dashboard_fragment_to_notificationsFragment, bundle);
        }
    }

    private void initShiftsPage() {
        // With a stored on-demand user id the profile is fetched and the shift screen opened;
        // without one the user is sent to complete their profile.
        String onDemandUserId = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        if ((onDemandUserId != null) && (!onDemandUserId.isEmpty())) {
            getAccount(false);
        } else {
            openCandidateProfile();
        }
    }

    private void toggleVisibleAnimation(View view) {
        // Plays the bounce animation once on the given view, used when the onboarding card
        // appears.
        Animation bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
        bounceAnimation.setInterpolator(interpolator);

        view.startAnimation(bounceAnimation);

        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initNotifications() {
        Log.d(TAG, "initNotifications: ");
        // Installs the activity's profile callback; on success it builds the Firestore participant
        // groups and restarts the conversation listener, on failure it shows a toast.
        MainActivityV4.instance.onGetUserProfileListener = new MainActivityV4.OnGetUserProfileListener() {

            @Override
            public void onSuccessGetUserProfile(MemberItem memberItem) {
                if (isAdded()) {
                    listOfGroups = new ArrayList<>();
                    // A user with an email matches "all" and their email; without one only
                    // "anonymous" is used. The member's own groups are appended in both cases.
                    if ((user.getEmail() != null) && (!user.getEmail().isEmpty())) {
                        listOfGroups.add("all");
                        listOfGroups.add(user.getEmail());
                    } else {
                        listOfGroups.clear();
                        listOfGroups.add("anonymous");
                    }

                    if ((memberItem.getGroups() != null) && (!memberItem.getGroups().isEmpty())) {
                        listOfGroups.addAll(memberItem.getGroups());
                    }

                    // The connected id replaces the local user id in the crash report key when
                    // present.
                    String lanleTiaUserId = user.userID;
                    if ((memberItem.getConnectedUserId() != null) && (!memberItem.getConnectedUserId().isEmpty())) {
                        lanleTiaUserId = memberItem.getConnectedUserId();
                    }
                    AppController.getInstance().setCrashlyticsCustomKey("user_id", lanleTiaUserId);
                    AppController.getInstance().setCrashlyticsCustomKey("user_email", memberItem.getEmail());

                    // The inbox is cleared before the new listener fills it again from its first
                    // snapshot.
                    messageCount = 0;
                    inboxList.clear();
                    initNotificationListener(listOfGroups);
                    binding.ivNotification.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailedGetUserProfile(String response) {
                if (isAdded()) {
                    Toast.makeText(context, "User profile, " + response, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    ListenerRegistration messageListener;
    HashMap<String, Boolean> twoWayMessageList;
    private void initNotificationListener(List<String> listOfGroup) {
        Log.d(TAG, "initNotificationListener: ");
        String collectionName = "alumni_staffing/alumni_staffing/conversations";
        twoWayMessageList = new HashMap<>();
        // Keeps one active listener: any earlier registration is removed before a new one is added
        // with the current groups.
        if (messageListener != null) {
            messageListener.remove();
        }

        // Lists over 10 entries are rebuilt to 10 values for the array-contains-any query: "all",
        // the email, then the first 8 original entries, so 14 groups become 10. The passed list is
        // changed in place, so listOfGroups sees the trimmed result.
        if (listOfGroup.size() > 10) {
            List<String> newGroup = new ArrayList<>();

            for (int index = 0; index < listOfGroup.size(); index++) {
                if (index == 8) {
                    break;
                }

                newGroup.add(listOfGroup.get(index));
            }

            listOfGroup.clear();
            listOfGroup.add("all");
            listOfGroup.add(user.getEmail());
            listOfGroup.addAll(newGroup);
        }

        Log.d(TAG, "group size: " + listOfGroup.size());
        for (String group : listOfGroup) {
            Log.d(TAG, "Groups: " + group);
        }

        messageListener = FirebaseFirestore.getInstance()
                .collection(collectionName)
                .whereArrayContainsAny("participants", listOfGroup)
                .addSnapshotListener((snapshots, e) -> {
                    // Snapshot callbacks can arrive after the fragment is detached, and are
                    // ignored then.
                    if (isAdded()) {
                        if (e != null) {
                            Log.d(TAG, "Error getting message: " + e.getMessage());
                            return;
                        }

                        if (snapshots != null) {
                            for (DocumentChange docChange : snapshots.getDocumentChanges()) {
                                // Only added or modified conversations with a lastMessage field
                                // feed the inbox; removals are not processed here.
                                if (docChange.getDocument().contains("lastMessage")) {
                                    if ((docChange.getType() == DocumentChange.Type.ADDED) || (docChange.getType() == DocumentChange.Type.MODIFIED)) {
                                        conversationsController.init(user, inboxList, listOfGroup, docChange, inboxesCallback -> {
                                        });
                                    }
                                }

                                QueryDocumentSnapshot document = docChange.getDocument();
                                // For two-way conversations the document's unread_count is written
                                // to the tile with id 0, the messages tile. Each document
                                // overwrites the counter rather than adding to it, so counts 3
                                // then 5 in one snapshot leave the tile at 5.
                                if (document.contains("isOneWay") && !document.getBoolean("isOneWay")) {
                                    if (document.contains("unread_count")) {
                                        int count = document.getLong("unread_count").intValue();
                                        Log.d("unread_count", "unread count: " + count);
                                        setDashboardButtonCounters(ON_BOARDING_NOTIFICATION,count);
                                    } else {
                                        Log.d("unread_count", "No unread_count property");
                                    }
                                }
                            }

                            // The card is refreshed once after the whole batch, and the inbox is
                            // sorted afterwards.
                            initDisplayingNotificationCard();

                            // Highest priority first, then newest first
                            Collections.sort(inboxList, (m1, m2) -> {
                                int res = Long.compare(m2.getPriority(), m1.getPriority());

                                if (res == 0) {
                                    // Equal priorities are ordered by date, newest first,
                                    // comparing the dates as long values.
                                    res = Long.compare(m2.getDate().longValue(), m1.getDate().longValue());
                                }
                                return res;
                            });
                        }

                        Log.d(TAG, "inbox list: " + inboxList.size());
                    }
                });
    }

    private void initAppSettings() {
        // Starts several independent settings requests each time the screen resumes; only the
        // phone number result is stored, and the rest are logged or ignored.
        Log.d(TAG, "initAppSettings: ");
        AppSettingsPresenter appSettingsPresenter = new AppSettingsPresenter();
        appSettingsPresenter.getMessageConfig(new AppSettingsPresenter.MessageConfigListener() {
            @Override
            public void onSuccessGetMessageConfig() {
                if (isAdded()) {
                    Log.d(TAG, "onSuccessGetMessageConfig: ");
                }
            }

            @Override
            public void onFailedGetMessageConfig(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetMessageConfig: " + errorMessage);
                }
            }
        });
        appSettingsPresenter.getTwilioNumber(new AppSettingsPresenter.TwilioNumberListener() {
            @Override
            public void onSuccessGetTwilioNumber(String response) {
                if (isAdded()) {
                    PreferenceHelper.getInstance(context).save("twilio_number", response);
                    Log.d(TAG, "onSuccessGetTwilioNumber: " + response);
                }
            }

            @Override
            public void onFailedGetTwilioNumber(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetTwilioNumber: " + errorMessage);
                }
            }
        });
        appSettingsPresenter.getApplyNowReferAFriendConfig(new AppSettingsPresenter.ApplyNowReferAFriendConfigListener() {
            @Override
            public void onSuccessGetApplyNowReferAFriendConfig() {
                if (isAdded()) {
                    Log.d(TAG, "onSuccessGetApplyNowReferAFriendConfig");
                }
            }

            @Override
            public void onFailedGetApplyNowReferAFriendConfig(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetApplyNowReferAFriendConfig: " + errorMessage);
                }
            }
        });
        LocationPresenter locationPresenter = new LocationPresenter();
        locationPresenter.getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
            }

            @Override
            public void onFailedGetLocation(String company) {
            }
        });
    }

    private void getAccount(boolean isAssignShift) {
        Log.d(TAG, "getAccount");
        // On success the profile is passed as a serializable extra to the shift host screen, with
        // assign_shift added when requested; on failure the message is shown in an alert. The
        // progress dialog opened here is closed in both callbacks.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        new ProfilePresenter(context).getProfile(new ProfilePresenter.GetProfileListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Bundle bundleData = new Bundle();
                    bundleData.putSerializable("profile", profile);
                    Intent intent = new Intent(getContext(), ShiftHostActivity.class);
                    if (isAssignShift) {
                        intent.putExtra("assign_shift", true);
                    }
                    intent.putExtras(bundleData);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailedGetProfile(String message) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(context, "", message, true, () -> {
                    });
                }
            }
        });
    }

    private void refreshTokenOpenOnDemand(boolean isAssignShift) {
        // Refreshes the on-demand token, then reuses getAccount; when the failure message is
        // exactly "User not found", the shift screen is opened without a profile once the alert is
        // dismissed.
        new ShiftPresenter(context).refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    getAccount(isAssignShift);
                }
            }

            @Override
            public void onFailedRefreshToken(String message) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(context, "", message, true, () -> {
                        if(message.equals("User not found")) {
                            startActivity(new Intent(context, ShiftHostActivity.class));
                        }
                    });
                }
            }
        });
    }

    private void showJobList() {
        Bundle args = new Bundle();
        args.putBoolean("is_from_dashboard", true);

        // Navigation only happens while the dashboard is the current destination, because
        // navigating with this action from another destination throws.
        NavDestination navDesc = navController.getCurrentDestination();
        if (navDesc != null) {
            if (navDesc.getId() == R.id.dashboard_fragment) {
                navController.navigate(R.id.action_dashboard_fragment_to_job_list2_fragment, args);
            }
        }
    }

    private void openTimeSheet() {
        // Reads the stored profile once; without one the user goes to the profile screen instead
        // of timekeeping.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(),userProfile -> {
            if (userProfile != null) {
                Intent intent = new Intent(context, TimekeepingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user_profile", userProfile);
                intent.putExtras(bundle);

                startActivity(intent);
            } else {
                openCandidateProfile();
            }
        });
    }

    private void openMyPayPage() {
        NavDestination navDesc = navController.getCurrentDestination();
        if (navDesc != null) {
            if (navDesc.getId() == R.id.dashboard_fragment) {
                String atsProvider = preferenceHelper.getString("pay_history_provider");
                // The pay_history_provider preference picks the destination: the fixed provider
                // string opens the pay history list, and any other value, null included, opens the
                // pay web view.
                int navDestinationId = Objects.equals(atsProvider, "tempworks") ? R.id.action_dashboard_fragment_to_pay_history_list : R.id.action_dashboard_fragment_to_everee_webview;
                navController.navigate(navDestinationId);
            }
        }
    }

    private void getTimeSheet() {
        // Requests the pending timesheet count for the stored profile's user id; the count reaches
        // the timekeeping tile through timesheetPendingCountLiveData. Nothing is requested when no
        // profile is stored.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(),userProfile -> {
            if (userProfile != null) {
                dashboardViewModel.getTimeSheet(userProfile.getUserId());
                initDisplayingNotificationCard();
            }
        });
    }

    private String getReferAFriendText() {
        String referUsLabel = getString(R.string.refer_a_friend);
        // A refer_us_menu preference overrides the built-in referral label.
        if (preferenceHelper.contains("refer_us_menu")) {
            referUsLabel = preferenceHelper.getString("refer_us_menu");
        }
        return referUsLabel;
    }

    boolean hasOnBoarding = false;
    private void callOnBoardingPresenter() {
        // Re-reads the user, then shows the onboarding card when a packet has active forms, with
        // the count in its text, so 2 active forms fills the format with 2. Any other answer hides
        // the card; failures leave it as it was.
        user = AppController.getInstance().getDBAccess().getUser();
        OnBoardingPresenter onBoardingPresenter = new OnBoardingPresenter(context);
        onBoardingPresenter.getOnBoarding(new OnBoardingPresenter.GetOnBoardingListener() {
            @Override
            public void onSuccessGetOnBoarding(OnBoardingResponse response) {
                if (isAdded()) {
                    Log.d("onboarding_v2", "Has packet: " + response.getHasPacket());
                    if (response.getHasPacket()) {
                        int activeForm = response.getActiveForms();
                        Log.d("onboarding_v2", "active form: " + activeForm);
                        if (activeForm > 0) {
                            String completeString = getString(R.string.please_complete_onboarding);
                            String completeOnBoardingLabel = String.format(completeString, activeForm);
                            binding.tvOnboardingLabel.setText(completeOnBoardingLabel);
                            binding.cardOnboardingV2.setVisibility(View.VISIBLE);
                            toggleVisibleAnimation(binding.cardOnboardingV2);
                            hasOnBoarding = true;
                            Intent intent = new Intent(context, OnBoardingHostActivity.class);

                            binding.cardOnboardingV2.setOnClickListener(view -> {
                                startActivity(intent);
                            });

                            // A separate controller creates the onboarding local notification; the
                            // notification card is then recomputed from the shared inbox.
                            ConversationsController conversationsController = new ConversationsController(context);
                            conversationsController.initCreatingLocalNotification(ON_BOARDING_NOTIFICATION,activeForm);
                            initDisplayingNotificationCard();
                        } else {
                            binding.cardOnboardingV2.setVisibility(View.GONE);
                            hasOnBoarding = false;
                        }
                    } else {
                        binding.cardOnboardingV2.setVisibility(View.GONE);
                        hasOnBoarding = false;
                    }
                }
            }

            @Override
            public void onFailedGetOnBoarding(String message) {
            }
        });
    }

    int messageCount = 0;
    private void showNotificationMessage(int notificationCode, boolean isPush) {
        // Only push deliveries act: 0 reloads onboarding, 2, 5 and 6 reload the on-demand account
        // and rebuild tiles, 3 adds one to the timekeeping tile, and 7 reloads job offers. Other
        // codes, and any call with isPush false, do nothing here.
        switch (notificationCode) {
            case 0:
                if (isPush) {
                    callOnBoardingPresenter();
                }
                break;
            case 2:
                if (isPush) {
                    getOnDemandAccount();
                }
                break;
            case 3:
                if (isPush) {
                    //Increase the counter of T&A manually when
                    //the push notification code is 3
                    for (int index = 0; index < dashboardButtonTiles.size(); index++) {
                        DashboardButtonTile tempTile = dashboardButtonTiles.get(index);
                        if (tempTile.getId() == TIME_KEEPING_NOTIFICATION) {
                            // Increments locally without a server call, so a counter of 2 becomes
                            // 3; the next pending count emission replaces it.
                            int counter = tempTile.getCount() + 1;
                            tempTile.setCount(counter);
                            dashboardButtonTiles.set(index, tempTile);
                            buttonTileAdapter.notifyItemChanged(index);
                            break;
                        }
                    }
                }
                break;
            case 7:
                if(isPush) {
                    getJobOffers();
                }
                break;
            case 5:
            case 6:
                if (isPush) {
                    getOnDemandAccount();
                }
                break;
        }
    }

    private void getOnDemandAccount() {
        String onDemandUserId = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        String onDemandToken = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");
        // Needs a stored on-demand user id and a non-null token. With them, the fetched profile
        // drives the tile rebuild, shift count, map and chat details, and a failed fetch only
        // stops the spinner and leaves the tiles as they were. Without them, chat is tied to the
        // local user id and the tiles are built as pending with no profile.
        if ((onDemandUserId != null) && (!onDemandUserId.isEmpty()) && onDemandToken != null) {
            new ProfilePresenter(context).getProfile(new ProfilePresenter.GetProfileListener() {
                @Override
                public void onSuccessGetProfile(Profile profile) {
                    if (isAdded()) {
                        if (binding.swipeLayout.isRefreshing()) {
                            binding.swipeLayout.setRefreshing(false);
                        }
                        initDashboardButtons(profile.isPending(), profile);
                        getAvailableShiftCount(profile);
                        initShiftWidgetMap();
                        dashboardViewModel.initCrispBasicInformation(profile);
                    }
                }

                @Override
                public void onFailedGetProfile(String message) {
                    if (isAdded()) {
                        Log.d(TAG, "onFailedGetAccountInfo: " + message);
                        if (binding.swipeLayout.isRefreshing()) {
                            binding.swipeLayout.setRefreshing(false);
                        }
                    }
                }
            });
        } else {
            if (binding.swipeLayout.isRefreshing()) {
                binding.swipeLayout.setRefreshing(false);
            }
            Crisp.setTokenID(context, user.userID);
            Crisp.setSessionString("user_id", user.userID);
            initDashboardButtons(true, null);
        }
    }

    private void getAvailableShiftCount(Profile profile) {
        ShiftPresenter shiftPresenter = new ShiftPresenter(context);
        // Requests page 1 sorted newest; only the total is used, and a positive total goes to the
        // shifts tile (id 2) while zero leaves its counter unchanged.
        shiftPresenter.getAvailableShift(profile, 1, "newest", null, new ShiftPresenter.AvailableShiftListener() {
            @Override
            public void onSuccessGetAvailableShift(int totalShifts, String orderDate, List<Shift> shiftList) {
                Log.d("shift_count","total shifts: "+totalShifts);
                if (totalShifts > 0) {
                    setDashboardButtonCounters(ON_DEMAND_NOTIFICATION, totalShifts);
                }

                if (binding.swipeLayout.isRefreshing()) {
                    binding.swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailedGetAvailableShift(String errorMsg) {
                if (binding.swipeLayout.isRefreshing()) {
                    binding.swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    private void refreshToken() {
        // Refreshes the token and then reloads the on-demand account; failures are only logged.
        new ShiftPresenter(context).refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (isAdded()) {
                    getOnDemandAccount();
                }
            }

            @Override
            public void onFailedRefreshToken(String message) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedRefreshToken: " + message);
                }
            }
        });
    }

    private void requestJobList() {
        // Remote work is never requested because isRemoteWorkEnabledForFlavor returns false; the
        // company name is fixed and the result reaches the job tile through getJobsCount.
        boolean isShowRemote = isRemoteWorkEnabledForFlavor();
        String email = user.getEmail();
        String userId = user.getUserID();
        String companyName = "alumni_staffing";

        JobSearchRequest jobSearchRequest = JobSearchRequest.Companion.create(companyName,isShowRemote,email,userId);
        dashboardViewModel.fetchJobsCount(jobSearchRequest);
    }

    private void getJobOffers() {
        ShiftPresenter shiftPresenter = new ShiftPresenter(context);
        shiftPresenter.getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            @Override
            public void onSuccessGetJobOffer(List<Shift> shiftData) {
                if(isAdded()) {
                    int counter = 0;
                    // Counts offers whose end date is not yet past. The date parses to local
                    // midnight, so an offer ending today is already earlier than the current time
                    // and is not counted, while one ending tomorrow is. Unparseable dates are
                    // skipped.
                    for (Shift shift : shiftData) {
                        SimpleDateFormat formatterEndDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date dateEndDate;
                        try {
                            dateEndDate = formatterEndDate.parse(shift.getEndDate());
                            Date dateToday = new Date();
                            long currentTime = dateToday.getTime();
                            long endTime = dateEndDate.getTime();
                            if(endTime >= currentTime) {
                                counter++;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The count becomes a local notification and the card is recomputed, even when
                    // the count is 0.
                    conversationsController.initCreatingLocalNotification(JOB_OFFER, counter);
                    initDisplayingNotificationCard();
                }
            }

            @Override
            public void onFailedGetJobOffer(String errorMsg) {
                if(isAdded()) {
                    Log.d(TAG,"onFailedGetJobOffer: "+errorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the restart loop in onFinish; nulling it lets the next view create a
        // new timer.
        if(notificationsAnimationCountDownTimer != null){
            Log.d("bell_counter","Cancelling bell notification counter...");
            notificationsAnimationCountDownTimer.cancel();
            notificationsAnimationCountDownTimer = null;
        }
        // Clears the acceptance callback so the activity does not call into a fragment that has no
        // view.
        MainActivityV4.instance.acceptOnDemandJobOfferListener = null;
        super.onDestroyView();
        // Observers attached with the fragment itself as owner are removed here, since the
        // fragment can outlive its view.
        shiftWidgetViewModel.getShowBreakOptionDialogLiveData().removeObservers(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the profile, whose result arrives at the listener from
        // initNotifications, plus the settings and onboarding state.
        MainActivityV4.instance.callProfileSettingPresenter(true);
        initAppSettings();
        callOnBoardingPresenter();
        user = AppController.getInstance().getDBAccess().getUser();
        MainActivityV4.instance.user = user;

        // After an existing account is retrieved, all stored counters are zeroed, the onboarding
        // card is hidden and settings are reloaded; the flag is then cleared so this reset runs
        // once.
        if (AppController.getInstance().preferenceHelper.getBoolean("retrieved_existing_account")) {
            Log.d(TAG, "RESET VIEW: ");

            PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_on_boarding_notification_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_messages_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_on_demand_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_jobs_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_time_keeping_count", 0);
            Log.d("unread_count", "On RESUME RESET VIEW");

            binding.cardOnboardingV2.setVisibility(View.GONE);
            messageCount = 0;
            MainActivityV4.instance.callAppSettingPresenter(false);

            AppController.getInstance().preferenceHelper.save("retrieved_existing_account", false);
        }

        if ((user.getFirstName() != null) && (!user.getFirstName().isEmpty())) {
            String welcomeBackText = getString(R.string.welcome_back) + " " + user.getFirstName() + "!";
            // update_welcome_dashboard_once selects the first-visit greeting; otherwise the
            // welcome-back text is used, both ending with the first name.
            String welcomeText = AppController.getInstance().preferenceHelper.getBoolean("update_welcome_dashboard_once") ? (getString(R.string._welcome) + ", " + user.getFirstName() + "!") : welcomeBackText;
            binding.tvWelcome.setText(welcomeText);
        }

        // Returning to this screen means the chat is no longer in front.
        isCrispChatActive = false;

        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(),userProfile -> {
            dashboardViewModel.initCrispSessionChecker(userProfile);
        });
    }

    private void initDisplayingNotificationCard() {
        // Lets the controller update local notification counts and sort the inbox, then shows the
        // card only when the total is positive, with the plural label above 1: 1 gives
        // notification, 2 gives notifications. The wiggle timer is checked on every call.
        conversationsController.initLocalNotificationCounter(inboxList);
        conversationsController.initSorting(inboxList);

        totalUnread = conversationsController.totalUnread(inboxList);
        if (totalUnread > 0) { //Display the floating notification card
            preferenceHelper.save("notification_count", totalUnread);
            String notificationsLabel = totalUnread > 1 ? getString(R.string.notifications) : getString(R.string.notification);
            String notificationText = String.format(getString(R.string.you_have_unread_notifications), totalUnread, notificationsLabel);
            binding.tvNotificationLabel.setText(notificationText);
            binding.cardNotificationV2.setVisibility(View.VISIBLE);
        } else {
            binding.cardNotificationV2.setVisibility(View.GONE);
        }
        initNotificationAndOnBoardingWiggle();
    }

    private void openCandidateProfile() {
        Intent i = new Intent(context, ProfileBaseActivity.class);
        // A missing or empty first name marks the user as new for the profile screen.
        i.putExtra("is_new_user", user.getFirstName() == null || user.getFirstName().isEmpty());
        i.putExtra("is_profile_page", true);
        startActivity(i);
    }

    private void initProfileReminderDialog(boolean showLaterButton) {
        ProfileReminderDialogFragment profileReminderDialogFragment = new ProfileReminderDialogFragment();
        // A reminder restored with a recreated screen gets its listener back here.
        Fragment shownReminder = getChildFragmentManager().findFragmentByTag("profile_reminder");
        if (shownReminder instanceof ProfileReminderDialogFragment) {
            profileReminderDialogFragment = (ProfileReminderDialogFragment) shownReminder;
        }
        boolean isShowJobBoard = preferenceHelper.getBoolean("is_show_job_board");
        profileReminderDialogFragment.configureDialog(isShowJobBoard,showLaterButton, isConfirmed -> {
            if (isConfirmed) {
                MainActivityV4.isProfileReminderShown = false;
                openCandidateProfile();
            }
        });

        // Shown only for users without a first name, while MainActivityV4.isProfileReminderShown
        // is false, and only when the app-opened counter is 1 or 3; confirming clears that flag
        // and opens the profile screen.
        int appOpenedCounter = AppController.getInstance().preferenceHelper.getInt("app_opened_counter");
        Log.d("app_counter", "Dashboard: " + appOpenedCounter);
        if ((user != null) && (user.getFirstName() == null || user.getFirstName().isEmpty()) && !MainActivityV4.isProfileReminderShown && (appOpenedCounter == 1 || appOpenedCounter == 3)) {
            MainActivityV4.isProfileReminderShown = true;
            profileReminderDialogFragment.show(getChildFragmentManager(), "profile_reminder");
        }
    }

    private void initCrispChat(Context context, UserProfile userProfile) {
        // Resets the chat session first. With a stored profile, an existing session id opens chat,
        // a session still syncing shows a wait message, and otherwise the view model is asked to
        // start one while a progress dialog shows; the getIsOpenCrispMessage observer opens chat
        // when that emits true. Without a profile the chat opens anonymously with the local user
        // id.
        Crisp.resetChatSession(context);
        if (userProfile != null) {
            String sessionId = dashboardViewModel.preferenceHelper.getString("crisp_session_id");
            CrispSession crispSession = dashboardViewModel.crispSession;
            if (sessionId != null) {
                openCrispChat(userProfile);
            } else if (crispSession != null && crispSession.isHasCrispSession()){
                Commons.displayMaterialAlertDialog(context, "", "We are currently syncing your profile with our messaging server. The connection will be complete soon. Please check back in a few minutes.", true, () -> {
                });
            } else {
                Commons.showProgressDialog(context, getString(R.string.please_wait));
                dashboardViewModel.setCrispSessionToTrue();
            }
        } else {
            Crisp.setTokenID(context, user.userID);
            Log.d("crisp_logger", "ANONYMOUS USER ID: " + user.userID);

            isCrispChatActive = true;
            Intent intent = new Intent(context, ChatActivity.class);
            startActivity(intent);
        }
    }

    private void openCrispChat(UserProfile userProfile) {
        // Token and session user id are set before the chat activity starts so the conversation is
        // tied to this profile.
        Crisp.setTokenID(context, userProfile.getUserId());
        Crisp.setSessionString("user_id", userProfile.getUserId());
        Log.d("crisp_logger", "SessionId: " + Crisp.getSessionIdentifier(context) + " Token Id:" + (userProfile.getUserId()));

        isCrispChatActive = true;
        Intent intent = new Intent(context, ChatActivity.class);
        startActivity(intent);
    }

    private boolean isRemoteWorkEnabledForFlavor() {
        // Always false, so job searches never include remote work.
        return false;
    }
}
