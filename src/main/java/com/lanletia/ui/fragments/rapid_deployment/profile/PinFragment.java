/*
 * Collects a 4-digit PIN in two passes on the same field and holds the first entry in firstPin
 * until the second arrives. A match stores the PIN in PreferenceHelper under a key prefixed with
 * the application id. It then either returns RESULT_OK to the calling activity when reset_pin was
 * passed, or navigates to dashboard_fragment. A mismatch starts again from the first entry.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.lanletia.BuildConfig;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentPinBinding;
import com.lanletia.helpers.PreferenceHelper;

/**
 * The PIN step after the phone code (shift_nav_graph): the worker enters a 4-digit PIN twice and
 * it is kept as the PIN PinActivity asks for. On a PIN reset (reset_pin) the host ends with
 * RESULT_OK; after sign-in the worker goes on to the shift hub.
 */
public class PinFragment extends Fragment {

    private FragmentRapidDeploymentPinBinding b;
    /** The PIN of the first entry; null until it is made. */
    private String firstPin;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentRapidDeploymentPinBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once when the view is created; missing arguments mean a normal sign-in rather than
        // a reset.
        boolean isResetPin = getArguments() != null && getArguments().getBoolean("reset_pin");
        b.btnNext.setOnClickListener(v -> {
            String pin = b.etPin.getText().toString();
            // Only the length is checked; for example "123" gets the error, and neither the field
            // nor firstPin changes.
            if (pin.length() != 4) {
                b.etPin.setError(getString(R.string.rapid_deployment_pin_four_digits));
                return;
            }
            // Cleared before either pass so each entry starts from an empty field; on a mismatch
            // the error is set after this, so it stays visible.
            b.etPin.setText("");
            if (firstPin == null) {
                firstPin = pin;
                b.tvTitle.setText(R.string.rapid_deployment_confirm_pin);
                return;
            }
            if (!firstPin.equals(pin)) {
                // Going back to null sends the next valid entry into the first-pass branch, so
                // both entries must be typed again.
                firstPin = null;
                b.tvTitle.setText(R.string.rapid_deployment_create_pin);
                b.etPin.setError(getString(R.string.rapid_deployment_pin_mismatch));
                return;
            }
            // Saved before leaving the screen, whichever branch follows; the key is
            // BuildConfig.APPLICATION_ID followed by a fixed suffix.
            PreferenceHelper.getInstance(requireContext()).save(BuildConfig.APPLICATION_ID + "_staff_up_app_rapid_deployment_pin", pin);
            if (isResetPin) {
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            } else {
                Navigation.findNavController(view).navigate(R.id.dashboard_fragment);
            }
        });
    }
}
