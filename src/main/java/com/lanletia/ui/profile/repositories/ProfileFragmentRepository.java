/*
 * Exposes location and profile loading behind a repository: getLocations asks a new
 * LocationPresenter for the company, and getProfile asks a new ProfilePresenter, built with the
 * stored context, for the profile. Each relays the presenter's success or failure callback
 * unchanged to the caller's listener, so results reach the caller only through that listener,
 * never as return values.
 */
package com.lanletia.ui.profile.repositories;

import android.content.Context;

import com.lanletia.models.Company;
import com.lanletia.presenter.LocationPresenter;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.listeners.GetProfileListener;
import com.lanletia.ui.profile.listeners.ProfileFragmentRepositoryListener;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

public class ProfileFragmentRepository {

    /**
     * Used only to construct the ProfilePresenter in getProfile.
     */
    private Context context;
    public ProfileFragmentRepository(Context context){
        this.context = context;
    }
    public void getLocations(ProfileFragmentRepositoryListener listener) {

        LocationPresenter locationPresenter = new LocationPresenter();
        locationPresenter.getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
                listener.onSuccessGetLocation(company);
            }

            @Override
            public void onFailedGetLocation(String errorMessage) {
                listener.onFailedGetLocation(errorMessage);

            }
        });
    }

    public void getProfile(GetProfileListener listener) {

        // A new presenter is made for each call, so no state is kept between requests.
        new ProfilePresenter(context).getProfile(new ProfilePresenter.GetProfileListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                listener.onSuccessGetProfile(profile);
            }

            @Override
            public void onFailedGetProfile(String msg) {
                listener.onFailedGetProfile(msg);
            }
        });
    }
}
