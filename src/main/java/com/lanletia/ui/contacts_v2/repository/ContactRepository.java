/*
 * Wraps two presenter calls and turns each presenter's callbacks into the contacts_v2 listener
 * interfaces. getContacts asks a LocationPresenter for the location and, on success, hands the
 * returned company's contact list to the ContactsListener. getSmsSettings does the same with an
 * AppSettingsPresenter and the SmsSettingsListener. Each call builds a fresh presenter, so no
 * request state is kept between calls.
 */
package com.lanletia.ui.contacts_v2.repository;

import android.content.Context;

import com.lanletia.models.Company;
import com.lanletia.models.SmsSettings;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.LocationPresenter;
import com.lanletia.ui.contacts_v2.listener.ContactsListener;
import com.lanletia.ui.contacts_v2.listener.SmsSettingsListener;

public class ContactRepository {

    private Context context;

    public ContactRepository(Context context) {
        this.context = context;
    }

    /**
     * Only the contact list of the returned Company is forwarded; the other company details are
     * dropped here.
     */
    public void getContacts(ContactsListener listener) {
        LocationPresenter locationPresenter = new LocationPresenter();

        locationPresenter.getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company companyDetails) {
                listener.onSuccessGetContacts(companyDetails.getContactList());
            }

            @Override
            public void onFailedGetLocation(String message) {
                listener.onFailedGetContacts(message);
            }
        });
    }

    public void getSmsSettings(SmsSettingsListener listener) {
        AppSettingsPresenter appSettingsPresenter = new AppSettingsPresenter();

        appSettingsPresenter.getSmsSettings(new AppSettingsPresenter.SmsSettingsListener() {
            @Override
            public void onSuccessGetSmsSettings(SmsSettings smsSettings) {
                listener.onSuccessGetSmsSettings(smsSettings);
            }

            @Override
            public void onFailedGetSmsToken(String errorMessage) {
                // The presenter's token-failure callback is reported as an SMS settings failure,
                // with the message passed on unchanged.
                listener.onFailedSmsSettings(errorMessage);
            }
        });
    }
}
