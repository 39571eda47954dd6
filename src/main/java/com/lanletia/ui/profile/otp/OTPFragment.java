/*
 * Runs the phone-number SMS check for a profile passed in the fragment arguments, then stores that
 * profile on the device and moves to the next screen. onViewCreated reads the profile, context and
 * view model, then calls init(), which normalises the phone number with libphonenumber and starts
 * Firebase phone verification. The code is either auto-verified or typed in; each path signs in
 * with Firebase and then calls verifySmsOTP. That method confirms the code with the server,
 * subscribes to messaging topics and saves the user. It then chains through several
 * delete-then-insert steps on the local view model, ending in navigation. The callbacks share
 * mVerificationId, verificationFailureMsg, countDownTimer and the profile object, which several
 * steps change before it is stored.
 */
package com.lanletia.ui.profile.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileOtpBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Availability;
import com.lanletia.models.JobPreference;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import im.crisp.client.Crisp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class OTPFragment extends Fragment {
    private final static String TAG = "OTPFragment";
    /**
     * Inflated in onCreateView and read by every listener, Firebase callback and countdown tick
     * below, so those must only touch it while the view exists.
     */
    private FragmentProfileOtpBinding binding;
    private NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentProfileOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field because both the back button and the final navigation in
        // initiateJobIndustryLocalData use it.
        navController = Navigation.findNavController(view);

        binding.btnSubmit.setOnClickListener(v -> verifySmsCode());
        binding.ivBack.setOnClickListener(v -> {
            navController.popBackStack();
        });

        // These three assignments must run before init(), which reads the phone from the profile
        // and uses the context for preferences and colours.
        profile = (Profile) getArguments().getSerializable("profile");
        context = binding.getRoot().getContext();
        // Taken from the activity's static instance, so this fragment only works while hosted
        // where ProfileBaseActivity.instance has been set.
        profileViewModel = ProfileBaseActivity.instance.profileViewModel;
        init();
    }

    private FirebaseAuth mAuth;
    /**
     * Set only in onCodeSent; while it is still null, verifySmsCode refuses to check a typed code.
     */
    private String mVerificationId;
    private Context context;
    /**
     * Non-null after onVerificationFailed and cleared again by onCodeSent or
     * onVerificationCompleted; while set, Submit only repeats this message.
     */
    private String verificationFailureMsg;
    /**
     * Messaging token from preferences, sent with the profile in callSaveUserProfile; verifySmsOTP
     * declares a local of the same name that holds the Firebase uid instead.
     */
    private String fbToken;
    /**
     * Starts as the profile's raw phone and is replaced in init() by the international format that
     * every later SMS request uses.
     */
    private String phoneNumber;

    private void init() {
        // True only when the argument flag is set; in that case saveProfileToDbAccess skips the
        // server-side profile save.
        isRegister = getArguments() != null && getArguments().getBoolean("is_initial_registration", false);
        Log.d(TAG, "isRegister: " + isRegister);
        fbToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing");
        mAuth = FirebaseAuth.getInstance();
        phoneNumber = profile.getPhone();
        // Shows only the last four characters, e.g. "5551234567" gives "4567"; a phone shorter
        // than four characters would make substring throw.
        binding.tvDesc.setText(String.format(getString(R.string.rapid_deployment_otp_message),
                phoneNumber.substring(phoneNumber.length() - 4)));
        Log.d(TAG, "phoneNumber: " + phoneNumber);

        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // A number without a leading "+" is read as a US national number, so "5551234567"
            // becomes country code 1; isPossibleNumber checks only whether the length is
            // plausible, not whether the number is assigned.
            Phonenumber.PhoneNumber phone = phoneUtil.parse(phoneNumber, "US");
            if (!phoneUtil.isPossibleNumber(phone)) {
                showMsg("Invalid phone number: " + phoneNumber);
                // Returning here means no SMS is sent and the resend and "did not receive"
                // listeners are never attached.
                return;
            }

            // INTERNATIONAL format carries the country code, e.g. "+1 555-123-4567", which is the
            // form handed to Firebase.
            phoneNumber = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            Log.d(TAG, "phone: " + phoneNumber);
        } catch (NumberParseException e) {
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }

        // The first SMS goes out as soon as the screen opens; the listeners below only handle
        // later resends.
        sendOTPViaSms();

        binding.btnResendOtp.setOnClickListener(v -> {
            // Greys out the button at once so it cannot be tapped again before onCodeSent starts
            // the countdown or onVerificationFailed re-enables it.
            binding.btnResendOtp.setEnabled(false);
            binding.btnResendOtp.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_200));
            binding.btnResendOtp.setTextColor(ContextCompat.getColor(context, R.color.gray_400));
            binding.btnResendOtp.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(context, R.drawable.ic_refresh_disable), null, null);
            sendOTPViaSms();
        });

        binding.tvDidNotReceiveOtp.setOnClickListener(v -> {
            // The resend button appears only after the user says the code did not arrive, with a
            // bounce to draw attention.
            binding.btnResendOtp.setVisibility(View.VISIBLE);
            Commons.toggleBounceAnimation(binding.btnResendOtp, context);
        });
    }

    /**
     * 60-second timer that keeps resend disabled; cancelled when sign-in succeeds and in
     * onDestroyView so no tick touches a destroyed view.
     */
    private CountDownTimer countDownTimer;

    /**
     * Each call starts a fresh Firebase verification for phoneNumber; exactly which callbacks
     * below fire depends on whether the code is auto-retrieved, sent or rejected.
     */
    private void sendOTPViaSms() {
        Log.d(TAG, "phone number: " + phoneNumber);

        // The context is cast to Activity, so this relies on the binding root's context being the
        // hosting activity; Firebase waits up to 55 seconds for automatic SMS retrieval.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(phoneNumber)       // Phone number to verify
                        .setTimeout(55L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity((Activity) context)   // Activity (for callback binding)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                            @Override
                            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                                // Auto-verification path: fires without the user typing, and the
                                // isAdded check drops the result if the fragment has already left.
                                if (isAdded()) {
                                    Commons.hideProgressDialog();
                                    verificationFailureMsg = null;
                                    Log.d(TAG, "onVerificationCompleted: ");
                                    // Copies the retrieved code into the field because
                                    // verifySmsOTP reads the code from etOtp, not from the
                                    // credential; instant verification can give no SMS code.
                                    if (phoneAuthCredential.getSmsCode() != null) {
                                        binding.etOtp.setText(phoneAuthCredential.getSmsCode());
                                    }
                                    Commons.showProgressDialog(context, getString(R.string.please_wait));
                                    mAuth.signInWithCredential(phoneAuthCredential)
                                            .addOnCompleteListener(task -> {
                                                // The sign-in result arrives later, so it is checked
                                                // again in case the fragment has left meanwhile.
                                                if (!isAdded()) {
                                                    return;
                                                }
                                                Commons.hideProgressDialog();
                                                if (task.isSuccessful()) {
                                                    if (countDownTimer != null) {
                                                        countDownTimer.cancel();
                                                    }
                                                    verifySmsOTP();
                                                } else if (task.getException() != null) {
                                                    showMsg(task.getException().getMessage());
                                                } else {
                                                    showMsg(getString(R.string.something_went_wrong));
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onVerificationFailed(FirebaseException e) {
                                if (isAdded()) {
                                    Commons.hideProgressDialog();
                                    verificationFailureMsg = e.getMessage();
                                    Log.d(TAG, "onVerificationFailed: " + e.getMessage());
                                    // No countdown starts, so the resend button is enabled as the
                                    // end of one enables it.
                                    new DisableButtonCountdownTimer(0, 1000).onFinish();
                                    showMsg(e.getMessage());
                                }
                            }

                            @Override
                            public void onCodeSent(@NonNull String verificationId,
                                                   @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                                super.onCodeSent(verificationId, forceResendingToken);

                                // Re-applies the disabled styling because on the first send the
                                // resend click handler never ran.
                                if (isAdded()) {
                                    Commons.hideProgressDialog();
                                    binding.btnResendOtp.setEnabled(false);
                                    binding.btnResendOtp.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_200));
                                    binding.btnResendOtp.setTextColor(ContextCompat.getColor(context, R.color.gray_400));
                                    binding.btnResendOtp.setCompoundDrawablesWithIntrinsicBounds(null,
                                            ContextCompat.getDrawable(context, R.drawable.ic_refresh_disable), null, null);

                                    verificationFailureMsg = null;
                                    Log.d(TAG, "onCodeSent: ");
                                    Log.d(TAG, "VerificationID: " + verificationId);
                                    Log.d(TAG, "ResendToken: " + forceResendingToken);
                                    // Stored so a code typed later can be paired with this request
                                    // in verifySmsCode.
                                    mVerificationId = verificationId;
                                    showMsg(getString(R.string.passcode_sent_message));
                                    // Created through the main looper so the timer's ticks run on
                                    // the UI thread and may update the button.
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        // 60000 ms with 1000 ms steps shows about "Resend OTP
                                        // (59)" down to "(0)" before onFinish re-enables resend.
                                        countDownTimer = new DisableButtonCountdownTimer(60000, 1000);
                                        countDownTimer.start();
                                    });
                                }
                            }

                            @Override
                            public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
                                super.onCodeAutoRetrievalTimeOut(verificationId);

                                // After auto-retrieval gives up, only the progress dialog is
                                // hidden; mVerificationId stays set, so a typed code can still be
                                // submitted.
                                if (isAdded()) {
                                    Commons.hideProgressDialog();
                                    Log.d(TAG, "onCodeAutoRetrievalTimeOut: " + verificationId);
                                }
                            }
                        })          // OnVerificationStateChangedCallbacks
                        .build();

        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Checks run in order: an earlier failure message, then an empty field, then a missing
     * verification id; only when all pass is Firebase contacted.
     */
    private void verifySmsCode() {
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

        if (mVerificationId != null) {
            Commons.showProgressDialog(context, getString(R.string.please_wait));
            // Pairs the id from onCodeSent with the typed code; Firebase rejects a wrong code with
            // FirebaseAuthInvalidCredentialsException, handled below.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(task -> {
                        Commons.hideProgressDialog();
                        if (task.isSuccessful()) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }

                            // Same continuation as the auto-verification path, so both routes
                            // finish through verifySmsOTP.
                            verifySmsOTP();
                        } else {
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                showMsg("Invalid verification code.");
                            } else {
                                if (task.getException() != null) {
                                    task.getException().printStackTrace();
                                    Log.d(TAG, "Task Exception: " + task.getException().getMessage());
                                    showMsg(task.getException().getMessage());
                                } else {
                                    showMsg(getString(R.string.something_went_wrong));
                                }
                            }
                        }
                    });
        } else {
            // Reached when the code is typed before onCodeSent has stored an id.
            showMsg("Invalid verification code....");
        }
    }

    /**
     * Runs only after Firebase sign-in succeeded and relies on a current user existing; it sends
     * the user id, the Firebase uid and the typed code to the server.
     */
    private void verifySmsOTP() {
        FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();

        String fbToken = mUser.getUid();
        String otp = binding.etOtp.getText().toString();

        InputMethodManager imm = (InputMethodManager) binding.getRoot().getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard so it does not stay over the progress dialog and the next screen.
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // This dialog stays up through the whole save chain and is hidden in
        // initiateJobIndustryLocalData or in a failure callback.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        ProfilePresenter presenter = new ProfilePresenter(context);
        String userId = profile.getUserId();
        presenter.emailOTPVerification(userId, fbToken, otp,
                new ProfilePresenter.OnVerifyEmailOTPListener() {
                    @Override
                    public void onSuccessVerification(String msg) {
                        if (isAdded()) {
                            // Static flag on the activity that records a successful profile update
                            // for other screens.
                            ProfileBaseActivity.isSuccessUpdateProfileInfo = true;
                            PreferenceHelper.getInstance(context).save(
                                    "com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id",
                                    profile.getUserId());

                            String userTopicId = profile.getUserId();
                            String userTopic = userTopicId + "-android";

                            // One topic per job position, named from the job id, e.g. job id "12"
                            // gives "12-android"; subscription results are only logged.
                            if (profile.getJobPositions() != null && !profile.getJobPositions().isEmpty()) {
                                List<JobTitle> positions = profile.getJobPositions();
                                for (JobTitle position : positions) {
                                    String topic = position.getJobId() + "-android";
                                    Log.d(TAG, "Subscribing to job position topic: " + topic);
                                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                                            .addOnCompleteListener(task -> Log.d(TAG, "Subscribing to job position topic " + position.getTitle() + ": " + topic));
                                }
                            }

                            Log.d(TAG, "Checking industry id: " + profile.getIndustry());
                            // The industry topic is added only for verified accounts with a
                            // non-empty industry.
                            if (profile.isAccountVerified()) {
                                if (profile.getIndustry() != null && !profile.getIndustry().isEmpty()) {
                                    String topic = profile.getIndustry() + "-android";
                                    Log.d(TAG, "Subscribing to the industry topic: " + topic);
                                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                                            .addOnCompleteListener(task -> Log.d(TAG, "Successfully subscribed to industry: " + topic));
                                }
                            }

                            Log.d(TAG, "Subscribing to the user id topic: " + userTopic);
                            FirebaseMessaging.getInstance().subscribeToTopic(userTopic)
                                    .addOnCompleteListener(task -> Log.d(TAG, "Successfully subscribed to " + userTopic));

                            if (profile.getGroups() != null && !profile.getGroups().isEmpty()) {
                                List<String> groupIds = profile.getGroups();
                                for (String groupId : groupIds) {
                                    // Group topics combine company and group, e.g. company "7" and
                                    // group "3" give "7-3-android".
                                    String topic = profile.getCompanyId() + "-" + groupId + "-android";
                                    Log.d(TAG, "Subscribing to the group topic: " + topic);
                                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                                            .addOnCompleteListener(task -> Log.d(TAG, "Successfully subscribed to group: " + topic));
                                }
                            }

                            // Leaves the anonymous topic saved in preferences so the signed-in
                            // device no longer gets anonymous messages.
                            String anonymousUserTopicId = PreferenceHelper.getInstance(context).getString("anonymous_user_topic");
                            String anonymousUserTopic = anonymousUserTopicId;
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(anonymousUserTopic)
                                    .addOnCompleteListener(task -> Log.d("anonymous_user_topic",
                                            "anonymous_user_topic un-subscribed to topic: " + anonymousUserTopic));

                            // Resets the Crisp chat session so the chat does not carry over a
                            // previous visitor's conversation.
                            Crisp.resetChatSession(context);

                            getFreshToken();

                            // Builds the job preference from the profile's own fields before it is
                            // saved, so the stored profile carries it.
                            profile.setJobPreference(new JobPreference(
                                    profile.getIndustry(),
                                    profile.getJobPositions(),
                                    profile.getSpecialtyList(),
                                    profile.getJobTypes(),
                                    profile.getPlacementJobTypes(),
                                    profile.getKeywords()));

                            // The server-side save and the legacy user table come first;
                            // storeLocalProfile then starts the chain that ends in navigation.
                            saveProfileToDbAccess(profile);
                            storeLocalProfile(profile);

                            if (profile.getAvatar() != null && !profile.getAvatar().isEmpty()) {
                                profile.setAvatar(profile.getAvatar());
                            }
                        }
                    }

                    @Override
                    public void onFailedVerification(String msg) {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            showMsg(msg);
                        }
                    }
                });
    }

    /**
     * Asks the server for a token for this user; both listener methods are empty, so success or
     * failure has no effect here.
     */
    private void getFreshToken() {
        AppSettingsPresenter presenter = new AppSettingsPresenter();
        presenter.getToken(profile.getUserId(), false,
                new AppSettingsPresenter.GetTokenListener() {
                    @Override
                    public void onSuccessGetToken() {
                    }

                    @Override
                    public void onFailedGetToken(String msg) {
                    }
                });
    }

    private boolean isRegister;

    /**
     * Replaces whatever user the legacy database held with this profile's basic fields and records
     * the user id in preferences.
     */
    private void saveProfileToDbAccess(Profile profile) {
        Log.d(TAG, "clearing v1 - v3 data: ");
        AppController.getInstance().getDBAccess().clearUser();
        Log.d(TAG, "updating v1 - v3 data to onDemand profile...");
        PreferenceHelper.getInstance(context).save("com.lanletia.helpers.USER_ID.alumni_staffing", profile.getUserId());

        User user = new User();
        user.setUserID(profile.getUserId());
        user.setFirstName(profile.getFirstname());
        user.setLastName(profile.getLastname());
        user.setEmail(profile.getEmail());
        user.setPhone(profile.getPhone());

        AppController.getInstance().getDBAccess().storeUser(user);
        // During initial registration the profile is not sent again through savePersonalInfo.
        if (!isRegister) {
            callSaveUserProfile();
        }
    }

    private ProfileViewModel profileViewModel;
    private Profile profile;

    /**
     * Stamps device details onto the shared profile object before sending it; both listener
     * methods are empty, so the result is ignored.
     */
    private void callSaveUserProfile() {
        profile.setPlatform("android");
        profile.setFirebaseToken(fbToken);
        // Sends the Android API level as text, e.g. "33".
        profile.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        profile.setAppVersion("4.10.2");
        profile.setDeviceID(Commons.getDeviceId(context));
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.savePersonalInfo(profile, new ProfilePresenter.SavePersonalInfoListener() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Writes the profile to the local view model: the main row, then custom fields, job positions
     * and industry in sequence, each waiting for its delete to be reported.
     */
    public void storeLocalProfile(Profile profile) {
        // Updating local profile settings
        Availability availability = profile.getAvailability();
        StringBuilder availString = new StringBuilder();
        if (availability != null) {
            if (availability.getDays() != null) {
                List<String> days = availability.getDays();
                for (String day : days) {
                    availString.append(day).append(",");
                }
            }
        }

        // The two empty strings and the pending flag, stored as 1 or 0, fill UserProfile's
        // constructor slots.
        UserProfile localProfile = new UserProfile(
                profile.getUserId(),
                profile.getFirstname(),
                profile.getLastname(),
                profile.getEmail(),
                profile.getPhone(),
                "", "",
                profile.getAvatar(),
                profile.getResume(),
                profile.isPending() ? 1 : 0);

        // Copies the profile's meta answers into a plain map, keyed by slug, for
        // updateLocalProfileCustomField.
        HashMap<String, String> fields = new HashMap<>();
        try {
            if (profile.getUsersMeta() != null) {
                HashMap<String, String> usersMeta = profile.getUsersMeta();
                for (String key : usersMeta.keySet()) {
                    String answer = usersMeta.get(key);
                    fields.put(key, answer);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProfileViewModel vm = ProfileBaseActivity.instance.profileViewModel;
        LiveData<UserProfile> profileLiveData = vm.getUserProfile();
        // Reads the stored profile once and reuses its id so updateUserProfile targets that row;
        // if none exists, localProfile keeps the id it was built with.
        LiveDataUtil.observeOnce(profileLiveData, p -> {
            if (p != null) {
                localProfile.setId(p.getId());
            }
            Log.d(TAG, "STORING LOCAL PROFILE");
            vm.updateUserProfile(localProfile);
        });

        // Custom fields are cleared first; the new ones are inserted when the repository posts a
        // deletion result, or straight away when it offers no LiveData to watch.
        vm.deleteProfileCustomField();
        MutableLiveData<Integer> deletedCustomFieldLiveData
                = vm.profileRepository.deletedCustomFieldsMutableData;
        if (deletedCustomFieldLiveData != null) {
            // The observer stays registered for the fragment's lifecycle, so each value the
            // repository posts while the fragment is started runs the insert step again.
            deletedCustomFieldLiveData.observe(this, integer -> {
                Log.d(TAG, "Success deleting custom profile, inserting new objects: ");
                updateLocalProfileCustomField(profile, fields);
            });
        } else {
            Log.d(TAG, "null deletedCustomFieldLiveData");
            updateLocalProfileCustomField(profile, fields);
        }
    }

    /**
     * Each entry becomes a ProfileSettingsField with the key as slug and the value as answer,
     * inserted one by one; an empty map skips straight to positions and industry.
     */
    private void updateLocalProfileCustomField(Profile profile, HashMap<String, String> customFields) {
        Log.d(TAG, "updateLocalProfileCustomField fields length: " + customFields.size());
        if (customFields.size() > 0) {
            List<ProfileSettingsField> fields = new ArrayList<>();
            for (String key : customFields.keySet()) {
                ProfileSettingsField field = new ProfileSettingsField();
                field.setSlug(key);
                field.setAnswer(customFields.get(key));
                fields.add(field);

                Log.d(TAG, "saving custom field: " + key + " = answer: " + customFields.get(key));
                profileViewModel.insertProfileCustomField(field);
            }
        }

        Log.d(TAG, "initiating updateJobIndustryLocalData()");
        updateJobPositionLocalData(profile.getJobPositions());
        updateJobIndustryLocalData(profile.getIndustry());
    }

    /**
     * Same delete-then-insert pattern as custom fields: positions are inserted after the deletion
     * is reported, or at once when no LiveData is available; a null or empty list inserts nothing.
     */
    private void updateJobPositionLocalData(List<JobTitle> jobTitleList) {
        profileViewModel.deleteJobPositions();
        MutableLiveData<Integer> deletedJobPositionLiveData
                = profileViewModel.profileRepository.deletedJobPositionMutableData;
        if (deletedJobPositionLiveData != null) {
            deletedJobPositionLiveData.observe(this, integer1 -> {
                if (jobTitleList != null) {
                    if (jobTitleList.size() > 0) {
                        List<JobTitle> specialties = jobTitleList;
                        for (JobTitle title : specialties) {
                            Log.d(TAG, "inserting: " + title.getTitle());
                            profileViewModel.insertJobPosition(title);
                        }
                    }
                }
            });
        } else {
            Log.d(TAG, "null deletedJobPositionLiveData");
            if (jobTitleList != null) {
                if (jobTitleList.size() > 0) {
                    List<JobTitle> specialties = jobTitleList;
                    for (JobTitle title : specialties) {
                        Log.d(TAG, "inserting: " + title.getTitle());
                        profileViewModel.insertJobPosition(title);
                    }
                }
            }
        }
    }

    /**
     * Loads the industry list from the server to find the name matching industryId; this step,
     * through initiateJobIndustryLocalData, ends the whole chain.
     */
    private void updateJobIndustryLocalData(String industryId) {
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.getJobIndustry(new ProfilePresenter.OnGetJobIndustryListener() {
            @Override
            public void onSuccessGetJobIndustry(List<JobIndustry> jobIndustryList) {
                if (isAdded()) {
                    JobIndustry industry = new JobIndustry();
                    // If no entry matches, the empty JobIndustry created above is passed on, so
                    // the stored id and name come from its defaults and not from industryId.
                    for (JobIndustry ji : jobIndustryList) {
                        if (ji.getId().equals(industryId)) {
                            industry = ji;
                            break;
                        }
                    }

                    initiateJobIndustryLocalData(industry.getId(), industry.getName());
                }
            }

            @Override
            public void onFailedGetJobIndustry(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    showMsg(msg);
                    // On failure the id is still stored, with an empty name, so navigation still
                    // happens.
                    initiateJobIndustryLocalData(industryId, "");
                }
            }
        });
    }

    /**
     * Replaces the stored industry, hides the dialog, hands the updated profile to the activity
     * and picks the next screen.
     */
    private void initiateJobIndustryLocalData(String industryId, String industryName) {
        profileViewModel.deleteJobIndustry();
        MutableLiveData<Integer> deletedJobIndustryLiveData
                = profileViewModel.profileRepository.deleteJobIndustryMutableData;
        // A shift client is one whose preference "is_non_on_demand_client" is false.
        boolean isShiftClient = !PreferenceHelper.getInstance(context).getBoolean("is_non_on_demand_client");
        if (deletedJobIndustryLiveData != null) {
            deletedJobIndustryLiveData.observe(this, integer -> {
                JobIndustry industry = new JobIndustry();
                industry.setId(industryId);
                industry.setName(industryName);
                profileViewModel.insertJobIndustry(industry);
                Commons.hideProgressDialog();
                ProfileBaseActivity.instance.profile = profile;

                Log.d("is_shift_setting", "Not Null deletedLocalJobIndustryLiveData AND Shift client: " + isShiftClient);
                // In this branch the PIN screen needs both a shift client and "require_pin";
                // otherwise the profile screen follows.
                if (isShiftClient && PreferenceHelper.getInstance(context).getBoolean("require_pin")) {
                    navController.navigate(R.id.action_otp_to_pin_code);
                } else {
                    navController.navigate(R.id.action_otp_to_profile);
                }
            });
        } else {
            JobIndustry industry = new JobIndustry();
            industry.setId(industryId);
            industry.setName(industryName);
            profileViewModel.insertJobIndustry(industry);
            Commons.hideProgressDialog();
            ProfileBaseActivity.instance.profile = profile;

            Log.d("is_shift_setting", "Null deletedLocalJobIndustryLiveData AND Shift client: " + isShiftClient);
            // In this branch being a shift client alone sends the user to the PIN screen.
            if (isShiftClient) {
                navController.navigate(R.id.action_otp_to_pin_code);
            } else {
                navController.navigate(R.id.action_otp_to_profile);
            }
        }
    }

    private void showMsg(String message) {
        // Messages go through the activity's dialog, so they rely on ProfileBaseActivity.instance
        // being set.
        ProfileBaseActivity.instance.showMsgDialog(message);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view goes away, because its ticks write to the binding.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Inner class so its ticks can reach the fragment's binding and context to label and style the
     * resend button.
     */
    private class DisableButtonCountdownTimer extends CountDownTimer {

        public DisableButtonCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, e.g. 59999 ms shows "Resend OTP (59)".
            binding.btnResendOtp.setText("Resend OTP (" + String.valueOf(millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            // Undoes the disabled styling applied on resend and in onCodeSent: restores the label,
            // enables the button and switches to the active colours and icon.
            binding.btnResendOtp.setText(getString(R.string.resend_otp));
            binding.btnResendOtp.setEnabled(true);
            binding.btnResendOtp.setBackgroundColor(ContextCompat.getColor(context, R.color.general_white));
            binding.btnResendOtp.setTextColor(ContextCompat.getColor(context, R.color.accent));
            binding.btnResendOtp.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(context, R.drawable.ic_refresh), null, null);
        }
    }
}
