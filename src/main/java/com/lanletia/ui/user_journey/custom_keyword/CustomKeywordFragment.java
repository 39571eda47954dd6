/*
 * Lets the user type keywords into a list shown through KeywordAdapter in its "custom" mode, where
 * tapping a row removes it. The list lives in this fragment and the adapter reads it directly, so
 * every add or remove is followed by the matching notify call. Next hands the titles to the
 * journey activity and has it save all journey keywords. It then navigates to the scheduler, or,
 * when the activity holds no journey settings, marks first launch done, opens the main screen and
 * finishes the journey.
 */
package com.lanletia.ui.user_journey.custom_keyword;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentInitialScreenCustomKeywordBinding;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.UserJourneyKeyword;
import com.lanletia.ui.user_journey.KeywordAdapter;
import com.lanletia.ui.user_journey.UserJourneyActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.List;

/**
 * Last keyword step: keywords the user types. Next stores every keyword of the journey as job
 * alerts and goes to the scheduler, or to the app when no journey settings were loaded.
 */
public class CustomKeywordFragment extends Fragment {

    private FragmentInitialScreenCustomKeywordBinding binding;
    private final List<UserJourneyKeyword> keywordList = new ArrayList<>();
    private KeywordAdapter keywordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInitialScreenCustomKeywordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController navController = Navigation.findNavController(view);
        keywordAdapter = new KeywordAdapter(keywordList, "custom", (clicked, s, position) -> {
            // Positions outside the list, such as -1 for a row already being removed, are ignored
            // instead of throwing.
            if (position < 0 || position >= keywordList.size()) return;
            keywordList.remove(position);
            keywordAdapter.notifyItemRemoved(position);
        });
        binding.rvKeyword.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvKeyword.setAdapter(keywordAdapter);

        binding.btnAdd.setOnClickListener(clickedView -> {
            String keyword = binding.etKeyword.getText().toString().trim();
            // Blank input and exact repeats are dropped. The comparison is case-sensitive, so
            // "Nurse" after "nurse" is still added.
            if (keyword.isEmpty() || getKeywords().contains(keyword)) return;
            keywordList.add(new UserJourneyKeyword(keyword));
            // The new row is last, at size - 1: with two keywords stored, the third goes to index
            // 2.
            keywordAdapter.notifyItemInserted(keywordList.size() - 1);
            binding.etKeyword.setText("");
        });

        binding.btnNext.setOnClickListener(clickedView -> {
            UserJourneyActivity.instance.setSelectedCustomKeyword(getKeywords());
            UserJourneyActivity.instance.saveKeywordsToLocal();
            if (UserJourneyActivity.instance.getUserJourneySetting() != null) {
                navController.navigate(R.id.action_custom_keyword_to_scheduler);
            } else {
                // The first-launch flag is saved as the string "false" under a key built from a
                // fixed prefix and the first-launch key resource.
                PreferenceHelper.getInstance(getContext()).save("alumni_staffing" + getString(R.string.prefs_key_first_launch), "false");
                startActivity(new Intent(view.getContext(), MainActivityV4.class));
                UserJourneyActivity.instance.finish();
            }
        });
    }

    private List<String> getKeywords() {
        List<String> keywords = new ArrayList<>();
        for (UserJourneyKeyword keyword : keywordList) keywords.add(keyword.getKeywordTitle());
        return keywords;
    }
}
