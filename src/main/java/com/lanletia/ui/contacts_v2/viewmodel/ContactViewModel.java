/*
 * Holds the contacts screen's state as LiveData and fetches it through ContactRepository.
 * getContacts and getSmsSettings publish results, the loading flag and failures from their
 * callbacks with postValue, so they can be called back on any thread. Both failure paths share
 * errorMessageLiveData. The has* checks read the public contact field, and deviceDistanceToOffice
 * keeps a contact only when it lies near the device.
 */
package com.lanletia.ui.contacts_v2.viewmodel;

import android.app.Application;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.models.Contact;
import com.lanletia.models.SmsSettings;
import com.lanletia.ui.contacts_v2.listener.ContactsListener;
import com.lanletia.ui.contacts_v2.listener.SmsSettingsListener;
import com.lanletia.ui.contacts_v2.repository.ContactRepository;

import java.util.List;

public class ContactViewModel extends AndroidViewModel {

    private static final String TAG = "ContactViewModel";
    private ContactRepository repository;
    /**
     * Must be assigned before any has* method runs, since each one reads it without a null check.
     */
    public Contact contact;

    public MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Contact>> contactListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowLoadingLiveData = new MutableLiveData<>();
    public MutableLiveData<SmsSettings> smsSettingsMutableLiveData = new MutableLiveData<>();

    public ContactViewModel(@NonNull Application application) {
        super(application);

        repository = new ContactRepository(application.getApplicationContext());
    }

    public void getContacts() {
        // Loading is raised before the request and cleared in both callbacks, so either reply
        // turns it off.
        isShowLoadingLiveData.postValue(true);

        repository.getContacts(new ContactsListener() {
            @Override
            public void onSuccessGetContacts(List<Contact> contacts) {
                isShowLoadingLiveData.postValue(false);
                contactListLiveData.postValue(contacts);
            }

            @Override
            public void onFailedGetContacts(String message) {
                isShowLoadingLiveData.postValue(false);
                errorMessageLiveData.postValue(message);
            }
        });
    }

    /**
     * Unlike getContacts, no loading flag is posted here, and a failure lands in the same error
     * LiveData as contact failures.
     */
    public void getSmsSettings() {
        repository.getSmsSettings(new SmsSettingsListener() {
            @Override
            public void onSuccessGetSmsSettings(SmsSettings smsSettings) {
                smsSettingsMutableLiveData.postValue(smsSettings);
            }

            @Override
            public void onFailedSmsSettings(String message) {
                errorMessageLiveData.postValue(message);
            }
        });
    }

    /**
     * Returns the contact when it is within 30 miles of devicePosition, and null when it is
     * farther, when devicePosition is null, or when either coordinate string is null or empty.
     */
    public Contact deviceDistanceToOffice(Contact contact, LatLng devicePosition) {
        boolean isWithin30Miles = false;

        if (devicePosition != null) {
            if (contact.getGeoLat() != null  && contact.getGeoLong() != null && !contact.getGeoLat().isEmpty() && !contact.getGeoLong().isEmpty()) {
                Location deviceLoc = new Location("device");
                deviceLoc.setLatitude(devicePosition.latitude);
                deviceLoc.setLongitude(devicePosition.longitude);

                Location destinationLoc = new Location("office");
                // Coordinates are stored as strings; parseDouble throws NumberFormatException if
                // one is not a number.
                destinationLoc.setLatitude(Double.parseDouble(contact.getGeoLat()));
                destinationLoc.setLongitude(Double.parseDouble(contact.getGeoLong()));

                // distanceTo gives metres. Kilometres are rounded first and miles are rounded from
                // that whole number: 48,600 m gives 49 km, and 49 × 0.621371 = 30.45, which rounds
                // to 30 miles and passes the check below.
                double distanceInKm = Math.round(deviceLoc.distanceTo(destinationLoc) / 1000);
                double distanceInMi = Math.round(distanceInKm * 0.621371);

                Log.d(TAG, "Distance to: " + contact.getName() + " is " + distanceInKm + " km"  +
                        " \nor " + distanceInMi + " miles away.");

                // The bound is inclusive, so exactly 30 rounded miles counts as within range.
                if (distanceInMi <= 30) {
                    isWithin30Miles = true;
                }
            }
        }

        if (isWithin30Miles) {
            return contact;
        }

        return null;
    }

    public boolean hasCoordinates() {
        return contact.getGeoLat() != null && contact.getGeoLong() != null && !contact.getGeoLat().isEmpty() && !contact.getGeoLong().isEmpty();
    }

    public boolean hasPhoneNumber() {
        return contact.getPhone() != null && !contact.getPhone().isEmpty();
    }

    public boolean hasEmail() {
        return contact.getEmail() != null && !contact.getEmail().isEmpty();
    }

    public boolean hasWebsite() {
        return contact.getWebsiteUrl() != null && !contact.getWebsiteUrl().isEmpty();
    }

    public boolean hasAddress() {
        return contact.getAddress() != null && !contact.getAddress().isEmpty();
    }


}
