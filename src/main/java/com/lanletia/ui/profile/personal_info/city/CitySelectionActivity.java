/*
 * Resolves codes through up to three chained network calls: the country list, then the state list,
 * then the city list. Each lookup is skipped when its code arrived in the intent. It then filters
 * the loaded cities as the user types. cityList holds everything that was loaded, while
 * shownCities and names are rebuilt together so index i means the same city in both, which lets a
 * tap position pick the City. The progress bar stays visible until a load ends, and its visibility
 * also decides whether the no-results text may appear.
 */
package com.lanletia.ui.profile.personal_info.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.databinding.ActivityProfileCitySelectionBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.ui.profile.personal_info.SelectionListAdapter;
import com.lanletia.ui.profile.personal_info.country.Country;
import com.lanletia.ui.profile.personal_info.country.CountryPresenter;
import com.lanletia.ui.profile.personal_info.state.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * City picker of the personal info address: loads the cities of the state given by "state_code"
 * (or by its name in "state") of the country given by "country_code" (or "country"), filters them
 * by the search text and returns the tapped one as "selected_city", with the state and country
 * codes used as "selected_state" and "selected_country".
 */
public class CitySelectionActivity extends AppCompatActivity {

    /**
     * View binding, set in onCreate before any callback can use it.
     */
    private ActivityProfileCitySelectionBinding b;
    /**
     * Every city returned for the resolved state, never filtered.
     */
    private final List<City> cityList = new ArrayList<>();
    /**
     * Cities passing the current filter, in the same order as names; a tap position indexes this
     * list.
     */
    private final List<City> shownCities = new ArrayList<>();
    /**
     * The adapter reads this very list, so it is cleared and refilled in place and never replaced.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Null until it is read from the intent or matched by name from the country list.
     */
    private String countryCode;
    private String stateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityProfileCitySelectionBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        BasicUtils.setSystemToolbarColor(this);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.rvCity.setLayoutManager(new LinearLayoutManager(this));
        // A tap returns the City together with the codes it was loaded with, so the caller gets
        // codes even when it sent only names.
        b.rvCity.setAdapter(new SelectionListAdapter(names, position -> {
            Intent intent = new Intent();
            intent.putExtra("selected_city", shownCities.get(position));
            intent.putExtra("selected_state", stateCode);
            intent.putExtra("selected_country", countryCode);
            setResult(RESULT_OK, intent);
            finish();
        }));
        // Refilters after every edit; the other two callbacks are left empty.
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCities();
            }
        });

        // Shown before any lookup, so the no-results text stays hidden until loading ends.
        b.progressBar.setVisibility(View.VISIBLE);
        countryCode = getIntent().getStringExtra("country_code");
        stateCode = getIntent().getStringExtra("state_code");
        // A known country code skips the country lookup and goes straight to the state step.
        if (countryCode != null) {
            resolveState();
            return;
        }
        // Only the country's name is known: its code is looked up in the country list first.
        String countryName = getIntent().getStringExtra("country");
        new CountryPresenter().requestCountryList(new CountryPresenter.CountryListener() {
            @Override
            public void onCountryListSuccess(List<Country> countryList) {
                for (Country country : countryList) {
                    // Names are compared ignoring case, so "france" matches "France". The loop
                    // does not stop at a hit, so if several names match, the last one's code is
                    // kept.
                    if (country.getName().equalsIgnoreCase(countryName)) countryCode = country.getIsoCode();
                }
                // When nothing matches, the code stays null and the error path shows no results
                // without a toast.
                if (countryCode != null) {
                    resolveState();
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

    /** Loads the cities at once when the state's code is known, else looks it up by name first. */
    private void resolveState() {
        if (stateCode != null) {
            loadCities();
            return;
        }
        String stateName = getIntent().getStringExtra("state");
        new CountryPresenter().requestStateList(countryCode, new CountryPresenter.StateListener() {
            @Override
            public void onStateListSuccess(List<State> stateList) {
                for (State state : stateList) {
                    // Same rule as the country lookup: case-insensitive, and the last match wins.
                    if (state.getName().equalsIgnoreCase(stateName)) stateCode = state.getIsoCode();
                }
                if (stateCode != null) {
                    loadCities();
                } else {
                    showError(null);
                }
            }

            @Override
            public void onStateListError(String error) {
                showError(error);
            }
        });
    }

    private void loadCities() {
        new CountryPresenter().requestCityList(countryCode, stateCode, new CountryPresenter.CityListener() {
            @Override
            public void onCityListSuccess(List<City> cities) {
                // Hiding the bar first lets showCities show the no-results text when the state has
                // no cities.
                b.progressBar.setVisibility(View.GONE);
                // Appends to cityList, which is still empty because the cities are loaded once per
                // creation.
                cityList.addAll(cities);
                showCities();
            }

            @Override
            public void onCityListError(String error) {
                showError(error);
            }
        });
    }

    /** Shows the cities whose name contains the search text, ignoring case. */
    private void showCities() {
        // Trimmed and lowercased with Locale.ROOT so the match does not depend on the device
        // language; a blank search keeps every city.
        String search = b.etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        shownCities.clear();
        names.clear();
        for (City city : cityList) {
            if (city.getName().toLowerCase(Locale.ROOT).contains(search)) {
                shownCities.add(city);
                names.add(city.getName());
            }
        }
        // Full refresh, because filtering can add or drop any rows.
        b.rvCity.getAdapter().notifyDataSetChanged();
        // Example: with 50 cities loaded and the search "xyz" matching none, names is empty and
        // the bar is gone, so the text shows. While the bar is still visible, an empty result
        // shows nothing.
        b.tvNoResults.setVisibility(names.isEmpty() && b.progressBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /** A failed load shows no cities; a message is shown when the load gave one. */
    private void showError(String error) {
        b.progressBar.setVisibility(View.GONE);
        b.tvNoResults.setVisibility(View.VISIBLE);
        if (error != null) Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
