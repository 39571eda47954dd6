/*
 * Shows office contacts in a searchable list next to a Google map, and opens a detail card with
 * phone, website, directions, email and SMS actions for the chosen office. onCreate sets up the
 * binding and view model, asks for location permission or reads the device location, and registers
 * observers that load contacts and SMS settings. Each location fix and each contact load calls
 * getMapAsync, so onMapReady can run several times and redraws markers, zooming to the office the
 * view model reports as nearest. Choosing an office from a row or a marker stores it in
 * viewModel.contact, which the detail bindings and action listeners read when used. The fields
 * currentLocation, lastLocation, googleMap and smsSettings are filled asynchronously, and several
 * handlers check them for null first.
 */
package com.lanletia.ui.contacts_v2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.lanletia.R;
import com.lanletia.databinding.ActivityContactsBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.MapUtils;
import com.lanletia.models.Contact;
import com.lanletia.models.SmsSettings;
import com.lanletia.ui.contacts_v2.viewmodel.ContactViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the map-ready callback and the marker click listener, which is why `this` is
 * passed to getMapAsync and setOnMarkerClickListener.
 */
public class ContactsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private static final String TAG = "contacts_v2";

    private ContactViewModel viewModel;
    private ActivityContactsBinding binding;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * Set when the location settings screen is opened because no provider was available; onResume
     * reads it to retry the location lookup once after the user returns.
     */
    private boolean isFromOpenGPS = false;

    private SmsSettings smsSettings;
    private LatLng currentLocation;
    private LatLng lastLocation;
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    /**
     * Full, unfiltered contact list shared with the adapter; search builds separate filtered lists
     * from it, so it keeps every loaded contact.
     */
    private List<Contact> contactList;
    private ContactAdapter contactAdapter;


    /**
     * Registered as a field initializer because AndroidX result launchers must be registered
     * before the activity starts. When granted, it reads the location and requests the map again
     * so markers and the my-location layer appear.
     */
    private ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            getDeviceCurrentLocation();
                            mapFragment.getMapAsync(this);
                        } else {
                            Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                        }
                    });
    /**
     * On grant, retries the call using the contact that is selected at that moment, so it depends
     * on viewModel.contact still being set.
     */
    private ActivityResultLauncher<String> callPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            callOffice(viewModel.contact.getPhone());
                        } else {
                            Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                        }
                    });


    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so contacts and the selected contact live in the view model
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);

        binding.btnBack.setOnClickListener(v -> finish());
        // Fetched before getCurrentLocation runs, because the location callbacks call getMapAsync
        // on this fragment.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_office_loc);
        slideUpAnimation = AnimationUtils.loadAnimation(ContactsActivity.this, R.anim.slide_up_v2);
        slideDownAnimation = AnimationUtils.loadAnimation(ContactsActivity.this, R.anim.slide_out_down_v2);

        getCurrentLocation();
        // initAdapter creates contactList and contactAdapter, which the observers registered next
        // append to and notify.
        initAdapter();
        initObservers();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<Contact> filteredList = new ArrayList<>();

                // Runs on each keystroke over the full list, matching the query as a
                // case-insensitive substring of the name or full address. For example, "ber" keeps
                // both a contact named "Berlin Office" and one at "12 Bernard St"; an empty query
                // keeps every contact.
                for (Contact item : contactList) {
                    if (item.getName().toLowerCase().contains(s.toString().toLowerCase()) ||
                            item.getFullAddress().toLowerCase().contains(s.toString().toLowerCase())) {
                        filteredList.add(item);
                    }
                }

                // Only the adapter's shown rows change; contactList stays complete for the next
                // query.
                contactAdapter.filter(filteredList);
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        contactList = new ArrayList<>();
        // Tapping a row centres the map on that office at zoom 11 when the map is ready, then
        // opens its detail card whether or not the map exists yet.
        contactAdapter = new ContactAdapter(contactList, contact -> {
            if (googleMap != null) {
                drawMarker(contact, googleMap, 11);
            }
            onSelectContact(contact);
        });
        binding.rvLocations.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLocations.setAdapter(contactAdapter);
    }

    private void onSelectContact(Contact contact) {
        // Assigned before the binding is set so the data-bound detail views and the click lambdas
        // read the newly chosen contact.
        viewModel.contact = contact;
        binding.setContactsViewModel(viewModel);
        setClickListeners();

        // The list card is made INVISIBLE, keeping its layout space, while the back-to-list button
        // later hides the detail card with GONE.
        binding.locationsCardView.setVisibility(View.INVISIBLE);
        binding.locationDetailCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Each action row is shown at full opacity and given a click listener when the contact has the
     * data, or dimmed to half opacity when it does not. The lambdas read viewModel.contact at
     * click time rather than capturing the contact.
     */
    private void setClickListeners() {
        // set phone click
        if (viewModel.hasPhoneNumber()) {
            binding.ivPhone.setAlpha(1.0f);
            binding.tvPhone.setOnClickListener(v -> {
                callOffice(viewModel.contact.getPhone());
            });
        } else {
            binding.ivPhone.setAlpha(0.5f);
        }

        // set web url click
        if (viewModel.hasWebsite()) {
            binding.ivWebUrl.setAlpha(1.0f);
            binding.tvWebUrl.setOnClickListener(v -> {
                BasicUtils.visitWebsiteIntent(v.getContext(), viewModel.contact.getWebsiteUrl());
            });
        } else {
            binding.ivWebUrl.setAlpha(0.5f);
        }

        // set get direction click
        if (viewModel.hasAddress()) {
            binding.ivDirection.setAlpha(1.0f);
            binding.tvAddress.setOnClickListener(v -> {
                openMaps();
            });
        } else {
            binding.ivDirection.setAlpha(0.5f);
        }

        // set email click
        if (viewModel.hasEmail()) {
            binding.ivEmail.setAlpha(1.0f);
            binding.tvEmail.setOnClickListener(v -> {
                BasicUtils.emailIntent(this, "", viewModel.contact.getEmail(), "");
            });
        } else {
            binding.ivEmail.setAlpha(0.5f);
        }


        // set sms click
        if (smsSettings != null && smsSettings.getNumber() != null && !smsSettings.getNumber().isEmpty()) {
            binding.ivSms.setAlpha(1.0f);
            binding.tvSms.setText(smsSettings.getNumber());
            binding.tvSms.setOnClickListener(v -> {
                openSms();
            });
        } else {
            binding.ivSms.setAlpha(0.5f);
        }

        binding.ivBackToList.setOnClickListener(v -> {
            binding.locationsCardView.setVisibility(View.VISIBLE);
            binding.locationDetailCardView.setVisibility(View.GONE);
            if (googleMap != null) {
                // Zooms out to level 7 around the current camera centre without moving it.
                CameraUpdate zoomOut = CameraUpdateFactory.zoomTo(7);
                googleMap.animateCamera(zoomOut);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        // Only fine location is checked here; if it is denied the launcher's result callback
        // continues the flow instead of this method.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            getDeviceCurrentLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void getDeviceCurrentLocation() {
        // Returns with no action when neither fine nor coarse location is granted; either one is
        // enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            // With no provider, opens the system location settings and sets the flag so onResume
            // tries again after the user comes back.
            if (MapUtils.isLocationProviderAvailable(this) == false) {
                Toast.makeText(this, getString(R.string.no_netwrok_provider_available), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                isFromOpenGPS = true;
            } else {
                FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

                // Two lookups run: a fresh high-accuracy fix here and the cached last location
                // below. Each stores its own LatLng and requests the map on success, and they may
                // complete in either order. This token never reports cancellation.
                fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, new CancellationToken() {
                            @Override
                            public boolean isCancellationRequested() {
                                return false;
                            }

                            @NonNull
                            @Override
                            public CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener onTokenCanceledListener) {
                                return new CancellationTokenSource().getToken();
                            }
                        })
                        .addOnSuccessListener(ContactsActivity.this, location -> {
                            if (location != null) {
                                Log.d(TAG, "Lat: " + location.getLatitude() + " Long: " + location.getLongitude());
                                currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                                mapFragment.getMapAsync(this);
                            }
                        });

                // The last known location fills lastLocation, which onMapReady and openMaps fall
                // back to when no fresh fix has arrived.
                fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                    if (location != null) {
                        // Got last known location. In some rare situations this can be null.
                        Log.d(TAG, "Last Location Lat: " + location.getLatitude() + " Long: " + location.getLongitude());
                        lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        mapFragment.getMapAsync(this);
                    }
                });
            }
        }
    }

    private void initObservers() {
        viewModel.errorMessageLiveData.observe(this, message -> {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        });
        viewModel.isShowLoadingLiveData.observe(this, value -> {
            if (value) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Each emission is appended to the shared list, the rows are refreshed, and the map is
        // requested again so markers for the new contacts are drawn.
        viewModel.contactListLiveData.observe(this, contacts -> {
            contactList.addAll(contacts);
            contactAdapter.notifyDataSetChanged();
            mapFragment.getMapAsync(this);
        });
        viewModel.smsSettingsMutableLiveData.observe(this, smsSettings -> {
            this.smsSettings = smsSettings;
        });

        // The loads are started only after every observer is registered, so their results are
        // delivered to the handlers above.
        viewModel.getSmsSettings();
        viewModel.getContacts();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Markers and the my-location layer are drawn only with fine location granted; with coarse
        // location alone, nothing is drawn.
        if (ContextCompat.checkSelfPermission(ContactsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMarkerClickListener(this);
            // Uses the last known location when no fresh fix has arrived; both may still be null.
            if (currentLocation == null) {
                currentLocation =lastLocation;
            }
            // Two passes so that offices the view model reports as nearest are drawn last, making
            // their zoom-11 animation the final camera move. Others are drawn first at zoom 5; a
            // contact for which deviceDistanceToOffice returns non-null is drawn only in the
            // second pass.
            if (contactList != null) {
                // first draw markers for the other offices
                for (Contact contact : contactList) {
                    Contact nearestOffice = viewModel.deviceDistanceToOffice(contact, currentLocation);
                    if (nearestOffice == null) {
                        drawMarker(contact, googleMap, 5);
                    }
                }
                // now update for the nearest office
                for (Contact contact : contactList) {
                    Contact nearestOffice = viewModel.deviceDistanceToOffice(contact, currentLocation);
                    if (nearestOffice != null) {
                        Log.d(TAG, "Zooming to the nearest office");
                        drawMarker(nearestOffice, googleMap, 11);
                    }
                }
            }
        }

    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        // Zooms closer (level 15) on the tapped marker, then finds its contact by comparing the
        // marker title, which drawMarker sets to the contact name, and opens the first match.
        // Returning true consumes the click, so the map skips its default marker behaviour.
        CameraUpdate zoomTo = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15);
        googleMap.animateCamera(zoomTo);
        for (Contact contact : contactList) {
            if (contact.getName().equals(marker.getTitle())) {
                onSelectContact(contact);
                break;
            }
        }
        return true;
    }


    /**
     * Also stores the map in the field that onMarkerClick and the back-to-list button use.
     * Coordinates arrive as strings; "52.52" and "13.40" become LatLng(52.52, 13.40), and the
     * camera animates there at the given zoom.
     */
    private void drawMarker(Contact office, GoogleMap mMap, int zoom) {
        this.googleMap = mMap;
        String lat = office.getGeoLat();
        String long2 = office.getGeoLong();
        // both coordinates are needed to place the marker
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(long2)) {
            return;
        }
        Double latitude = Double.parseDouble(lat);
        Double longitude = Double.parseDouble(long2);
        LatLng officeLocation = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(office.getName());
        markerOptions.position(officeLocation);
        mMap.addMarker(markerOptions);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(officeLocation, zoom));
    }

    /**
     * Asks for CALL_PHONE first when it is missing; the launcher's callback repeats the call after
     * a grant.
     */
    private void callOffice(String officePhone) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE);
        } else {
            BasicUtils.callOfficeIntent(this, officePhone);
        }
    }

    private void openMaps() {
        // Without a fresh fix, this tap only falls back to the last known location and shows a
        // message; directions open on a later tap once currentLocation is non-null.
        if (currentLocation == null) {
            currentLocation = lastLocation;
            Toast.makeText(this, getString(R.string.getting_current_location), Toast.LENGTH_LONG).show();
        } else {
            // Directions run from the device location to the selected office's coordinates, and
            // only when the view model reports that the contact has coordinates.
            if (viewModel.hasCoordinates()) {
                LatLng destination = new LatLng(Double.parseDouble(viewModel.contact.getGeoLat()), Double.parseDouble(viewModel.contact.getGeoLong()));
                BasicUtils.getDirectionIntent(this, currentLocation, destination);
            }
        }
    }

    private void openSms() {
        String phoneNumber = smsSettings.getNumber();
        // When a default SMS app is known, the intent is bound to that package so no chooser is
        // shown.
        String SMSApp = Telephony.Sms.getDefaultSmsPackage(this);

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto: " + Uri.encode(phoneNumber)));  // This ensures only SMS
        // apps respond
        intent.putExtra("address", phoneNumber);
        // The message body is attached only when the settings provide one.
        if (smsSettings.getMessage() != null) {
            intent.putExtra("sms_body", smsSettings.getMessage());
        }
        if (SMSApp != null) {
            intent.setPackage(SMSApp);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before retrying, so each return from the settings screen triggers
        // one more lookup.
        if (isFromOpenGPS) {
            isFromOpenGPS = false;
            getDeviceCurrentLocation();
        }
    }

}
