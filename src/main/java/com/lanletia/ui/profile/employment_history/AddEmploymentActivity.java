/*
 * Edits one EmploymentHistory entry and saves the whole list through ProfilePresenter. The
 * "position" extra picks the mode: -1 or absent adds, and any other index replaces that entry. An
 * "employment_history" extra prefills the fields. The shared profile on
 * ProfileBaseActivity.instance supplies the list and is updated only after a successful save, and
 * the saved body is returned to the caller under "employment_history".
 */
package com.lanletia.ui.profile.employment_history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.lanletia.R;
import com.lanletia.databinding.ActivityAddEmploymentBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.EmploymentHistory;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding or editing one employer of the profile's employment history. On save it sends
 * the whole history with the entry added (or replaced at "position"), keeps it on the profile and
 * returns the request body as the result.
 */
public class AddEmploymentActivity extends AppCompatActivity {

    private ActivityAddEmploymentBinding binding;
    /**
     * Index of the employer to replace in the profile's employment list, or -1 when adding a new
     * one.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddEmploymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BasicUtils.setSystemToolbarColor(this);

        // A missing extra gives -1, so a caller that passes nothing opens the screen in add mode
        // with the add title.
        position = getIntent().getIntExtra("position", -1);
        binding.tvTitle.setText(position == -1 ? R.string.add_employment : R.string.edit_employment);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> save());
        initDateField(binding.etStartDate);
        initDateField(binding.etEndDate);

        if (getIntent().hasExtra("employment_history")) {
            EmploymentHistory history = (EmploymentHistory) getIntent().getSerializableExtra("employment_history");
            binding.etCompanyName.setText(history.getCompanyName());
            binding.etJobTitle.setText(history.getJobTitle());
            binding.etStartDate.setText(history.getStartDate());
            binding.etEndDate.setText(history.getEndDate());
        }
    }

    /** The date fields are filled from a date picker opened when they take focus. */
    private void initDateField(EditText field) {
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Clearing focus right away keeps the cursor out of the field, so every later tap
                // regains focus and opens the picker again.
                field.clearFocus();
                MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker().build();
                // The field changes only when a date is confirmed; closing the picker any other
                // way keeps the previous text.
                datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection ->
                        field.setText(Commons.millisToDateMMDDYYYY(selection)));
                datePicker.show(getSupportFragmentManager(), "date_picker");
            }
        });
    }

    private void save() {
        String companyName = binding.etCompanyName.getText().toString().trim();
        // The company name is what makes an entry: Profile drops entries without one.
        if (companyName.isEmpty()) {
            binding.etCompanyName.setError(getString(R.string.cannot_be_blank));
            binding.etCompanyName.requestFocus();
            return;
        }
        EmploymentHistory history = new EmploymentHistory();
        history.setCompanyName(companyName);
        // The job title is trimmed and may be empty. The date fields are copied as shown and are
        // empty if no date was picked.
        history.setJobTitle(binding.etJobTitle.getText().toString().trim());
        history.setStartDate(binding.etStartDate.getText().toString());
        history.setEndDate(binding.etEndDate.getText().toString());

        Profile profile = ProfileBaseActivity.instance.profile;
        // A copy of the profile's list is edited, so the profile itself stays untouched unless the
        // save succeeds.
        List<EmploymentHistory> list = new ArrayList<>(profile.getEmploymentHistoryList());
        // With two employers and position 0, the first is overwritten and the size stays two; with
        // -1 the new employer is appended as the third.
        if (position != -1) list.set(position, history);
        else list.add(history);
        EmploymentHistoryRequestBody body = new EmploymentHistoryRequestBody();
        body.setEmploymentHistory(list);

        Commons.showProgressDialog(this, getString(R.string.please_wait));
        // The request carries the complete list, not just the one edited employer.
        new ProfilePresenter(this).saveEmploymentHistory(body, new ProfilePresenter.SaveEmploymentHistoryListener() {
            @Override
            public void onSuccess(String msg) {
                // isFinishing keeps a late reply from updating a screen that is already closing.
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    profile.setEmploymentHistoryList(list);
                    Toast.makeText(AddEmploymentActivity.this, msg, Toast.LENGTH_LONG).show();
                    // The body with the full new list becomes the result, and the caller can
                    // redraw from it without reloading the profile.
                    setResult(RESULT_OK, new Intent().putExtra("employment_history", body));
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    // On failure only the message is shown and the screen stays open, so the user
                    // can retry the save with the same input.
                    Commons.displayMaterialAlertDialog(AddEmploymentActivity.this, "", msg, true, () -> {
                    });
                }
            }
        });
    }
}
