/*
 * Gives the scheduler page one action: saving true under "skip_journey_scheduler_page" in the app
 * preferences.
 */
package com.lanletia.ui.user_journey.scheduler;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.lanletia.helpers.PreferenceHelper;

/**
 * Backs the scheduler page: leaving it for the app marks the journey's scheduler page as done, so
 * SplashActivity skips the journey from then on.
 */
public class SchedulerFragmentViewModel extends AndroidViewModel {

    public SchedulerFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void skipUserJourneyPage() {
        // Uses the application context, so it does not depend on the page's views still being
        // there.
        PreferenceHelper.getInstance(getApplication()).save("skip_journey_scheduler_page", true);
    }
}
