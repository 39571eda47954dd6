/*
 * Builds one titled two-column grid per industry passed in the "industry" argument, skipping
 * industries with no positions, and lets the user toggle positions in them. Each tap flips the
 * position's own selected flag, redraws that cell and adds it to or removes it from selectedList.
 * The selection therefore lives both in the keyword objects and in the list. Next hands the titles
 * to the journey activity and navigates on. Only the selected positions that carry specialties are
 * passed to the specialty step.
 */
package com.lanletia.ui.user_journey.job_position;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentInitialScreenJobPositionBinding;
import com.lanletia.databinding.ItemInitialScreenKeywordParentBinding;
import com.lanletia.models.UserJourneyKeyword;
import com.lanletia.ui.user_journey.KeywordAdapter;
import com.lanletia.ui.user_journey.UserJourneyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Second journey step: the positions of the industries picked before, grouped by industry; goes on
 * to specialties when a selected position has them, otherwise to custom keywords.
 */
public class JobPositionFragment extends Fragment {

    private FragmentInitialScreenJobPositionBinding binding;
    private final List<UserJourneyKeyword> selectedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInitialScreenJobPositionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController navController = Navigation.findNavController(view);
        // The argument must be the Serializable list the previous step stored under "industry";
        // the cast is unchecked.
        List<UserJourneyKeyword> industries = (List<UserJourneyKeyword>) requireArguments().getSerializable("industry");
        for (UserJourneyKeyword industry : industries) {
            if (industry.getSubKeywords() != null && !industry.getSubKeywords().isEmpty()) addGroup(industry);
        }

        binding.btnNext.setOnClickListener(clickedView -> {
            if (selectedList.isEmpty()) {
                // With nothing selected an empty list is stored and the specialty step is skipped.
                UserJourneyActivity.instance.setSelectedJobPosition(new ArrayList<>());
                navController.navigate(R.id.action_job_position_to_custom_keyword);
                return;
            }
            List<String> keywords = new ArrayList<>();
            ArrayList<UserJourneyKeyword> withSpecialties = new ArrayList<>();
            for (UserJourneyKeyword position : selectedList) {
                keywords.add(position.getKeywordTitle());
                // Only positions with at least one specialty go on: with three selected and one of
                // them having specialties, the bundle holds just that one.
                if (position.getSubKeywords() != null && !position.getSubKeywords().isEmpty()) withSpecialties.add(position);
            }
            UserJourneyActivity.instance.setSelectedJobPosition(keywords);
            if (withSpecialties.isEmpty()) {
                navController.navigate(R.id.action_job_position_to_custom_keyword);
            } else {
                Bundle bundle = new Bundle();
                // ArrayList is used because putSerializable needs a Serializable value, which the
                // List interface is not.
                bundle.putSerializable("job_position", withSpecialties);
                navController.navigate(R.id.action_job_position_to_specialty, bundle);
            }
        });
    }

    private void addGroup(UserJourneyKeyword industry) {
        // Inflated straight into llKeywordGroups (attach true), so groups appear in argument
        // order.
        ItemInitialScreenKeywordParentBinding group = ItemInitialScreenKeywordParentBinding.inflate(getLayoutInflater(), binding.llKeywordGroups, true);
        group.tvParentTitle.setText(industry.getKeywordTitle());
        List<UserJourneyKeyword> positions = industry.getSubKeywords();
        group.rvKeyword.setLayoutManager(new GridLayoutManager(getContext(), 2));
        group.rvKeyword.setAdapter(new KeywordAdapter(positions, "job_position", (clicked, s, position) -> {
            UserJourneyKeyword keyword = positions.get(position);
            // The flag is set on the shared object, which is what KeywordAdapter reads to show the
            // check.
            keyword.setSelected(!keyword.isSelected());
            group.rvKeyword.getAdapter().notifyItemChanged(position);
            if (keyword.isSelected()) {
                selectedList.add(keyword);
            } else {
                // remove(Object) takes out the instance added on the earlier tap, found through
                // equals.
                selectedList.remove(keyword);
            }
        }));
    }
}
