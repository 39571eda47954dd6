/*
 * Publishes profile and location data for a profile screen as LiveData, filled from
 * ProfileFragmentRepository callbacks. getProfile and getLocationList start the requests. On
 * success each posts its result, and on failure each posts its message to one error stream that
 * both calls share, so an observer cannot tell which request failed. Only getProfile drives the
 * shimmer flag. It sets the flag true before the request and false on either outcome. postValue
 * lets callbacks deliver from any thread; observers receive only the latest posted value.
 */
package com.lanletia.ui.profile.view_models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.listeners.GetProfileListener;
import com.lanletia.ui.profile.listeners.ProfileFragmentRepositoryListener;
import com.lanletia.ui.profile.repositories.ProfileFragmentRepository;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragmentViewModel extends AndroidViewModel {

    private final MutableLiveData<List<Contact>> locationListLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Profile> profileLiveData = new MutableLiveData<>();
    private final ProfileFragmentRepository profileFragmentRepository;
    private final MutableLiveData<Boolean> isShowShimmerLoading = new MutableLiveData<>();

    private final PreferenceHelper preferenceHelper;

    public ProfileFragmentViewModel(@NonNull Application application) {
        super(application);
        profileFragmentRepository = new ProfileFragmentRepository(application);
        preferenceHelper = PreferenceHelper.getInstance(application);
    }

    public void getLocationList() {
        profileFragmentRepository.getLocations(new ProfileFragmentRepositoryListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
                // Only the company's contact list is published, not the Company itself; observers
                // of the location stream never see the other company data.
                ArrayList<Contact> contactList = company.getContactList();
                locationListLiveData.postValue(contactList);
            }

            @Override
            public void onFailedGetLocation(String errorMsg) {
                errorMessageLiveData.postValue(errorMsg);
            }
        });

    }

    public void getProfile() {
        // Set before the request starts so the loading placeholder stays visible until one of the
        // two callbacks clears it.
        isShowShimmerLoading.postValue(true);
        profileFragmentRepository.getProfile(new GetProfileListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                profileLiveData.postValue(profile);
                isShowShimmerLoading.postValue(false);
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                errorMessageLiveData.postValue(errorMsg);
                // Failure also clears the flag, so a failed request does not leave the placeholder
                // showing.
                isShowShimmerLoading.postValue(false);
            }
        });
    }

    /**
     * The getters expose read-only LiveData, so only this class can post values into these
     * streams.
     */
    public LiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }

    public LiveData<Boolean> getIsShowShimmerLoading() {
        return isShowShimmerLoading;
    }

    public LiveData<List<Contact>> getLocationListLiveData() {
        return locationListLiveData;
    }

    public LiveData<Profile> getProfileLiveData() {
        return profileLiveData;
    }
}
