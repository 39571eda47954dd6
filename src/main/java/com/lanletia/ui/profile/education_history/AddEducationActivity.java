/*
 * Edits one EducationHistory entry and saves the whole list through ProfilePresenter. The
 * "position" extra picks the mode: -1 or absent adds, and any other index replaces that entry. An
 * "education_history" extra prefills the fields. The shared profile on
 * ProfileBaseActivity.instance is read to build the list and is updated only after the save
 * succeeds, and the saved body goes back to the caller as the result.
 */
package com.lanletia.ui.profile.education_history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.lanletia.R;
import com.lanletia.databinding.ActivityAddEducationBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.EducationHistory;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding or editing one school of the profile's education history. On save it sends
 * the whole history with the entry added (or replaced at "position"), keeps it on the profile and
 * returns the request body as the result.
 */
public class AddEducationActivity extends AppCompatActivity {

    private ActivityAddEducationBinding binding;
    /**
     * Index of the entry to replace in the profile's education list, or -1 when adding.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddEducationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BasicUtils.setSystemToolbarColor(this);

        // The default of -1 means add; EducationHistoryFragment passes the tapped row's adapter
        // position when editing.
        position = getIntent().getIntExtra("position", -1);
        binding.tvTitle.setText(position == -1 ? R.string.add_education : R.string.edit_education);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> save());
        initDateField(binding.etStartDate);
        initDateField(binding.etEndDate);

        if (getIntent().hasExtra("education_history")) {
            EducationHistory history = (EducationHistory) getIntent().getSerializableExtra("education_history");
            binding.etSchoolName.setText(history.getSchoolName());
            binding.etDegree.setText(history.getDegree());
            binding.etStartDate.setText(history.getStartDate());
            binding.etEndDate.setText(history.getEndDate());
        }
    }

    /** The date fields are filled from a date picker opened when they take focus. */
    private void initDateField(EditText field) {
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Focus is cleared at once so the field never holds the cursor, and the next tap
                // gives it focus again, which reopens the picker.
                field.clearFocus();
                MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker().build();
                // Only a confirmed choice writes the field; dismissing the picker leaves the old
                // text.
                datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection ->
                        field.setText(Commons.millisToDateMMDDYYYY(selection)));
                datePicker.show(getSupportFragmentManager(), "date_picker");
            }
        });
    }

    private void save() {
        String schoolName = binding.etSchoolName.getText().toString().trim();
        // The school name is what makes an entry: Profile drops entries without one.
        if (schoolName.isEmpty()) {
            binding.etSchoolName.setError(getString(R.string.cannot_be_blank));
            binding.etSchoolName.requestFocus();
            return;
        }
        EducationHistory history = new EducationHistory();
        history.setSchoolName(schoolName);
        // The degree is trimmed but may be empty; the dates are taken as shown and stay empty if
        // never picked.
        history.setDegree(binding.etDegree.getText().toString().trim());
        history.setStartDate(binding.etStartDate.getText().toString());
        history.setEndDate(binding.etEndDate.getText().toString());

        Profile profile = ProfileBaseActivity.instance.profile;
        // The profile's list is copied so the profile changes only when the server accepts the new
        // list; a failed save leaves it as it was.
        List<EducationHistory> list = new ArrayList<>(profile.getEducationHistoryList());
        // With three entries and position 1, the second entry is replaced and the list stays three
        // long; with -1 the new entry becomes the fourth.
        if (position != -1) list.set(position, history);
        else list.add(history);
        EducationHistoryRequestBody body = new EducationHistoryRequestBody();
        body.setEducationHistory(list);

        Commons.showProgressDialog(this, getString(R.string.please_wait));
        // The body carries the whole list, not just the changed entry.
        new ProfilePresenter(this).saveEducationHistory(body, new ProfilePresenter.SaveEducationHistoryListener() {
            @Override
            public void onSuccess(String msg) {
                // isFinishing skips the UI work when the reply arrives after the screen has
                // started closing.
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    profile.setEducationHistoryList(list);
                    Toast.makeText(AddEducationActivity.this, msg, Toast.LENGTH_LONG).show();
                    // The result is the body holding the full new list, and
                    // EducationHistoryFragment redraws from it.
                    setResult(RESULT_OK, new Intent().putExtra("education_history", body));
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    // The screen stays open on failure, so the typed values can be saved again.
                    Commons.displayMaterialAlertDialog(AddEducationActivity.this, "", msg, true, () -> {
                    });
                }
            }
        });
    }
}
