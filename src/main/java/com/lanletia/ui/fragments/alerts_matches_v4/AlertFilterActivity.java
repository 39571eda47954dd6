/*
 * Lets the user enter a job keyword, optionally pick a city and state, and choose whether to
 * search titles and/or descriptions, then returns the result to the caller as a KeywordFilter
 * under the "keyword_filter" extra. When launched with a "keyword_filter" extra, that filter's
 * values prefill the form, and its previous keyword is carried into the returned filter. The
 * "profile" extra hides the location fields and skips loading the city and state lists. Otherwise
 * the lists are fetched once in onCreate and shown in pick dialogs. advanceSearch and searchIn are
 * shared by init, the checkbox listeners and the Done button.
 */
package com.lanletia.ui.fragments.alerts_matches_v4;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityFilterKeywordBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.SortCityStateSearchListener;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.JobSearchIn;
import com.lanletia.models.KeywordFilter;
import com.lanletia.ui.fragments.advance_search.GetCityStatesPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlertFilterActivity extends AppCompatActivity {

    private ActivityFilterKeywordBinding filterKeywordBinding;
    private AdvanceSearch advanceSearch;
    /**
     * Filter passed in for editing, or null for a new keyword; Done reads its previous keyword
     * from here.
     */
    private KeywordFilter keywordFilter;
    /**
     * Updated live by the title and description checkbox listeners and placed as-is into the
     * returned filter.
     */
    private JobSearchIn searchIn;

    /**
     * Filled by the presenter's success callback; the dialogs are given these same list objects,
     * so a dialog opened before the fetch completes gets an empty list.
     */
    private List<String> arrCity;
    private List<String> arrState;

    /**
     * Kept in fields because each dismiss lambda refers to its dialog, which a local variable
     * could not do inside its own initializer.
     */
    Dialog cityDialog;
    Dialog stateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterKeywordBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_keyword);

        boolean isProfileFragment = false;

        // Only the presence of the extra matters; its value is never read.
        if (getIntent().hasExtra("profile")) {
            isProfileFragment = true;
        }

        // Init Data
        filterKeywordBinding.etKeyword.setText(getIntent().getStringExtra("keyword"));
        // When both extras are present, the keyword from the filter below replaces the plain
        // "keyword" extra set just above.
        if (getIntent().hasExtra("keyword_filter")) {
            keywordFilter = (KeywordFilter) getIntent().getSerializableExtra("keyword_filter");
            advanceSearch = keywordFilter.getAdvanceSearch();
            searchIn = keywordFilter.getJobSearchIn();

            filterKeywordBinding.tvSearchCity.setText(advanceSearch.getCity());
            filterKeywordBinding.tvSearchState.setText(advanceSearch.getState());

            // The checkbox listeners are attached later in init, so these prefill calls do not go
            // through them.
            filterKeywordBinding.cbDesc.setChecked(searchIn.getDescription());
            filterKeywordBinding.cbTitle.setChecked(searchIn.getTitle());

            filterKeywordBinding.etKeyword.setText(keywordFilter.getKeyword());
        }

        // Runs after the extra is read, so init's defaults only fill in the objects the extra did
        // not supply.
        init();

        filterKeywordBinding.btnCancel.setOnClickListener(view -> {
            finish();
        });

        filterKeywordBinding.btnDone.setOnClickListener(view -> {
            // City and state are read back from the text views, which hold either the prefilled
            // value or the last dialog pick.
            String getCity = filterKeywordBinding.tvSearchCity.getText().toString();
            String getState = filterKeywordBinding.tvSearchState.getText().toString();
            String getKeyword = filterKeywordBinding.etKeyword.getText().toString();

            // Only the keyword is required; an empty city or state is accepted and saved as "".
            if (getKeyword.isEmpty()) {
                // Keyword is blank
                filterKeywordBinding.etKeyword.setError(getString(R.string.cannot_be_blank));
                filterKeywordBinding.etKeyword.requestFocus();
                return;
            }

            // When editing, this writes into the same AdvanceSearch object that came with the
            // incoming filter.
            advanceSearch.setCity(getCity);
            advanceSearch.setState(getState);

            // Reuses the launching intent, so its other extras go back to the caller too, while
            // "keyword_filter" is replaced by the new object.
            Intent intent = getIntent();
            // This local shadows the field; this.keywordFilter below still refers to the filter
            // passed in.
            KeywordFilter keywordFilter = new KeywordFilter();
            keywordFilter.setKeyword(getKeyword);
            keywordFilter.setJobSearchIn(searchIn);
            keywordFilter.setAdvanceSearch(advanceSearch);

            if (this.keywordFilter != null && this.keywordFilter.getPreviousKeyword() != null) {
                // Editing keyword, set its old keyword into new keyword object
                keywordFilter.setPreviousKeyword(this.keywordFilter.getPreviousKeyword().toLowerCase(Locale.ROOT));
            }

            intent.putExtra("keyword_filter", keywordFilter);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Hide Location in Profile
        filterKeywordBinding.llOtherField.setVisibility(isProfileFragment ? View.GONE : View.VISIBLE);

        // In profile mode the lists are never created, and the location fields that open the
        // dialogs are hidden.
        if (!isProfileFragment) {
            // For now, call City State Presenter only for other fields then profile
            callCityStatePresenter();
        }
    }

    private void init() {
        // Background color for system layout such as status bar and navigation at the bottom of the phone.
        BasicUtils.setSystemToolbarColor(this);

        // Defaults only when no filter was passed in
        if (advanceSearch == null) {
            advanceSearch = new AdvanceSearch();
            advanceSearch.setCity("");
            advanceSearch.setState("");
        }

        if (searchIn == null) {
            searchIn = new JobSearchIn();
            searchIn.setTitle(true);
            searchIn.setDescription(true);
        }

        filterKeywordBinding.cbTitle.setOnCheckedChangeListener((compoundButton, b) -> {
            searchIn.setTitle(b);
        });

        filterKeywordBinding.cbDesc.setOnCheckedChangeListener((compoundButton, b) -> {
            searchIn.setDescription(b);
        });

        filterKeywordBinding.tvSearchCity.setOnClickListener(view -> {
            showCity();
        });

        filterKeywordBinding.tvSearchState.setOnClickListener(view -> {
            showState();
        });
    }

    /**
     * Creates fresh lists on every call and shows a progress dialog that either callback hides.
     */
    private void callCityStatePresenter() {
        arrCity = new ArrayList<>();
        arrState = new ArrayList<>();

        Commons.showProgressDialog(this, getString(R.string.please_wait));

        GetCityStatesPresenter getCityStatesPresenter = new GetCityStatesPresenter();
        getCityStatesPresenter.getStates(new GetCityStatesPresenter.OnGetCityStatesListener() {
            @Override
            public void onSuccessGetCityStates(List<String> cityStates, List<String> cities) {
                // If the activity is already finishing, the callback returns at once without
                // touching the views or the lists.
                if (isFinishing()) return;
                Commons.hideProgressDialog();
                // Clears before adding, so the lists hold only the latest response; the first
                // callback argument fills the state list and the second fills the city list.
                arrCity.clear();
                arrState.clear();

                // A null or empty response leaves the list empty rather than failing.
                if (cityStates != null && cityStates.size() > 0) {
                    arrState.addAll(cityStates);
                }

                if (cities != null && cities.size() > 0) {
                    arrCity.addAll(cities);
                }
            }

            @Override
            public void onFailedGetCityStates(String error) {
                if (isFinishing()) return;
                Commons.hideProgressDialog();
                Toast.makeText(AlertFilterActivity.this, "Getting City and State error: " + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showCity() {
        // The picked value is only written into the city text view and read back when Done is
        // pressed; sort changes are ignored.
        cityDialog = Commons.getCityDialog(this, arrCity, new SortCityStateSearchListener() {
            @Override
            public void onCityStateSelected(int location, String value) {
                filterKeywordBinding.tvSearchCity.setText(value);
            }

            @Override
            public void onSortChanged(int value, String type) {
                // Do nothing
            }
        }, view -> cityDialog.dismiss());

        cityDialog.show();
    }

    private void showState() {
        // Mirrors showCity for states, writing the pick into the state text view.
        stateDialog = Commons.getStateDialog(this, arrState, new SortCityStateSearchListener() {
            @Override
            public void onCityStateSelected(int location, String value) {
                filterKeywordBinding.tvSearchState.setText(value);
            }

            @Override
            public void onSortChanged(int value, String type) {
                // Do nothing
            }
        }, view -> stateDialog.dismiss());
        stateDialog.show();
    }
}
