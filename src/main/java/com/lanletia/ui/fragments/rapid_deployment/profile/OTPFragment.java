/*
 * Runs phone-number verification for the rapid-deployment flow: it sends an SMS one-time code
 * through Firebase phone auth, checks the code the user types when the host activity's submit
 * button fires, and then either continues to PIN reset or finishes account setup. onViewCreated
 * reads the phone number and mode from the arguments, normalises the number, registers
 * verifySmsCode with ShiftHostActivity and starts the first send. onCodeSent stores
 * mVerificationId, which verifySmsCode needs before it can sign in. In profile mode, a successful
 * sign-in leads to server OTP verification, topic subscriptions, local and server profile saves,
 * an optional avatar upload, and then navigation to the PIN or profile screen.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentOtpBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.FirebaseImageUploadUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Contact;
import com.lanletia.models.User;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class OTPFragment extends Fragment {

    private static final String TAG = "OTPFragment";

    private FragmentRapidDeploymentOtpBinding binding;
    private FirebaseAuth mAuth;
    /**
     * Stays null until onCodeSent assigns it, and verifySmsCode refuses to sign in while it is
     * null.
     */
    private String mVerificationId;
    /**
     * Holds the raw number from the arguments until onViewCreated replaces it with the
     * international format passed to Firebase.
     */
    private String phoneNumber;
    /**
     * A new timer is made on each onCodeSent; it is cancelled after a successful sign-in and in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    private NavController navController;
    /**
     * Only assigned outside reset-pin mode, so it stays null when isResetPin is true.
     */
    private Profile profile;
    /**
     * Taken from the inflated root view; sendOTPViaSms casts it to Activity, so the inflater's
     * context must be the hosting activity.
     */
    private Context context;
    /**
     * Set by onVerificationFailed and cleared by onVerificationCompleted or onCodeSent; while it
     * is non-null, a submit shows this message instead of trying to sign in.
     */
    private String verificationFailureMsg = null;

    /**
     * Set to true again on each resend press and otherwise only logged.
     */
    private boolean isSms = true;
    /**
     * Decided by whether the "reset_pin" key is present in the arguments; the key's value is never
     * read.
     */
    private boolean isResetPin = false;

    public OTPFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_otp,
                container, false);
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);


        // check if reset pin fragment and assign phone number
        isResetPin = getArguments().containsKey("reset_pin");
        if (isResetPin) {
            phoneNumber = getArguments().getString("phone_number");
            Log.d(TAG, "reset pin phone number: " + phoneNumber);

            // handle for back button pressed
            OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    // In reset-pin mode, back closes the whole host activity instead of popping
                    // back to the previous destination.
                    ShiftHostActivity.instance.finish();
                }
            };
            // Tying the callback to the view lifecycle owner removes it automatically when this
            // fragment's view is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        } else {
            // Profile mode needs a Serializable Profile stored under "profile"; its phone number
            // becomes the verification target.
            profile = (Profile)getArguments().getSerializable("profile");
            phoneNumber = profile.getPhone();
        }


        // Only the last four digits are shown, e.g. "5551234567" gives "4567"; a number shorter
        // than four characters would make substring throw.
        binding.tvDesc.setText(String.format(getString(R.string.rapid_deployment_otp_message),
                phoneNumber.substring(phoneNumber.length() - 4)));

        Log.d(TAG, "phoneNumber: " + phoneNumber);

        // Phone Number Formatting
        try{
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber numberProto = null;
            // "US" is the default region, so a number without a leading + is read as a US number
            // and formatted with the +1 country code.
            numberProto = phoneUtil.parse(phoneNumber,"US");
            if (!phoneUtil.isValidNumber(numberProto)){
                showMsg("Invalid phone number: " + phoneNumber);
                // Returning here skips the submit button, the listener and the OTP send, so the
                // screen only shows the error.
                return;
            }
            phoneNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            Log.d(TAG, "phone: " + phoneNumber);
        }catch (NumberParseException e){
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }

        // show the submit button
        ShiftHostActivity.instance.showSubmitBtn();

        // assign interface to the activity
        ShiftHostActivity.instance.otpFragmentListener = this::verifySmsCode;

        // show send otp button into screen when user didn't received their first OTP
        binding.tvDidNotReceiveOtp.setOnClickListener(v -> {
            // The resend card stays hidden until the user says the first code never arrived.
            binding.cardSendOtp.setVisibility(View.VISIBLE);
        });


        // mAuth must be set before sendOTPViaSms runs, both for the initial send below and for
        // later resend presses.
        mAuth = FirebaseAuth.getInstance();

        /*
          Request OTP via SMS
         */
        binding.cardSendOtp.setOnClickListener(v -> {
            isSms = true;
            // Each press starts a new verifyPhoneNumber request through the same callbacks,
            // without the resend token given to onCodeSent.
            sendOTPViaSms();
        });

        /*
          Send SMS OTP code
         */
        sendOTPViaSms();

    }

    private void sendOTPViaSms() {
        Log.d(TAG, "phone number: " + phoneNumber);
        // The dialog opened here is closed by whichever verification callback arrives first.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        // send otp
        PhoneAuthOptions builder;
        builder = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(55L, TimeUnit.SECONDS)
                .setActivity((Activity) context)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                        // Every callback checks isAdded because Firebase may answer after the
                        // fragment has been detached, and these blocks use the binding and
                        // context.
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            // Automatic verification only clears the stored failure; the
                            // credential is not used, so the user still has to submit the code.
                            verificationFailureMsg = null;
                            Log.d(TAG, "onVerificationCompleted: ");
                        }
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            // The failure is kept so that a later submit reports it instead of
                            // sending a code that cannot be checked.
                            verificationFailureMsg = e.getMessage();
                            Log.d(TAG, "onVerificationFailed: " + verificationFailureMsg);
                            showMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                        super.onCodeSent(verificationId, forceResendingToken);
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            verificationFailureMsg = null;
                            Log.d(TAG, "onCodeSent: ");
                            Log.d(TAG, "VerificationID: " + verificationId);
                            Log.d(TAG, "ResendToken: " + forceResendingToken.toString());
                            // This id, paired with the typed code, is what verifySmsCode turns
                            // into a credential.
                            mVerificationId = verificationId;
                            showMsg("One-Time-Password sent to your mobile.");
                            // Resend is disabled, flattened and greyed out until
                            // DisableButtonCountdownTimer.onFinish restores it.
                            binding.cardSendOtp.setEnabled(false);
                            binding.cardSendOtp.setCardElevation(1f);
                            binding.llResendOtp.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light));

                            // Posting to the main looper creates the timer on the UI thread, so
                            // its tick and finish callbacks can update views.
                            new Handler(Looper.getMainLooper()).post(()->{
                                // 60000 ms with 1000 ms ticks gives a one-minute countdown that
                                // updates the label once a second.
                                countDownTimer = new DisableButtonCountdownTimer(60000, 1000);
                                countDownTimer.start();
                            });
                        }
                    }

                    @Override
                    public void onCodeAutoRetrievalTimeOut(String verificationId) {
                        super.onCodeAutoRetrievalTimeOut(verificationId);
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            Log.d(TAG, "onCodeAutoRetrievalTimeOut: " + verificationId);
                            Toast.makeText(context, "OTP Code Request Timeout, please try to resend later.", Toast.LENGTH_LONG).show();
                            // Triggers the activity's back handling; in reset-pin mode this
                            // reaches the callback above and finishes the host activity.
                            ShiftHostActivity.instance.onBackPressed();
                        }
                    }
                }).build();

        // Returns at once; results arrive through the callbacks above.
        PhoneAuthProvider.verifyPhoneNumber(builder);

    }



    /*
      Verify OTP on form submit
     */
    private void verifySmsCode() {
        // Checks run in order: a pending send failure, then a blank code, then a missing
        // verification id; each one shows a message and stops.
        if (verificationFailureMsg != null) {
            showMsg(verificationFailureMsg);
            return;
        }

        String code = binding.etOtp.getText().toString();

        if (code.isEmpty()) {
            binding.etOtp.setError(context.getString(R.string.cannot_be_blank));
            binding.etOtp.requestFocus();
            return;
        }

        if (mVerificationId == null) {
            showMsg("mVerificationId is null!!");
            return;
        }

        Commons.showProgressDialog(context, getString(R.string.please_wait));

        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);

        // The progress dialog is hidden first on both outcomes; only success moves on to
        // verifySmsOTP.
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            Commons.hideProgressDialog();
            if (task.isSuccessful()) {
                // The resend countdown is no longer needed once the code has been accepted.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                verifySmsOTP();

            } else {

                // Firebase reports a wrong or expired code as
                // FirebaseAuthInvalidCredentialsException, which gets a short fixed message.
                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    // The verification code entered was invalid
                    showMsg("Invalid verification code.");
                } else if (task.getException() != null) {
                    task.getException().printStackTrace();
                    Log.d(TAG, "Task Exception: " + task.getException().getMessage());
                    showMsg(task.getException().getMessage());
                } else {
                    showMsg(getString(R.string.something_went_wrong));
                }
            }
        });
    }


    /**
     * Runs only after a successful Firebase sign-in, which is why getCurrentUser() is expected to
     * be non-null here.
     */
    private void verifySmsOTP() {

        String firebaseUid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String otp = binding.etOtp.getText().toString();

        Log.d(TAG, "isSms: " + isSms);

        // The keyboard is hidden before navigating or showing the progress dialog.
        InputMethodManager imm = (InputMethodManager) binding.getRoot().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        //always use with current focused window
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // Reset-pin mode stops here: no server verification or profile work, just the PIN screen
        // with the reset flag.
        if (isResetPin) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("reset_pin", true);
            navController.navigate(R.id.action_OTPFragment_to_pin_fragment, bundle);
            return;
        }

        Commons.showProgressDialog(context, getString(R.string.please_wait));

        // The profile's _userID is preferred; getUserId is used when it is null or empty.
        String userId = this.profile.get_userID();
        if (userId == null || userId.isEmpty()) {
            userId = this.profile.getUserId();
        }
        final String finalUserId = userId;

        // The server is sent the user id, the Firebase uid and the typed code; everything after
        // this happens in its callbacks.
        new ProfilePresenter(context).emailOTPVerification(finalUserId, firebaseUid, otp, new ProfilePresenter.OnVerifyEmailOTPListener() {
            @Override
            public void onSuccessVerification(String message) {
                if (isAdded()) {
                    PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
                    // This saves getUserId, not the finalUserId sent to the server.
                    preferenceHelper.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", profile.getUserId());

                    /*
                     * subscribe to the job position topics, the industry topic,
                     * the user's topic and the group topics
                     * */
                    String userAndroidTopic = profile.getUserId() + "-android";

                    // industry topic for android push announcement
                    String industryAndroidTopic = profile.getIndustry() + "-android";

                    // subscribe to the job positions
                    if (profile.getJobPositions() != null && profile.getJobPositions().size() > 0) {
                        for (JobTitle jobTitle : profile.getJobPositions()) {
                            String jobTopic = jobTitle.getJobId() + "-android";
                            Log.d(TAG, "Subscribing to job position topic " + jobTitle.getTitle() + ": " + jobTopic);
                            // Subscription results for job topics are ignored.
                            FirebaseMessaging.getInstance().subscribeToTopic(jobTopic).addOnCompleteListener(task -> {});
                        }

                    }


                    // subscribe to industry if account is verified
                    if (profile.isAccountVerified()) {
                        FirebaseMessaging.getInstance().subscribeToTopic(industryAndroidTopic).addOnCompleteListener(task -> {
                            Log.d(TAG, "Successfully subscribed to industry: " + industryAndroidTopic);
                        });
                    }

                    // subscribe to user's topic
                    FirebaseMessaging.getInstance().subscribeToTopic(userAndroidTopic).addOnCompleteListener(task -> {
                        Log.d(TAG, "Successfully subscribed to " + userAndroidTopic);
                    });

                    // subscribe to the selected groups
                    if (profile.getGroups() != null && profile.getGroups().isEmpty() == false) {
                        for (String groupId : profile.getGroups()) {
                            // subscribe to the group notification
                            String groupAndroidTopic = profile.getCompanyId() + "-" + groupId + "-android";
                            Log.d(TAG, "Subscribing to the group topic: " + groupAndroidTopic);
                            FirebaseMessaging.getInstance().subscribeToTopic(groupAndroidTopic).addOnCompleteListener(task -> {
                                Log.d(TAG, "Successfully subscribed to group: " + groupAndroidTopic);
                            });
                        }
                    }


                    // save profile into v1 - v3 db access
                    saveProfileToDbAccess(profile);

                    // if image is generated from fragment registration
                    String avatarFilePath = ShiftHostActivity.instance.imageFilePathFromRegistration;
                    Log.d(TAG, "avatarFilePath: " + avatarFilePath);

                    // With an avatar path, the upload chain ends in storeUserProfile on every
                    // outcome; without one, the profile is stored directly.
                    if (avatarFilePath != null && !avatarFilePath.isEmpty()) {
                        // upload avatar to firebase
                        uploadAvatarToFirebase(avatarFilePath);
                        // The local path is set now and is replaced by the download URL if the
                        // upload succeeds.
                        profile.setAvatar(avatarFilePath);
                    } else {
                        // store user profile
                        storeUserProfile(profile);
                    }

                }

            }

            @Override
            public void onFailedVerification(String errorMessage) {
                if (isAdded()) {
                    // Closes the dialog opened before the server call.
                    Commons.hideProgressDialog();
                    showMsg(errorMessage);
                }
            }
        });
    }


    /**
     * Store user profile locally
     */
    private void storeUserProfile(Profile profile) {
        // Copies the String-valued users meta into an Object-valued map, the type
        // storeLocalProfile takes.
        HashMap<String, Object> usersMetaHash = new HashMap<>();
        try {
            // iterate hash map set and extract the data
            if (profile.getUsersMeta() != null) {

                HashMap<String, String> tempHash = profile.getUsersMeta();
                for (Object key : tempHash.keySet()) {
                    String key_ = (String) key;
                    usersMetaHash.put(key_, tempHash.get(key_));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String userId = profile.getUserId();
        profile.setUserId(userId);

        // save or update the local profile
        ShiftHostActivity.instance.storeLocalProfile(profile, usersMetaHash, "", profile.getIndustry(), () -> {

            // Hides the dialog opened in verifySmsOTP once the local profile has been saved, then
            // moves on.
            Commons.hideProgressDialog();
            redirectToPinFragment(profile);
        });



    }


    private void redirectToPinFragment(Profile profile) {

        // This flag is saved before either navigation branch, so both paths set it.
        AppController.getInstance().preferenceHelper.save("update_welcome_dashboard_once", true);

        // check if user is from apply refer screen
        if (ShiftHostActivity.instance.isFromApplyReferPage || ShiftHostActivity.instance.isProfilePageOnly) {
            Log.d(TAG, "From apply refer page or viewing profile only...");
            // Handler() with no argument uses the calling thread's looper; this is reached from a
            // callback that touches views.
            new Handler().postDelayed(()->{
                navController.navigate(R.id.action_OTPFragment_to_profile_view);
            }, 1000);
            return;
        }


        // get current location
        ShiftHostActivity.instance.getCurrLocation();
        AppController.getInstance().preferenceHelper.save("retrieved_existing_account", true);

        // redirect to create pin page
        Bundle bundle = new Bundle();
        // The PIN screen receives the profile, not the reset flag used in reset-pin mode.
        bundle.putSerializable("profile", profile);
        navController.navigate(R.id.action_OTPFragment_to_pin_fragment, bundle);
    }



    /**
     * Upload avatar to firebase storage
     */
    private void uploadAvatarToFirebase(String imagePath) {
        Log.d(TAG, "uploadAvatarToFirebase(): " + imagePath);
        FirebaseImageUploadUtil.uploadImageToFirebase(context, false, imagePath, new FirebaseImageUploadUtil.UploadListener() {
            @Override
            public void onSuccessUpload(String downloadPath) {

                if (isAdded()) {
                    // The download URL replaces the local file path before the server update.
                    profile.setAvatar(downloadPath);

                    // update avatar profile in users account
                    updateOnDemandAvatarProfile(profile);
                }

            }

            @Override
            public void onFailedUpload(String errorMessage) {
                if (isAdded()) {

                    // store user profile
                    storeUserProfile(profile);
                }
            }
        });

    }


    /**
     * Update on demand avatar profile
     */
    private void updateOnDemandAvatarProfile(Profile profile) {

        new ProfilePresenter(context).registerUpdateUser(true, profile, new ProfilePresenter.OnRegisterUserListener() {
            @Override
            public void onSuccessRegistration(String resp, String userId, Profile profile) {
                // Stores the profile returned by the presenter; this parameter hides the
                // fragment's profile field.
                if (isAdded()) {

                    // store user profile
                    storeUserProfile(profile);
                }

            }

            @Override
            public void onFailedRegistration(String errorMessage) {
                // A failed server update still continues to local storage with the profile that
                // was passed in.
                if (isAdded()) {
                    // store user profile
                    storeUserProfile(profile);
                }
            }
        });
    }



    /*
      Function for storing the user info in the database
     */
    private void saveProfileToDbAccess(Profile profile) {

        Log.d(TAG, "clearing v1 - v3 data: ");
        // Any existing local user row is cleared before the new user is stored.
        AppController.getInstance().getDBAccess().clearUser();

        Log.d(TAG, "updating v1 - v3 data to onDemand profile...");
        // update to shared preference
        PreferenceHelper.getInstance(context).save("com.lanletia.helpers.USER_ID.alumni_staffing", profile.getUserId());

        // Only id, names, email and phone are copied, so fields such as resume stay at their User
        // defaults.
        User user = new User();
        user.setUserID(profile.getUserId());
        user.setFirstName(profile.getFirstname());
        user.setLastName(profile.getLastname());
        user.setEmail(profile.getEmail());
        user.setPhone(profile.getPhone());

        AppController.getInstance().getDBAccess().storeUser(user);

        // update the info to web as well
        updateUser(user);
    }

    /*
        Update the server values for the user
    */
    private void updateUser(final User user) {

        // Stays empty unless an office was chosen and saved earlier.
        String officeId = "";
        PreferenceHelper pref = PreferenceHelper.getInstance(context);
        if (pref.contains("selected_nearest_office")) {
            officeId = pref.getString("selected_nearest_office");
        }

        // firebase token
        String firebaseToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing");

        // The office's coordinates are sent with the profile; missing latitude or longitude
        // becomes an empty string.
        Contact office = AppController.getInstance().getDBAccess().getSelectedContact(officeId);
        String longitude = office.getGeoLong() != null ? office.getGeoLong() : "";
        String latitude = office.getGeoLat() != null ? office.getGeoLat() : "";

        String keywords = "";
        // Keywords are joined with commas and the trailing comma is removed, e.g. ["nurse","icu"]
        // gives "nurse,icu".
        if (profile.getKeywords() != null && profile.getKeywords().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String keyword : profile.getKeywords()) {
                sb.append(keyword);
                sb.append(",");
            }
            keywords = sb.toString();
            if (keywords.isEmpty() == false) {
                keywords = keywords.substring(0, keywords.length() - 1);
            }
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("first_name", user.firstName);
        params.put("last_name", user.lastName);
        params.put("email", user.email);
        params.put("phone", user.phone);
        // Password and profile image are sent as empty strings.
        params.put("password", "");
        params.put("profile_img", "");
        params.put("resume", user.resume);
        params.put("company_id", "alumni_staffing");
        params.put("location_id", officeId);
        params.put("platform", "android");
        params.put("firebase_token", firebaseToken);
        params.put("keywords", keywords);
        params.put("user_id", user.userID);
        params.put("latitude", latitude);
        params.put("longitude", longitude);

        try {
            // users_meta is sent as a JSON string; if building it fails, the key is left out.
            params.put("users_meta", profile.getUsersMetaJSON().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result is only logged; the OTP flow does not wait for this call.
        new ProfileInfoPresenter(context).callUpdateProfilePresenter(params, new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                Log.d(TAG, "onSuccessUpdateProfile: ");
            }

            @Override
            public void onFailedUpdateProfile(String errorMessage) {
                Log.d(TAG, "onFailedUpdateProfile: " + errorMessage);
            }
        });
    }



    /**
     * Every user-facing message here uses a dialog titled "OTP" with an empty dismiss action.
     */
    private void showMsg(String message) {
        Commons.displayMaterialAlertDialog(context, "OTP", message, true, ()->{

        });
    }

    /**
     * Drives the resend button's countdown label and re-enables the button when time runs out.
     */
    private class DisableButtonCountdownTimer extends CountDownTimer {
        public DisableButtonCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 45000 ms remaining shows "Resend OTP (45)".
            binding.tvResend.setText("Resend OTP (" + String.valueOf(millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            // Restores the label, state, elevation and background that onCodeSent changed.
            binding.tvResend.setText(getString(R.string.resend_otp));
            binding.cardSendOtp.setEnabled(true);
            binding.cardSendOtp.setCardElevation(8f);
            binding.llResendOtp.setBackgroundColor(ContextCompat.getColor(context, R.color.general_white));
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops tick callbacks that would otherwise keep touching the binding after the
        // fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
