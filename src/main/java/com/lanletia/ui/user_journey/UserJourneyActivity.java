/*
 * Hosts the onboarding screens and holds their shared state: it inflates the layout, applies the
 * system bar styling, and keeps an activity-scoped view model that stores the fetched settings and
 * the keyword lists chosen on each step. Fragments reach this activity through the static instance
 * field, which is assigned at the end of onCreate, and then call the setters and getters. Keyword
 * saving and merging are delegated to the view model.
 */
package com.lanletia.ui.user_journey;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanletia.databinding.ActivityInitialScreenBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.UserJourneySetting;

import java.util.List;

public class UserJourneyActivity extends AppCompatActivity {

    private UserJourneyViewModel viewModel;
    /**
     * Holds the most recently created activity so that fragments can call it directly instead of
     * casting their host.
     */
    public static UserJourneyActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitialScreenBinding activityInitialScreenBinding = ActivityInitialScreenBinding.inflate(getLayoutInflater());
        setContentView(activityInitialScreenBinding.getRoot());

        BasicUtils.systemBarLollipop(this);

        // Scoped to this activity, so the stored settings and selections survive configuration
        // changes and are shared by every fragment that goes through this activity.
        viewModel = new ViewModelProvider(this).get(UserJourneyViewModel.class);
        instance = this;
    }

    public void setUserJourneySetting(UserJourneySetting userJourneySetting){
        viewModel.userJourneySetting = userJourneySetting;
    }

    public UserJourneySetting getUserJourneySetting() {
        return viewModel.userJourneySetting;
    }

    public void setSelectedIndustry(List<String> industryKeywords){
        viewModel.industryKeywords = industryKeywords;
    }

    public void setSelectedJobPosition(List<String> jobPositionKeywords){
        viewModel.jobPositionKeywords = jobPositionKeywords;
    }

    public void setSelectedSpecialty(List<String> specialtyKeywords){
        viewModel.specialtyKeywords = specialtyKeywords;
    }

    public void setSelectedCustomKeyword(List<String> customKeywords){
        viewModel.customKeywords = customKeywords;
    }

    /**
     * Delegates to the view model, which builds the list from the keyword fields set above.
     */
    public List<String> getAllKeywords(){
        return viewModel.getSelectedKeywords();
    }

    public void saveKeywordsToLocal(){
        viewModel.saveKeywordsToLocal();
    }
}
