/*
 * Resolves the country code first, with a country-list lookup only when the intent carries just a
 * name. It then loads that country's states once and refilters them on every edit of the search
 * field. stateList keeps every loaded state, while shownStates and names are rebuilt together so a
 * tap position picks the matching State. The progress bar is shown until loading ends, and its
 * visibility gates the no-results text.
 */
package com.lanletia.ui.profile.personal_info.state;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.databinding.ActivityProfileStateSelectionBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.ui.profile.personal_info.SelectionListAdapter;
import com.lanletia.ui.profile.personal_info.country.Country;
import com.lanletia.ui.profile.personal_info.country.CountryPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State picker of the personal info address: loads the states of the country given by
 * "country_code" (or by its name in "country"), filters them by the search text and returns the
 * tapped one as "selected_state", with the country code used as "selected_country".
 */
public class StateSelectionActivity extends AppCompatActivity {

    private ActivityProfileStateSelectionBinding b;
    /**
     * Every state loaded for the country, never filtered.
     */
    private final List<State> stateList = new ArrayList<>();
    /**
     * States passing the current filter, index-aligned with names, which a tap position indexes.
     */
    private final List<State> shownStates = new ArrayList<>();
    /**
     * The adapter's own list, cleared and refilled in place on every filter.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Null until it is read from the intent or matched by name.
     */
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityProfileStateSelectionBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        BasicUtils.setSystemToolbarColor(this);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.rvState.setLayoutManager(new LinearLayoutManager(this));
        // Returns the State and the country code used, so the caller gets a code even when it sent
        // only a name.
        b.rvState.setAdapter(new SelectionListAdapter(names, position -> {
            Intent intent = new Intent();
            intent.putExtra("selected_state", shownStates.get(position));
            intent.putExtra("selected_country", countryCode);
            setResult(RESULT_OK, intent);
            finish();
        }));
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showStates();
            }
        });

        // Visible before any request, so an empty list shows no "no results" until loading ends.
        b.progressBar.setVisibility(View.VISIBLE);
        countryCode = getIntent().getStringExtra("country_code");
        if (countryCode != null) {
            loadStates();
            return;
        }
        // Only the country's name is known: its code is looked up in the country list first.
        String countryName = getIntent().getStringExtra("country");
        new CountryPresenter().requestCountryList(new CountryPresenter.CountryListener() {
            @Override
            public void onCountryListSuccess(List<Country> countryList) {
                for (Country country : countryList) {
                    // Case-insensitive match; the loop runs to the end, so the last matching
                    // country's code is kept.
                    if (country.getName().equalsIgnoreCase(countryName)) countryCode = country.getIsoCode();
                }
                // No match leaves the code null, and the error state appears with no toast.
                if (countryCode != null) {
                    loadStates();
                } else {
                    showError(null);
                }
            }

            @Override
            public void onCountryListError(String error) {
                showError(error);
            }
        });
    }

    private void loadStates() {
        new CountryPresenter().requestStateList(countryCode, new CountryPresenter.StateListener() {
            @Override
            public void onStateListSuccess(List<State> states) {
                // Hidden first so that a country with no states shows the no-results text.
                b.progressBar.setVisibility(View.GONE);
                stateList.addAll(states);
                showStates();
            }

            @Override
            public void onStateListError(String error) {
                showError(error);
            }
        });
    }

    /** Shows the states whose name contains the search text, ignoring case. */
    private void showStates() {
        // Locale.ROOT keeps the lowercase match independent of the device language; for example,
        // "new" matches "New York" and "Newfoundland".
        String search = b.etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        shownStates.clear();
        names.clear();
        for (State state : stateList) {
            if (state.getName().toLowerCase(Locale.ROOT).contains(search)) {
                shownStates.add(state);
                names.add(state.getName());
            }
        }
        b.rvState.getAdapter().notifyDataSetChanged();
        // The text appears only when nothing matches and loading has ended.
        b.tvNoResults.setVisibility(names.isEmpty() && b.progressBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /** A failed load shows no states; a message is shown when the load gave one. */
    private void showError(String error) {
        b.progressBar.setVisibility(View.GONE);
        b.tvNoResults.setVisibility(View.VISIBLE);
        if (error != null) Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
