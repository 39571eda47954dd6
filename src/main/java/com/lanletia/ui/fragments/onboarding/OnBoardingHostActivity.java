/*
 * An activity whose layout holds the onboarding navigation, exposing its state through public
 * fields rather than arguments.
 */
package com.lanletia.ui.fragments.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.R;

/**
 * Hosts the onboarding screens (the packet list and a form's web view) in its nav graph. Its
 * screens reach it through _instance: whether it was opened from help, and the listener a push
 * uses to refresh the onboarding state.
 */
public class OnBoardingHostActivity extends AppCompatActivity {

    public static OnBoardingHostActivity _instance;
    public boolean isHelp;
    public OnBoardingStatusListener onBoardingStatusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so fragments created while the layout inflates already find
        // the instance.
        _instance = this;
        // Defaults to false when the intent lacks the extra.
        isHelp = getIntent().getBooleanExtra("is_help", false);
        setContentView(R.layout.activity_onboarding_host);
    }

    @Override
    protected void onDestroy() {
        // Clears only while it still points at this activity, so a newer instance that has already
        // set itself stays in place.
        if (_instance == this) {
            _instance = null;
        }
        super.onDestroy();
    }

    public interface OnBoardingStatusListener {
        void onRefreshOnBoarding();
    }
}
