/*
 * Builds one titled two-column grid per position passed in the "job_position" argument and lets
 * the user toggle specialties in them. Each tap flips the specialty's own selected flag, redraws
 * that cell and keeps selectedList in step with it. Next hands the selected titles, possibly none,
 * to the journey activity and always goes on to the custom keyword step.
 */
package com.lanletia.ui.user_journey.specialty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentInitialScreenSpecialtyBinding;
import com.lanletia.databinding.ItemInitialScreenKeywordParentBinding;
import com.lanletia.models.UserJourneyKeyword;
import com.lanletia.ui.user_journey.KeywordAdapter;
import com.lanletia.ui.user_journey.UserJourneyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Third journey step: the specialties of the positions picked before, grouped by position; goes on
 * to custom keywords.
 */
public class SpecialtyFragment extends Fragment {

    private FragmentInitialScreenSpecialtyBinding binding;
    private final List<UserJourneyKeyword> selectedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInitialScreenSpecialtyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController navController = Navigation.findNavController(view);
        // Every position here already has specialties, since the job position step passes only
        // those; the cast is unchecked.
        for (UserJourneyKeyword position : (List<UserJourneyKeyword>) requireArguments().getSerializable("job_position")) {
            addGroup(position);
        }

        binding.btnNext.setOnClickListener(clickedView -> {
            List<String> keywords = new ArrayList<>();
            // Titles in selectedList order; an empty selection sends an empty list.
            for (UserJourneyKeyword specialty : selectedList) keywords.add(specialty.getKeywordTitle());
            UserJourneyActivity.instance.setSelectedSpecialty(keywords);
            navController.navigate(R.id.action_specialty_to_custom_keyword);
        });
    }

    private void addGroup(UserJourneyKeyword position) {
        // Attached at once, so groups stack in argument order.
        ItemInitialScreenKeywordParentBinding group = ItemInitialScreenKeywordParentBinding.inflate(getLayoutInflater(), binding.llKeywordGroups, true);
        group.tvParentTitle.setText(position.getKeywordTitle());
        List<UserJourneyKeyword> specialties = position.getSubKeywords();
        group.rvKeyword.setLayoutManager(new GridLayoutManager(getContext(), 2));
        group.rvKeyword.setAdapter(new KeywordAdapter(specialties, "specialty", (clicked, s, index) -> {
            UserJourneyKeyword keyword = specialties.get(index);
            // The flag lives on the keyword object the adapter draws, so notifyItemChanged is
            // enough to show or hide its check.
            keyword.setSelected(!keyword.isSelected());
            group.rvKeyword.getAdapter().notifyItemChanged(index);
            if (keyword.isSelected()) {
                selectedList.add(keyword);
            } else {
                // Removes the same instance that was added on the earlier tap.
                selectedList.remove(keyword);
            }
        }));
    }
}
