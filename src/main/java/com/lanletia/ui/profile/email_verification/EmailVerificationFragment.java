/*
 * Asks for an email and routes the profile flow from it. If the locally stored user has a first
 * name, the screen navigates straight on to personal info, PIN entry or the profile. That choice
 * uses flags kept on the shared ProfileBaseActivity instance and in preferences. Otherwise a typed
 * email is checked for blank and format, then sent to ProfilePresenter. The answer picks either
 * the OTP screen or the personal info screen, and the email and profile are passed along in a
 * Bundle.
 */
package com.lanletia.ui.profile.email_verification;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileEmailVerificationBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

public class EmailVerificationFragment extends Fragment {
    private FragmentProfileEmailVerificationBinding b;
    private static final String TAG = "EmailVerificationFragme";
    private Context context;
    private NavController navController;
    private PreferenceHelper preferenceHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = FragmentProfileEmailVerificationBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = b.getRoot().getContext();
        navController = Navigation.findNavController(view);
        preferenceHelper = PreferenceHelper.getInstance(context);
        b.tvDesc.setText("to " + getString(R.string.app_name));
        // Only a user with a non-empty first name triggers the automatic navigation below;
        // otherwise the form stays on screen for input.
        User user = AppController.getInstance().getDBAccess().getUser();
        if (user.getFirstName() != null && !user.getFirstName().isEmpty()){
            String rapidDeploymentPin = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_pin");
            Boolean is_non_on_demand_client = preferenceHelper.getBoolean("is_non_on_demand_client");
            // The preference stores the negated flag, so "is_non_on_demand_client" being false
            // makes this a shift client.
            boolean isShiftClient = !is_non_on_demand_client;
            Log.d("is_shift_setting", "Shift client: " + isShiftClient);
            // The personal-info-only flag is cleared before navigating so it redirects only once.
            // The activity's profile is handed over under the same "profile" key that the email
            // check uses.
            if (ProfileBaseActivity.instance.isPersonalInfoPageOnly){
                ProfileBaseActivity.instance.isPersonalInfoPageOnly = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("profile", ProfileBaseActivity.instance.profile);
                navController.navigate(R.id.action_email_verification_to_personal_info, bundle);
            }else if (isShiftClient && (rapidDeploymentPin == null || rapidDeploymentPin.isEmpty()) &&
                    preferenceHelper.getBoolean("require_pin")){
                // PIN entry is chosen only for a shift client with no stored rapid deployment PIN
                // while "require_pin" is set; every other case goes to the profile.
                navController.navigate(R.id.action_email_verification_to_pin_code);
            }else{
                navController.navigate(R.id.action_email_verification_to_profile);
            }
        }

        // These listeners are attached even when the navigation above has already left this
        // screen.
        b.btnContinue.setOnClickListener(v -> {
            checkUserProfile();
        });

        b.ivClose.setOnClickListener(v -> {
            ProfileBaseActivity.instance.finish();
        });
    }

    private void checkUserProfile(){
        // Blank input is rejected before the format check, so an empty field shows the blank
        // message rather than the invalid-email one.
        if (b.etEmail.getText().toString().isEmpty()){
            b.etEmail.setError(getString(R.string.cannot_be_blank));
            b.etEmail.requestFocus();
            return;
        }

        String email = b.etEmail.getText().toString();
        //Validate email
        if (!BasicUtils.isValidEmail(email)){
            b.etEmail.setError(getString(R.string.invalid_email));
            b.etEmail.requestFocus();
            return;
        }

        // The dialog opened here is closed in both presenter callbacks, on success and on failure.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        ProfilePresenter profilePresenter = new ProfilePresenter(context);
        profilePresenter.checkProfile(email, new ProfilePresenter.OnCheckProfileListener() {
            @Override
            public void onProfileExist(boolean isExist, boolean isVerified, boolean isProfileComplete, Profile profile, String msg) {
                Commons.hideProgressDialog();

                Bundle bundle = new Bundle();
                bundle.putString("input_email", email);
                // The profile stored here serves the OTP path; the other branch overwrites it
                // after possibly replacing a missing profile.
                bundle.putSerializable("profile", profile);

                Log.d(TAG, "isExist: "+isExist + " // isProfileComplete: "+isProfileComplete + " // isVerified: "+isVerified);
                // Only an existing and complete profile goes to OTP. The verification status is
                // logged but takes no part in the choice.
                if (isExist && isProfileComplete) {
                    //Profile exists and is complete, redirect to OTP verification page
                    navController.navigate(R.id.action_email_verification_to_otp, bundle);
                }else{
                    //Profile is not complete redirect to personal info page
                    //To show personal info questions
                    boolean isBlankPhoneNumber = false;
                    // A null profile leaves the flag false, so a new registration is sent with
                    // is_from_blank_phone false and is_initial_registration true. An existing
                    // profile with an empty phone gives the reverse.
                    if (profile != null && (profile.getPhone() == null || profile.getPhone().isEmpty())){
                        isBlankPhoneNumber = true;
                    }
                    Log.d(TAG, "isBlankPhoneNumber: "+ isBlankPhoneNumber);
                    bundle.putBoolean("is_from_blank_phone", isBlankPhoneNumber);
                    bundle.putBoolean("is_initial_registration", !isBlankPhoneNumber);

                    //Check if profile exist
                    if (!isExist){
                        // An email with no profile starts from an empty Profile and discards what
                        // the presenter returned. The typed email is set on the profile in both
                        // cases.
                        profile = new Profile();
                    }
                    profile.setEmail(email);
                    bundle.putSerializable("profile", profile);

                    navController.navigate(R.id.action_email_verification_to_personal_info, bundle);
                }
            }

            @Override
            public void onFailedCheckingProfile(String msg) {
                Commons.hideProgressDialog();
                // The failure message is shown in a dialog with an empty title and a no-op action,
                // which leaves the user on this screen to try again.
                Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {

                });
            }
        });
    }
}
