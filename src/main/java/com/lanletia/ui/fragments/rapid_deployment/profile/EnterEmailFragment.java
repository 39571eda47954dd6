/*
 * Checks the typed email on the device, then asks ProfilePresenter.checkProfile whether the server
 * knows it, with the shared progress dialog shown while the call runs. The answer picks the next
 * destination in the same nav graph. An existing, completed account goes to otp_fragment with its
 * Profile. Anything else goes to rapid_deployment_profile_fragment with the email and, when the
 * account exists, its Profile. Failures appear in ShiftHostActivity's message dialog.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentEnterEmailBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

/**
 * The first step of the on-demand sign-in (shift_nav_graph's email_verification_fragment, where
 * ShiftHostActivity starts without a worker profile and where the hub sends a worker the server no
 * longer knows): the email is checked with the server; an account with a name and phone goes on to
 * the phone code, any other to the registration form for what is missing.
 */
public class EnterEmailFragment extends Fragment {

    /**
     * View binding set in onCreateView; the click listener registered in onViewCreated reads the
     * field through it.
     */
    private FragmentRapidDeploymentEnterEmailBinding b;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentRapidDeploymentEnterEmailBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up once here and captured by both callbacks, so they navigate within this
        // fragment's own graph.
        NavController navController = Navigation.findNavController(view);
        b.btnNext.setOnClickListener(v -> {
            // Trimmed so surrounding spaces neither fail the pattern check nor reach the server;
            // an empty field fails the check below and only sets the field error, with no network
            // call.
            String email = b.etEmail.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                b.etEmail.setError(getString(R.string.invalid_email));
                return;
            }
            Commons.showProgressDialog(requireContext(), getString(R.string.please_wait));
            new ProfilePresenter(requireContext()).checkProfile(email, new ProfilePresenter.OnCheckProfileListener() {
                @Override
                public void onProfileExist(boolean exist, boolean isVerified, boolean isCompleted, Profile profile, String msg) {
                    // The answer can arrive after the fragment was removed; returning here keeps
                    // the callback from touching a detached fragment's resources or navigation.
                    if (!isAdded()) return;
                    Commons.hideProgressDialog();
                    Bundle bundle = new Bundle();
                    // The profile is added whenever the account exists, so an incomplete account
                    // reaches the registration form with its known fields; for example, exist=true
                    // with isCompleted=false takes the else branch and carries both profile and
                    // email.
                    if (exist) bundle.putSerializable("profile", profile);
                    if (exist && isCompleted) {
                        navController.navigate(R.id.otp_fragment, bundle);
                    } else {
                        // Only the registration path gets the email, and RegisterProfileFragment
                        // reads its bundle with requireArguments, so this branch always passes a
                        // bundle.
                        bundle.putString("email", email);
                        navController.navigate(R.id.rapid_deployment_profile_fragment, bundle);
                    }
                }

                @Override
                public void onFailedCheckingProfile(String msg) {
                    if (!isAdded()) return;
                    Commons.hideProgressDialog();
                    ShiftHostActivity.instance.showMsgDialog(msg);
                }
            });
        });
    }
}
