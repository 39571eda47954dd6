/*
 * Asks LocationPresenter for the company and adds one button per office; a tap stores that office
 * in the local database and preferences, then sends a profile update. The preferences are written
 * before the update, so they stay set when it fails; the toast shows and the screen stays open for
 * another tap. Only a successful update closes the screen or clears the first-launch flag.
 */
package com.lanletia.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.LocationPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.views.MainActivityV4;

/**
 * Lets the user choose the nearest of the company's offices: the office is stored as the selected
 * one, the member updated with it and, when opened from the first launch (is_from_main), the main
 * screen opened.
 */
public class NearestOfficeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearest_office);
        LinearLayout offices = findViewById(R.id.ll_offices);
        new LocationPresenter().getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
                // Buttons follow the list order and each captures its own contact; an empty list
                // leaves the layout empty.
                for (Contact contact : company.getContactList()) {
                    MaterialButton button = new MaterialButton(NearestOfficeActivity.this);
                    button.setText(contact.getName());
                    button.setOnClickListener(view -> selectOffice(contact));
                    offices.addView(button);
                }
            }

            @Override
            public void onFailedGetLocation(String message) {
                // A failed load adds no buttons.
                Toast.makeText(NearestOfficeActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void selectOffice(Contact contact) {
        PreferenceHelper pref = PreferenceHelper.getInstance(this);
        AppController.getInstance().getDBAccess().storeContacts(contact);
        // Each value overwrites the one saved for the office chosen before.
        pref.save("selected_nearest_office", contact.getId());
        pref.save("state_office", contact.getState());
        pref.save("selected_office_phone", contact.getPhone());
        pref.save("selected_office_email", contact.getEmail());
        pref.save("SELECTED_OFFICE_WEBSITE_URL", contact.getWebsiteUrl());
        pref.save("selected_office_city", contact.getName());
        // The body is built from the member read from the database at the moment of the tap.
        new ProfileInfoPresenter(this).callUpdateProfilePresenter(
                APIConnections.updateUserBody(this, AppController.getInstance().getDBAccess().getUser(), null),
                new ProfileInfoPresenter.UpdateProfileInfoListener() {
                    @Override
                    public void onSuccessUpdateProfile() {
                        // is_from_main defaults to false, so from anywhere else the screen simply
                        // closes.
                        if (getIntent().getBooleanExtra("is_from_main", false)) {
                            // The key joins the alumni_staffing prefix to the first-launch string
                            // resource; "false" marks the first launch as done before the main
                            // screen opens.
                            pref.save("alumni_staffing" + getString(R.string.prefs_key_first_launch), "false");
                            startActivity(new Intent(NearestOfficeActivity.this, MainActivityV4.class));
                        }
                        finish();
                    }

                    @Override
                    public void onFailedUpdateProfile(String msg) {
                        Toast.makeText(NearestOfficeActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
