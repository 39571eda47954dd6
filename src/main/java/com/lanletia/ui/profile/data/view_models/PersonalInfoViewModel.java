/*
 * Backs the personal info screen. It asks the repository whether an email already has a profile
 * and loads the country list, then reports results through LiveData fields that the view observes:
 * the loading flag, the profile-exists flag, error text, the country list and the chosen country
 * name. Each request posts loading true first and posts false again in both its success and its
 * error callback. Visibility of the address, country, zip code and other-mobile inputs is read
 * from boolean preferences on each call.
 */
package com.lanletia.ui.profile.data.view_models;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.data.listeners.EmailCheckerListener;
import com.lanletia.ui.profile.data.repository.PersonalInfoRepository;
import com.lanletia.ui.profile.personal_info.country.Country;
import com.lanletia.ui.profile.personal_info.country.CountryPresenter;

import java.util.List;

public class PersonalInfoViewModel extends AndroidViewModel {
    private PersonalInfoRepository personalInfoRepository;
    private MutableLiveData<List<Country>> countryListLiveData = new MutableLiveData<>();
    private MutableLiveData<String> selectedCountryLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isShowLoadingLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isProfileExist = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private PreferenceHelper preferenceHelper;
    /**
     * Read once when the view model is built, so a later change to the "default_country"
     * preference is not seen by this instance.
     */
    public String defaultCountryCode;

    public PersonalInfoViewModel(@NonNull Application application) {
        super(application);
        personalInfoRepository = new PersonalInfoRepository(application);
        preferenceHelper = PreferenceHelper.getInstance(application);
        defaultCountryCode = preferenceHelper.getString("default_country");
    }

    public void checkEmail(String email){
        isShowLoadingLiveData.postValue(true);
        personalInfoRepository.checkEmail(email, new EmailCheckerListener() {
            @Override
            public void onProfileExist(boolean isExist) {
                isShowLoadingLiveData.postValue(false);
                // Unlike the other callbacks this uses setValue, which delivers the flag at once
                // instead of posting it and must be called on the main thread.
                isProfileExist.setValue(isExist);
            }

            @Override
            public void onErrorEmailChecker(String msg) {
                isShowLoadingLiveData.postValue(false);
                errorMessage.postValue(msg);
            }
        });
    }

    /**
     * The profile is only read inside the success callback. Its home-address country is preferred
     * over the default only when "has_country" is on and that country text is non-empty.
     */
    public void getCountryList(Profile profile){
        isShowLoadingLiveData.postValue(true);
        personalInfoRepository.getCountryList(new CountryPresenter.CountryListener() {
            @Override
            public void onCountryListSuccess(List<Country> countryList) {
                isShowLoadingLiveData.postValue(false);
                countryListLiveData.postValue(countryList);
                // When the country field is turned off, the profile's own country is ignored and
                // the default is always chosen.
                if (hasCountry()){
                    //Check if profile has country
                    if (profile.getHomeAddress() != null &&
                            profile.getHomeAddress().getCountry() != null &&
                            !profile.getHomeAddress().getCountry().isEmpty()){

                        selectedCountryLiveData.postValue(profile.getHomeAddress().getCountry());
                    }else{
                        //Select default country
                        getCountryNameByDefault(countryList);
                    }
                }else{
                    //Select default country
                    getCountryNameByDefault(countryList);
                }
            }

            @Override
            public void onCountryListError(String error) {
                isShowLoadingLiveData.postValue(false);
                errorMessage.postValue(error);
            }
        });


    }

    /**
     * Method to select default country
     * @param countryList - Country list
     */
    private void getCountryNameByDefault(List<Country> countryList){
        //Get default country
        //default country is in iso code format
        if (countryList != null && !countryList.isEmpty()){
            // A null or empty list skips the loop and posts the raw code itself, so the selected
            // value can be either a country name or an ISO code.
            for (Country country: countryList){
                // Matching ignores case. With a default code of "us", a country whose ISO code is
                // "US" posts that country's name and ends the search at the first match.
                if (country.getIsoCode().equalsIgnoreCase(defaultCountryCode)){
                    selectedCountryLiveData.postValue(country.getName());
                    return;
                }
            }
        }
        //No matching country, fall back to the iso code
        selectedCountryLiveData.postValue(defaultCountryCode);
    }

    /**
     * Each visibility getter maps its boolean preference to View.VISIBLE or View.GONE and reads
     * the preference again on every call, without caching.
     */
    public Integer homeAddressVisibility(){
        return preferenceHelper.getBoolean("has_home_address") ? View.VISIBLE : View.GONE;
    }

    public Integer cityAddressVisibility(){
        return preferenceHelper.getBoolean("has_city_address") ? View.VISIBLE : View.GONE;
    }

    public Integer stateAddressVisibility(){
        return preferenceHelper.getBoolean("has_state_address") ? View.VISIBLE : View.GONE;
    }

    /**
     * Uses the same "has_country" key as countryVisibility, so a profile's stored country is
     * preselected exactly when the country input is shown.
     */
    public Boolean hasCountry(){
        return preferenceHelper.getBoolean("has_country");
    }

    public Integer countryVisibility(){
        return preferenceHelper.getBoolean("has_country") ? View.VISIBLE : View.GONE;
    }

    public Integer zipCodeAddressVisibility(){
        return preferenceHelper.getBoolean("has_zip_code_address") ? View.VISIBLE : View.GONE;
    }

    public Integer otherMobileVisibility(){
        return preferenceHelper.getBoolean("has_other_mobile") ? View.VISIBLE : View.GONE;
    }

    /**
     * The getters return the mutable LiveData objects themselves, so callers can also post values
     * into them.
     */
    public MutableLiveData<List<Country>> getCountryListLiveData() {
        return countryListLiveData;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getIsProfileExist() {
        return isProfileExist;
    }

    public MutableLiveData<Boolean> getIsShowLoadingLiveData() {
        return isShowLoadingLiveData;
    }

    public MutableLiveData<String> getSelectedCountryLiveData() {
        return selectedCountryLiveData;
    }


}
