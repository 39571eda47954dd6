package com.lanletia.ui.fragments.rapid_deployment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lanletia.R;

/**
 * Host of the on-demand (rapid deployment) screens, by its navigation graph. So far it carries the
 * path PinActivity opens with reset_pin: the worker confirms the phone number by a code, then sets
 * a new PIN, whose screen ends this host with RESULT_OK. The intent's extras are the first screen's
 * arguments.
 */
public class ShiftHostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.xml.shift_nav_graph, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host)
                    .commit();
        }
    }
}
