/*
 * Creates one ProfileRepository per ViewModel and asks it for its four LiveData streams once, in
 * the constructor. Every observer of the same ViewModel therefore shares one mapped source per
 * stream instead of building a new one on each getter call. Write and delete methods pass straight
 * through to the repository.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile.dao;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;

import java.util.List;

/**
 * Gives screens the locally stored worker profile (profile, custom field answers, job industry,
 * job positions) and passes their changes to ProfileRepository.
 */
public class ProfileViewModel extends AndroidViewModel {

    /**
     * Public so screens can reach the delete-count fields such as deletedCustomFieldsMutableData;
     * each delete replaces its field, so read it only after calling the matching delete here.
     */
    public ProfileRepository profileRepository;
    private final LiveData<UserProfile> userProfile;
    private final LiveData<List<ProfileSettingsField>> customFieldAnswers;
    private final LiveData<JobIndustry> jobIndustry;
    private final LiveData<List<JobTitle>> jobPositions;

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        profileRepository = new ProfileRepository(application);
        // Requested once because each repository getter wraps a new Transformations.map, and
        // calling it per observer would build duplicate mappings.
        userProfile = profileRepository.getUserProfile();
        customFieldAnswers = profileRepository.getCustomFieldAnswers();
        jobIndustry = profileRepository.getJobIndustry();
        jobPositions = profileRepository.getJobPositions();
    }

    public LiveData<UserProfile> getUserProfile() {
        return userProfile;
    }

    public void updateUserProfile(UserProfile profile) {
        profileRepository.updateUserProfile(profile);
    }

    public LiveData<List<ProfileSettingsField>> getCustomFieldAnswers() {
        return customFieldAnswers;
    }

    public void insertProfileCustomField(ProfileSettingsField field) {
        profileRepository.insertProfileCustomField(field);
    }

    public void deleteProfileCustomField() {
        profileRepository.deleteProfileCustomField();
    }

    public LiveData<JobIndustry> getJobIndustry() {
        return jobIndustry;
    }

    public void insertJobIndustry(JobIndustry industry) {
        profileRepository.insertJobIndustry(industry);
    }

    public void deleteJobIndustry() {
        profileRepository.deleteJobIndustry();
    }

    public LiveData<List<JobTitle>> getJobPositions() {
        return jobPositions;
    }

    public void insertJobPosition(JobTitle jobTitle) {
        profileRepository.insertJobPosition(jobTitle);
    }

    public void deleteJobPositions() {
        profileRepository.deleteJobPositions();
    }

    /**
     * After the queued deletes run, the single-row streams above emit null and the list streams
     * emit empty lists.
     */
    public void clearData() {
        profileRepository.clearData();
    }
}
