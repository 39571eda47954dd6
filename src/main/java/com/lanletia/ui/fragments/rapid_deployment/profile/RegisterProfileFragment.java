/*
 * Prefills the form from its arguments: the email always, and the names and phone when the email
 * step passed an existing Profile. On Register it validates the form and copies the fields into
 * that Profile or a new one. The first argument of ProfilePresenter.registerUpdateUser tells it
 * which case applies. On success, the returned copy goes to otp_fragment with a new user id set
 * when one is given; on failure, the host's message dialog shows the message.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentProfileBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

/**
 * The on-demand registration form after the email step (fragment_rapid_deployment_profile): name
 * and mobile phone for a new email, or what an incomplete account lacks. A new account is
 * registered, an incomplete one updated; then the phone code step verifies the phone.
 */
public class RegisterProfileFragment extends Fragment {

    private FragmentRapidDeploymentProfileBinding b;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentRapidDeploymentProfileBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController navController = Navigation.findNavController(view);
        // requireArguments throws when no bundle was passed, so this screen must be reached with
        // arguments; profile is null for a new email, because the email step adds it only for
        // existing accounts.
        Profile existing = (Profile) requireArguments().getSerializable("profile");
        b.etEmail.setText(requireArguments().getString("email"));
        if (existing != null) {
            b.etFirstName.setText(existing.getFirstname());
            b.etLastName.setText(existing.getLastname());
            b.etPhone.setText(existing.getPhone());
        }

        b.btnRegister.setOnClickListener(v -> {
            // The || chain stops at the first blank field, so only one of first name, last name
            // and email gets an error per press; the phone is checked only after all three are
            // filled.
            if (isBlank(b.etFirstName) || isBlank(b.etLastName) || isBlank(b.etEmail)) return;
            String phone = b.etPhone.getText().toString().trim();
            if (!isValidPhone(phone)) {
                b.etPhone.setError(getString(R.string.invalid_phone_number));
                return;
            }
            // Reusing the existing object keeps the account's fields that the form does not edit;
            // the form's values then overwrite the five set below.
            Profile profile = existing != null ? existing : new Profile();
            profile.setFirstname(b.etFirstName.getText().toString().trim());
            profile.setLastname(b.etLastName.getText().toString().trim());
            profile.setEmail(b.etEmail.getText().toString().trim());
            profile.setPhone(phone);
            // Every profile sent from this form carries the same fixed company id.
            profile.setCompanyId("alumni_staffing");

            Commons.showProgressDialog(requireContext(), getString(R.string.please_wait));
            // true asks for an update of the existing account, false for a new registration; the
            // flag depends on whether the email step passed a profile.
            new ProfilePresenter(requireContext()).registerUpdateUser(existing != null, profile, new ProfilePresenter.OnRegisterUserListener() {
                @Override
                public void onSuccessRegistration(String userId, String msg, Profile copy) {
                    if (!isAdded()) return;
                    Commons.hideProgressDialog();
                    // A null userId leaves the copy's id unchanged; a non-null one is stamped on
                    // so the code step receives it in the profile.
                    if (userId != null) copy.setUserId(userId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("profile", copy);
                    navController.navigate(R.id.otp_fragment, bundle);
                }

                @Override
                public void onFailedRegistration(String msg) {
                    if (!isAdded()) return;
                    Commons.hideProgressDialog();
                    ShiftHostActivity.instance.showMsgDialog(msg);
                }
            });
        });
    }

    /**
     * Returns true and puts the error on the field itself when the trimmed text is empty, so input
     * of only spaces also counts as blank.
     */
    private boolean isBlank(TextInputEditText field) {
        if (!field.getText().toString().trim().isEmpty()) return false;
        field.setError(getString(R.string.cannot_be_blank));
        return true;
    }

    /** A number the code step can use: valid, read as a US number unless it starts with "+". */
    private static boolean isValidPhone(String phone) {
        try {
            // Parse throws NumberParseException for text it cannot read as a number, such as
            // letters only, and that counts as invalid; a number that parses but falls outside its
            // region's numbering plan fails isValidNumber.
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            return util.isValidNumber(util.parse(phone, "US"));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
