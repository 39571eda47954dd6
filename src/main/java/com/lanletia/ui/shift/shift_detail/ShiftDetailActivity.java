/*
 * Reads the shift, its type and the device position from the intent, binds the header, and hands
 * the rest to ShiftDetailPagerAdapter, with TabLayoutMediator drawing the tab labels. The distance
 * is worked out on the device only when the shift carries none. Calling the office goes through
 * the CALL_PHONE permission: if it is already granted the call starts at once; otherwise
 * callPermissionLauncher asks for it and calls once it is granted.
 */
package com.lanletia.ui.shift.shift_detail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.R;
import com.lanletia.databinding.ActivityShiftDetailBinding;
import com.lanletia.databinding.ShiftDetailCustomTabBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.util.Locale;

/**
 * The shift details screen: title, place, rate and bonus, date and time, the distance from the
 * device and a call to the office, over the Details tab and, when the shift has documents, the
 * Documents tab. Extras: shift, shift_type_key (1 an open shift, 2 the worker's own, 3 an offer),
 * shift_position (the offer's row, returned as "position" when it was answered), filtered_day, and
 * the device position as latitude/longitude or device_lat_lng.
 */
public class ShiftDetailActivity extends AppCompatActivity {

    /**
     * Only this type keeps the interest buttons; every other type hides them in the details tab.
     */
    private static final int TYPE_AVAILABLE_SHIFT = 1;

    private ActivityShiftDetailBinding binding;
    private String officePhone;

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity starts.
     */
    private final ActivityResultLauncher<String> callPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    BasicUtils.callOfficeIntent(this, officePhone);
                } else {
                    Toast.makeText(this, R.string.no_contact_number, Toast.LENGTH_LONG).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShiftDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Shift shift = (Shift) getIntent().getSerializableExtra("shift");
        int type = getIntent().getIntExtra("shift_type_key", 0);
        // A device position of 0,0 counts as none: no distance is worked out, and the details tab
        // leaves the starting point out of its directions.
        double lat = getIntent().getDoubleExtra("latitude", 0);
        double lng = getIntent().getDoubleExtra("longitude", 0);
        // When present, device_lat_lng overrides the separate latitude and longitude extras.
        LatLng deviceLatLng = getIntent().getParcelableExtra("device_lat_lng");
        if (deviceLatLng != null) {
            lat = deviceLatLng.latitude;
            lng = deviceLatLng.longitude;
        }

        binding.setShift(shift);
        // Runs the bindings at once rather than at the next frame, before showDistance writes
        // tvDistance.
        binding.executePendingBindings();
        if (shift.shiftDistance().isEmpty() && (lat != 0 || lng != 0)) showDistance(shift, lat, lng);

        binding.ivBack.setOnClickListener(v -> finish());
        officePhone = PreferenceHelper.getInstance(this).getString("selected_office_phone");
        // With no stored office number the call card is hidden, so callOffice can only be reached
        // when a number exists.
        if (officePhone == null || officePhone.isEmpty()) {
            binding.cardCall.setVisibility(View.GONE);
        }
        binding.cardCall.setOnClickListener(v -> callOffice());

        boolean hasDocumentsTab = shift.getDocuments() != null && !shift.getDocuments().isEmpty();
        // Every type except 1 hides interest. shift_position defaults to -1 when absent, and
        // filtered_day may be null.
        binding.viewPager.setAdapter(new ShiftDetailPagerAdapter(this, hasDocumentsTab, shift,
                type != TYPE_AVAILABLE_SHIFT, getIntent().getIntExtra("shift_position", -1), type, lat, lng,
                getIntent().getStringExtra("filtered_day")));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            ShiftDetailCustomTabBinding tabBinding = ShiftDetailCustomTabBinding.inflate(getLayoutInflater());
            // Tab 0 is always Details; any further tab is Documents, with a badge showing the
            // document count.
            if (position == 0) {
                tabBinding.tabText.setText(R.string.shift_detail_tab_details);
            } else {
                tabBinding.tabText.setText(R.string.shift_detail_tab_documents);
                tabBinding.tabBadge.setText(String.valueOf(shift.getDocuments().size()));
                tabBinding.tabBadge.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(tabBinding.getRoot());
        }).attach();
    }

    /** The straight-line distance from the device when the server sent none, as the shift shows it. */
    private void showDistance(Shift shift, double lat, double lng) {
        // Without shift coordinates, tvDistance keeps whatever the binding put there.
        if (shift.getLatitude() == null || shift.getLongitude() == null) return;
        float[] meters = new float[1];
        Location.distanceBetween(lat, lng, Double.parseDouble(shift.getLatitude()), Double.parseDouble(shift.getLongitude()), meters);
        // A mile is 1609.344 meters, so 3218.688 m shows as 2.0 mi.
        binding.tvDistance.setText(String.format(Locale.US, "%.1f mi", meters[0] / 1609.344));
    }

    private void callOffice() {
        // Calls at once when CALL_PHONE is already granted. Otherwise the launcher asks for the
        // permission, and its callback either calls or shows no_contact_number.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            BasicUtils.callOfficeIntent(this, officePhone);
        } else {
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE);
        }
    }
}
