/*
 * Fills the name, email and phone views from the first source available. That is the Profile
 * cached on ShiftHostActivity.instance, then the UserProfile passed as user_profile, then a server
 * fetch through ProfilePresenter.getProfile. A successful fetch is cached on the host, so later
 * visits skip the request. A failed fetch only shows the host's message dialog and leaves the
 * views as the layout defines them.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanletia.databinding.FragmentProfileViewBinding;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

/**
 * The on-demand worker's profile (shift_nav_graph's profile_view): from the hub's Profile button,
 * after the phone code when only the profile was asked for, or as the first screen with the stored
 * user_profile (is_profile_page). It shows the host's profile, else the stored one, and otherwise
 * loads the account from the server.
 */
public class ProfileViewFragment extends Fragment {

    private FragmentProfileViewBinding b;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentProfileViewBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing bundle or key gives null here, which lets the flow fall through to the fetch.
        UserProfile stored = getArguments() != null ? (UserProfile) getArguments().getSerializable("user_profile") : null;
        // The host's profile wins even when user_profile was passed, so the arguments are used
        // only while the host field is still empty.
        if (ShiftHostActivity.instance.profile != null) {
            show(ShiftHostActivity.instance.profile);
        } else if (stored != null) {
            // The stored model's two name parts are joined with a single space to match the full
            // name shown for a Profile.
            b.tvName.setText(stored.getFirstName() + " " + stored.getLastName());
            b.tvEmail.setText(stored.getEmail());
            b.tvPhone.setText(stored.getPhoneNumber());
        } else {
            new ProfilePresenter(requireContext()).getProfile(new ProfilePresenter.GetProfileListener() {
                @Override
                public void onSuccessGetProfile(Profile profile) {
                    // Stops a fetch that finishes after the fragment left; nothing is cached on
                    // the host in that case.
                    if (!isAdded()) return;
                    // Caching here means the hub's next visit to this screen takes the first
                    // branch without a request.
                    ShiftHostActivity.instance.profile = profile;
                    show(profile);
                }

                @Override
                public void onFailedGetProfile(String msg) {
                    if (isAdded()) ShiftHostActivity.instance.showMsgDialog(msg);
                }
            });
        }
    }

    /**
     * Shared by the cached and fetched paths, which both carry the model Profile type rather than
     * UserProfile.
     */
    private void show(Profile profile) {
        b.tvName.setText(profile.getFullName());
        b.tvEmail.setText(profile.getEmail());
        b.tvPhone.setText(profile.getPhone());
    }
}
