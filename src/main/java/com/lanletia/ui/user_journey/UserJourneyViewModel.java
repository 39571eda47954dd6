/*
 * Holds the journey's settings and the keywords chosen at each step, and turns them into stored
 * job alerts. The step lists are merged in industry, job position, specialty, custom order without
 * repeats, and each result is lower-cased and stored.
 */
package com.lanletia.ui.user_journey;

import androidx.lifecycle.ViewModel;

import com.lanletia.AppController;
import com.lanletia.database.DBAccess;
import com.lanletia.models.UserJourneySetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Keeps what the user picks along the first-launch journey (the journey settings and the keywords of
 * each step) and stores the chosen keywords as the user's job alerts.
 */
public class UserJourneyViewModel extends ViewModel {

    UserJourneySetting userJourneySetting;
    List<String> industryKeywords;
    List<String> jobPositionKeywords;
    List<String> specialtyKeywords;
    List<String> customKeywords;

    /**
     * The keywords of every step in journey order, each once; steps not reached add nothing.
     */
    List<String> getSelectedKeywords() {
        List<String> keywords = new ArrayList<>();
        for (List<String> step : Arrays.asList(industryKeywords, jobPositionKeywords, specialtyKeywords, customKeywords)) {
            if (step == null) continue;
            for (String keyword : step) {
                // Repeats are compared before lower-casing, so "RN" and "rn" both pass here and
                // both reach storeAlerts as "rn".
                if (!keywords.contains(keyword)) keywords.add(keyword);
            }
        }
        return keywords;
    }

    /**
     * Stores each selected keyword as a job alert, lower-cased as the job alert screen stores them.
     */
    void saveKeywordsToLocal() {
        DBAccess dbAccess = AppController.getInstance().getDBAccess();
        for (String keyword : getSelectedKeywords()) {
            // Locale.ROOT keeps the lower-casing independent of the device language.
            dbAccess.storeAlerts(keyword.toLowerCase(Locale.ROOT));
        }
    }
}
