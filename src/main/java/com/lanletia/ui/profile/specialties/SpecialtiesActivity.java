/*
 * Shows the specialties passed in the launching intent, minus those already chosen, and lets the
 * user toggle each one before the list is returned to the caller. initAdapter reads both lists
 * from the intent, trims and filters them, and binds the rest to the RecyclerView. The filter menu
 * action calls save, which sends the list back under the same "specialty" key with RESULT_OK. The
 * navigation button finishes without setting a result.
 */
package com.lanletia.ui.profile.specialties;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.ActivitySpecialtiesBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.Specialty;

import java.io.Serializable;
import java.util.List;

public class SpecialtiesActivity extends AppCompatActivity {

    private ActivitySpecialtiesBinding b;
    private List<Specialty> specialtyList, selectedList;
    private SpecialtiesAdapter specialtiesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivitySpecialtiesBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        BasicUtils.setSystemToolbarColor(SpecialtiesActivity.this);

        b.topAppBar.setNavigationOnClickListener(view -> finish());
        b.topAppBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_filter) {
                save();
                return true;
            }
            return false;
        });

        initAdapter();
    }

    private void initAdapter() {
        specialtyList = (List<Specialty>) getIntent().getSerializableExtra("specialty");
        selectedList = (List<Specialty>) getIntent().getSerializableExtra("selected_specialty");
        // Drops the last element of the selected list before filtering; an empty list throws
        // IndexOutOfBoundsException here, and a missing extra throws NullPointerException.
        selectedList.remove(selectedList.size() - 1);
        // Matching uses Specialty's equals, so already chosen items are hidden here and are also
        // absent from the list that save returns.
        specialtyList.removeAll(selectedList);
        specialtiesAdapter = new SpecialtiesAdapter(specialtyList, false, new SpecialtiesAdapter.SpecialtyAdapterListener() {
            @Override
            public void onSelect(int pos, Specialty model) {
                // Flips the flag on the list entry itself, so save sees the change;
                // notifyItemChanged redraws only that row.
                specialtyList.get(pos).setSelected(!model.isSelected());
                specialtiesAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onRemove(int pos, Specialty model) {

            }

            @Override
            public void onAddSpecialty() {

            }
        });
        b.rvSpecialties.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvSpecialties.setAdapter(specialtiesAdapter);
    }

    private void save() {
        Intent intent = new Intent();
        // Returns every remaining item, toggled or not, so the caller must check isSelected to
        // find the user's picks.
        intent.putExtra("specialty", (Serializable) specialtyList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
