package com.lanletia.ui.shift.shift_detail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The shift details screen (extras shift, filtered_day, latitude, longitude, shift_type_key).
 * Its screen comes with the shifts issue; the shift widget only names the class.
 */
public class ShiftDetailActivity extends AppCompatActivity {
}
