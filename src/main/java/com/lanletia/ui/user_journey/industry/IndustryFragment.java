/*
 * Shows the first onboarding step: a two-column grid of industry keywords that the user toggles on
 * and off. On creation it asks its view model for the remote settings, copies them to the host
 * activity and fills the grid. The view model can instead redirect to the scheduler screen or to
 * the main app. The Next button stores the chosen keywords on the activity. It then moves to the
 * job position step only when something is selected and the view model reports positions;
 * otherwise it goes to the custom keyword step.
 */
package com.lanletia.ui.user_journey.industry;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentInitialScreenIndustryBinding;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.UserJourneyKeyword;
import com.lanletia.ui.user_journey.KeywordAdapter;
import com.lanletia.ui.user_journey.UserJourneyActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.List;

public class IndustryFragment extends Fragment {

    private static final String TAG = "IndustryFragment";
    private FragmentInitialScreenIndustryBinding binding;
    private NavController navController;
    private IndustryFragmentViewModel viewModel;
    private List<UserJourneyKeyword> keywordList;
    private KeywordAdapter keywordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInitialScreenIndustryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        viewModel = new ViewModelProvider(this).get(IndustryFragmentViewModel.class);
        initKeywordAdapter();
        initObservers();

        binding.header.tvTitle.setText("What types of companies are you interested in working at?");
        binding.btnNext.setOnClickListener(clickedView -> {
            // With nothing selected the empty industry keywords are still stored on the activity,
            // replacing any earlier selection.
            if (viewModel.selectedList.isEmpty()){
                UserJourneyActivity.instance.setSelectedIndustry(viewModel.getSelectedKeywords());
                navController.navigate(R.id.action_industry_to_custom_keyword);
            }else{
                Bundle bundle = new Bundle();
                UserJourneyActivity.instance.setSelectedIndustry(viewModel.getSelectedKeywords());
                // The parent list travels in the bundle as a Serializable. The cast assumes
                // getParentList returns an ArrayList; any other List implementation would throw
                // ClassCastException here.
                if (viewModel.hasPosition()){
                    bundle.putSerializable("industry", (ArrayList) viewModel.getParentList());
                    navController.navigate(R.id.action_industry_to_job_position, bundle);
                }else{
                    navController.navigate(R.id.action_industry_to_custom_keyword);
                }
            }
        });
    }

    private void initObservers() {
        // The request starts before the observers below are attached. Because LiveData hands its
        // latest value to a new observer, a result posted in between is still delivered.
        viewModel.getUserJourneyRemoteSettings(false);
        // Copies the settings onto the activity so that SchedulerFragment can read them later
        // through UserJourneyActivity.instance.
        viewModel.userJourneySettingMutableLiveData.observe(getViewLifecycleOwner(), userJourneySetting -> {
            UserJourneyActivity.instance.setUserJourneySetting(userJourneySetting);
        });
        viewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> binding.progressBar.setVisibility(aBoolean? View.VISIBLE: View.GONE));
        // When the scheduler page should be shown, the keyword list is ignored and the grid stays
        // hidden. Otherwise each emission is appended to the adapter's list, so a second emission
        // adds its items after the first rather than replacing them.
        viewModel.keywordListMutableLiveData.observe(getViewLifecycleOwner(), list -> {
            if (viewModel.isShowSchedulerPage()){
                navController.navigate(R.id.action_industry_to_scheduler);
            }else{
                binding.llParent.setVisibility(View.VISIBLE);
                keywordList.addAll(list);
                keywordAdapter.notifyDataSetChanged();
            }
        });
        viewModel.errorMessage.observe(getViewLifecycleOwner(), s -> Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show());
        viewModel.isRedirectToSchedulerMutableLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) navController.navigate(R.id.action_industry_to_scheduler);
        });

        // Marks first launch as done under the key prefixed with "alumni_staffing", opens the main
        // screen and finishes the onboarding activity so that back does not return here.
        viewModel.isRedirectToMainPageMutableLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean){
                PreferenceHelper.getInstance(getContext()).save("alumni_staffing"+getString(R.string.prefs_key_first_launch), "false");
                startActivity(new Intent(binding.getRoot().getContext(), MainActivityV4.class));
                UserJourneyActivity.instance.finish();
            }
        });
    }

    private void initKeywordAdapter(){
        keywordList = new ArrayList<>();
        // A tap flips the item's selected flag, redraws only that cell and keeps
        // viewModel.selectedList in step. For example, tapping the same item twice adds it and
        // then removes it. Removal relies on UserJourneyKeyword's equals, which defaults to
        // identity; that works here because the same object from keywordList is added and removed.
        keywordAdapter = new KeywordAdapter(keywordList, "industry", (clicked, s, position) -> {
            UserJourneyKeyword userJourneyKeyword = keywordList.get(position);
            userJourneyKeyword.setSelected(!userJourneyKeyword.isSelected());
            keywordAdapter.notifyItemChanged(position);
            Log.d(TAG, "Selected Title: "+userJourneyKeyword.getKeywordTitle());
            if (userJourneyKeyword.isSelected()){
                viewModel.selectedList.add(userJourneyKeyword);
            }else{
                viewModel.selectedList.remove(userJourneyKeyword);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        binding.rvIndustry.setLayoutManager(gridLayoutManager);
        binding.rvIndustry.setAdapter(keywordAdapter);
    }
}
