package com.lanletia.ui.fragments.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the onboarding forms. Its screens reach it through _instance: whether it was opened from
 * help, and the listener a push uses to refresh the onboarding state. The forms themselves come
 * with the onboarding issue.
 */
public class OnBoardingHostActivity extends AppCompatActivity {

    public static OnBoardingHostActivity _instance;
    public boolean isHelp;
    public OnBoardingStatusListener onBoardingStatusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;
        isHelp = getIntent().getBooleanExtra("is_help", false);
    }

    @Override
    protected void onDestroy() {
        if (_instance == this) {
            _instance = null;
        }
        super.onDestroy();
    }

    public interface OnBoardingStatusListener {
        void onRefreshOnBoarding();
    }
}
