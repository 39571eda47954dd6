/*
 * Fills countryList and names side by side, either from the passed list or from a fresh load, so a
 * tap position indexes both; this picker has no search. While loading, the progress bar is shown.
 * An error only hides the bar and shows a toast, leaving the list empty.
 */
package com.lanletia.ui.profile.personal_info.country;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.databinding.ActivityProfileCountrySelectionBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.ui.profile.personal_info.SelectionListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker of the personal info address: lists the countries passed in "country_list" (or
 * loads them when none were passed) and returns the tapped one as "selected_country".
 */
public class CountrySelectionActivity extends AppCompatActivity {

    private ActivityProfileCountrySelectionBinding b;
    /**
     * Country objects in display order; position i here matches names at i.
     */
    private final List<Country> countryList = new ArrayList<>();
    /**
     * The adapter's backing list, filled in place so the adapter sees the new rows.
     */
    private final List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityProfileCountrySelectionBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        BasicUtils.setSystemToolbarColor(this);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.rvCountry.setLayoutManager(new LinearLayoutManager(this));
        b.rvCountry.setAdapter(new SelectionListAdapter(names, position -> {
            Intent intent = new Intent();
            intent.putExtra("selected_country", countryList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }));

        List<Country> passed = (List<Country>) getIntent().getSerializableExtra("country_list");
        // A null or empty list falls through to the network load below.
        if (passed != null && !passed.isEmpty()) {
            showCountries(passed);
            return;
        }
        // The personal info screen passes the list it loaded; it is empty while that load runs.
        b.progressBar.setVisibility(View.VISIBLE);
        new CountryPresenter().requestCountryList(new CountryPresenter.CountryListener() {
            @Override
            public void onCountryListSuccess(List<Country> countries) {
                b.progressBar.setVisibility(View.GONE);
                showCountries(countries);
            }

            @Override
            public void onCountryListError(String error) {
                b.progressBar.setVisibility(View.GONE);
                Toast.makeText(CountrySelectionActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showCountries(List<Country> countries) {
        // Appends rather than replaces; this runs once per activity, from one branch or the other.
        countryList.addAll(countries);
        for (Country country : countries) names.add(country.getName());
        // Notified only after both lists are filled, so rows and taps agree.
        b.rvCountry.getAdapter().notifyDataSetChanged();
    }
}
