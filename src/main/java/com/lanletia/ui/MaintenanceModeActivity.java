/*
 * Only inflates its layout. Nothing here reads the maintenance flag or moves on, so the screen
 * stays until it is closed.
 */
package com.lanletia.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.R;

/**
 * Shown by the splash screen instead of the app while the maintenance flag is set in the Realtime
 * Database: a message and nothing else.
 */
public class MaintenanceModeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_mode);
    }
}
