/*
 * Fetches the journey settings through UserJourneyRepository and turns the reply into LiveData the
 * industry step observes. That LiveData carries a loading flag, the settings, the industry list,
 * an error message, or one of two redirect signals. The view model is itself the repository's
 * listener, so results arrive only through the three callbacks below. isRedirect, saved by the
 * request, decides what a success means. Industries the user selects are kept in selectedList,
 * from which the next step's data is read.
 */
package com.lanletia.ui.user_journey.industry;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.models.UserJourneyKeyword;
import com.lanletia.models.UserJourneySetting;
import com.lanletia.ui.user_journey.UserJourneyRepository;
import com.lanletia.ui.user_journey.listener.UserJourneySettingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the journey settings for the industry step, keeps the industries the user selects and
 * tells the step where to go when there is nothing to pick.
 */
public class IndustryFragmentViewModel extends AndroidViewModel implements UserJourneySettingListener {

    public final MutableLiveData<UserJourneySetting> userJourneySettingMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<List<UserJourneyKeyword>> keywordListMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRedirectToSchedulerMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRedirectToMainPageMutableLiveData = new MutableLiveData<>();
    public final List<UserJourneyKeyword> selectedList = new ArrayList<>();

    private final UserJourneyRepository repository;
    private UserJourneySetting userJourneySetting;
    /**
     * Saved by the last request and read when its reply arrives; a second request before the first
     * reply replaces it.
     */
    private boolean isRedirect;

    public IndustryFragmentViewModel(@NonNull Application application) {
        super(application);
        repository = new UserJourneyRepository(application);
    }

    /**
     * Fetches the settings; with isRedirect the step goes straight on to the scheduler instead of
     * listing the industries.
     */
    public void getUserJourneyRemoteSettings(boolean isRedirect) {
        this.isRedirect = isRedirect;
        // Loading is set before the request, and each of the three replies clears it.
        isLoading.setValue(true);
        repository.getUserJourneyRemoteSettings(this);
    }

    @Override
    public void onSuccessGetSettings(UserJourneySetting userJourneySetting) {
        this.userJourneySetting = userJourneySetting;
        isLoading.setValue(false);
        userJourneySettingMutableLiveData.setValue(userJourneySetting);
        if (isRedirect) {
            isRedirectToSchedulerMutableLiveData.setValue(true);
        } else {
            // An empty list is posted when the settings offer no industries, so the step has
            // nothing to list.
            keywordListMutableLiveData.setValue(isShowSchedulerPage() ? new ArrayList<>() : userJourneySetting.getIndustries());
        }
    }

    /** No journey is configured, so the user goes on to the app. */
    @Override
    public void onSettingIsNull() {
        isLoading.setValue(false);
        isRedirectToMainPageMutableLiveData.setValue(true);
    }

    @Override
    public void onFailedGetSettings(String message) {
        isLoading.setValue(false);
        errorMessage.setValue(message);
    }

    /** The settings offer no industries to pick, so the journey starts at the scheduler. */
    public boolean isShowSchedulerPage() {
        // A null and an empty industry list both count as none.
        return userJourneySetting.getIndustries() == null || userJourneySetting.getIndustries().isEmpty();
    }

    /**
     * True as soon as one selected industry has at least one position; an industry with a null or
     * empty sub-keyword list adds nothing.
     */
    public boolean hasPosition() {
        for (UserJourneyKeyword industry : selectedList) {
            if (industry.getSubKeywords() != null && !industry.getSubKeywords().isEmpty()) return true;
        }
        return false;
    }

    /** The selected industries, whose positions the job position step offers. */
    public List<UserJourneyKeyword> getParentList() {
        // A copy, so later changes to selectedList do not alter what was handed on.
        return new ArrayList<>(selectedList);
    }

    public List<String> getSelectedKeywords() {
        List<String> keywords = new ArrayList<>();
        // Titles only, in selectedList order.
        for (UserJourneyKeyword industry : selectedList) keywords.add(industry.getKeywordTitle());
        return keywords;
    }
}
