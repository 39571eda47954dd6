/*
 * Loads the industries and the job types in two parallel requests when the view is created. It
 * then rebuilds the saved preference from the profile: the matching industry, its positions with
 * the picked ones selected, and the saved specialties fetched for those positions. Each section
 * keeps its own list that an adapter reads directly, so edits change the list and then notify. The
 * pickers are started through launchers registered during construction, and their results are
 * merged into those lists. Saving builds a JobPreference from all the lists, leaving out the
 * specialty placeholder, and on success copies it into the activity-wide Profile before going
 * back.
 */
package com.lanletia.ui.profile.job_preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileJobPreferencesBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.JobPreference;
import com.lanletia.models.JobType;
import com.lanletia.models.PlacementJobType;
import com.lanletia.models.Specialty;
import com.lanletia.models.UserJourneyKeyword;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.jobtype.JobTypeActivity;
import com.lanletia.ui.profile.jobtype.presenter.JobTypePresenter;
import com.lanletia.ui.profile.presenter.ProfilePresenter;
import com.lanletia.ui.profile.specialties.SpecialtiesActivity;
import com.lanletia.ui.profile.specialties.SpecialtiesAdapter;
import com.lanletia.ui.user_journey.KeywordAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile's job preferences (the overview's job preferences card): the industry, its positions
 * the worker picks, the specialties of those positions (SpecialtiesActivity), the job types
 * (JobTypeActivity) and keywords; saved with ProfilePresenter.saveJobPreference.
 */
public class JobPreferencesFragment extends Fragment {

    private FragmentProfileJobPreferencesBinding b;
    private NavController navController;
    private Profile profile;
    private ProfilePresenter presenter;
    /**
     * Replaced by the server's list when it arrives; until then it is empty, so the industry
     * dialog offers no choices.
     */
    private List<JobIndustry> industryList = new ArrayList<>();
    /**
     * The chosen industry, compared by reference in the dialog. It stays null until one matches
     * the saved preference or is picked, and save refuses to run while it is null.
     */
    private JobIndustry industry;
    /** The chosen industry's positions; a selected keyword is a picked position. */
    private final List<UserJourneyKeyword> positionList = new ArrayList<>();
    /** The picked specialties followed by the placeholder the adapter shows as its add row. */
    private final List<Specialty> specialtyList = new ArrayList<>();
    /**
     * Every job type from the server; the picker gets all of these, and selectedJobTypes holds
     * some of the same objects.
     */
    private final List<PlacementJobType> jobTypeList = new ArrayList<>();
    /**
     * Picked job types in display order; jobTypeNames mirrors them index for index.
     */
    private final List<PlacementJobType> selectedJobTypes = new ArrayList<>();
    /**
     * The names the job type adapter shows, rebuilt from selectedJobTypes by showJobTypes.
     */
    private final List<String> jobTypeNames = new ArrayList<>();
    /**
     * The keyword adapter's own list, edited in place and sent as a copy.
     */
    private final List<String> keywordList = new ArrayList<>();
    private KeywordAdapter positionAdapter;
    private SpecialtiesAdapter specialtiesAdapter;
    private JobPreferenceAdapter jobTypeAdapter, keywordAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentProfileJobPreferencesBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        profile = ProfileBaseActivity.instance.profile;
        presenter = new ProfilePresenter(b.getRoot().getContext());
        b.ivBack.setOnClickListener(v -> navController.popBackStack());
        b.btnCancel.setOnClickListener(v -> navController.popBackStack());
        b.btnSave.setOnClickListener(v -> save());
        b.cardIndustry.setOnClickListener(v -> showIndustryDialog());

        // Read once here; both callbacks below use it, and either may arrive first.
        JobPreference preference = profile.getJobPreference();
        // Filled before the adapters are made, so the first layout already shows the saved
        // keywords.
        if (profile.getKeywords() != null) keywordList.addAll(profile.getKeywords());
        initAdapters();
        // The form stays hidden behind the shimmer until the industries arrive, since the industry
        // decides the positions and the specialties.
        b.shimmerLayout.getRoot().setVisibility(View.VISIBLE);
        b.jobPreferences.setVisibility(View.GONE);
        presenter.getJobIndustry(new ProfilePresenter.OnGetJobIndustryListener() {
            @Override
            public void onSuccessGetJobIndustry(List<JobIndustry> list) {
                if (!isAdded()) return;
                b.shimmerLayout.getRoot().setVisibility(View.GONE);
                b.jobPreferences.setVisibility(View.VISIBLE);
                industryList = list;
                for (JobIndustry jobIndustry : list) {
                    // Only an industry whose id equals the saved one is set, so with no match
                    // industry stays null and loadSpecialties returns early.
                    if (preference != null && jobIndustry.getId().equals(preference.getIndustryId())) {
                        setIndustry(jobIndustry, preference.getJobTitles());
                    }
                }
                // Runs after setIndustry because it needs the ids of the picked positions.
                loadSpecialties(preference == null ? null : preference.getSpecialtiesIds());
            }

            @Override
            public void onFailedGetJobIndustry(String msg) {
                if (isAdded()) ProfileBaseActivity.instance.showMsgDialog(msg);
            }
        });
        new JobTypePresenter(b.getRoot().getContext()).getJobTypePresenter(new JobTypePresenter.OnGetJobTypeListener() {
            @Override
            public void onSuccessGetJobType(List<PlacementJobType> list) {
                if (!isAdded()) return;
                // The selected types below are taken from this same list, so the picker later gets
                // the same instances in both extras.
                jobTypeList.addAll(list);
                // The profile's job types are shown as the listed ones with the same id.
                for (PlacementJobType jobType : list) {
                    if (preference != null && preference.getPlacementJobTypes() != null) {
                        for (PlacementJobType picked : preference.getPlacementJobTypes()) {
                            if (jobType.getId().equals(picked.getId())) selectedJobTypes.add(jobType);
                        }
                    }
                }
                showJobTypes();
            }

            @Override
            public void onFailedGetJobType(String message) {
                if (isAdded()) ProfileBaseActivity.instance.showMsgDialog(message);
            }
        });
    }

    private void initAdapters() {
        positionAdapter = new KeywordAdapter(positionList, "job_position", (v, keyword, position) -> {
            // Tapping a position toggles its selected flag, which pickedPositions reads later;
            // only that row is redrawn.
            positionList.get(position).setSelected(!positionList.get(position).isSelected());
            positionAdapter.notifyItemChanged(position);
        });
        b.rvPositions.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvPositions.setAdapter(positionAdapter);

        // loadSpecialties and the picker result insert at size()-1, and save and the industry
        // dialog use subList(0, size-1), so this placeholder must exist first. On an empty list
        // that index would be -1.
        specialtyList.add(new Specialty());
        specialtiesAdapter = new SpecialtiesAdapter(specialtyList, true, new SpecialtiesAdapter.SpecialtyAdapterListener() {
            @Override
            public void onSelect(int pos, Specialty model) {
            }

            @Override
            public void onRemove(int pos, Specialty model) {
                // A negative position means the row is no longer bound, so the click is ignored.
                if (pos < 0) return;
                specialtyList.remove(pos);
                specialtiesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddSpecialty() {
                openSpecialties();
            }
        });
        b.rvSpecialties.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvSpecialties.setAdapter(specialtiesAdapter);

        jobTypeAdapter = new JobPreferenceAdapter(jobTypeNames, new JobPreferenceAdapter.JobPreferenceAdapterListener() {
            @Override
            public void onAddItem() {
                openJobTypes();
            }

            @Override
            public void onRemoveItem(int position) {
                if (position < 0) return;
                // Positions in jobTypeNames match selectedJobTypes, so the same index removes the
                // job type, and showJobTypes rebuilds the names.
                selectedJobTypes.remove(position);
                showJobTypes();
            }
        });
        b.rvJobTypes.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvJobTypes.setAdapter(jobTypeAdapter);

        keywordAdapter = new JobPreferenceAdapter(keywordList, new JobPreferenceAdapter.JobPreferenceAdapterListener() {
            @Override
            public void onAddItem() {
                showKeywordDialog();
            }

            @Override
            public void onRemoveItem(int position) {
                if (position < 0) return;
                // keywordList is the adapter's list, so removing the entry and notifying is
                // enough.
                keywordList.remove(position);
                keywordAdapter.notifyDataSetChanged();
            }
        });
        b.rvKeywords.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvKeywords.setAdapter(keywordAdapter);
    }

    /** Shows the industry and lists its positions, those given marked as picked. */
    private void setIndustry(JobIndustry jobIndustry, List<JobTitle> picked) {
        industry = jobIndustry;
        b.tvIndustry.setText(jobIndustry.getName());
        positionList.clear();
        if (jobIndustry.getJobPositions() != null) {
            for (JobTitle title : jobIndustry.getJobPositions()) {
                // One keyword per position, in the industry's order; pickedPositions relies on
                // index i here matching index i there.
                UserJourneyKeyword keyword = new UserJourneyKeyword(title.getTitle());
                if (picked != null) {
                    for (JobTitle pickedTitle : picked) {
                        // Picked titles are matched by job id, not by title text.
                        if (pickedTitle.getJobId().equals(title.getJobId())) keyword.setSelected(true);
                    }
                }
                positionList.add(keyword);
            }
        }
        positionAdapter.notifyDataSetChanged();
    }

    /** Another industry drops the positions and specialties picked for the one before. */
    private void showIndustryDialog() {
        String[] names = new String[industryList.size()];
        for (int i = 0; i < names.length; i++) names[i] = industryList.get(i).getName();
        new MaterialAlertDialogBuilder(b.getRoot().getContext())
                .setTitle(R.string.industry)
                .setItems(names, (dialog, which) -> {
                    // A reference comparison, so picking the current industry again keeps its
                    // picks.
                    if (industryList.get(which) != industry) {
                        setIndustry(industryList.get(which), null);
                        // Clears all but the last element, keeping the placeholder, e.g. [A, B,
                        // placeholder] becomes [placeholder].
                        specialtyList.subList(0, specialtyList.size() - 1).clear();
                        specialtiesAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    private List<JobTitle> pickedPositions() {
        List<JobTitle> picked = new ArrayList<>();
        for (int i = 0; i < positionList.size(); i++) {
            // Index i maps back to the industry's i-th position because setIndustry built
            // positionList in that order, e.g. toggled rows 0 and 2 give positions 0 and 2.
            if (positionList.get(i).isSelected()) picked.add(industry.getJobPositions().get(i));
        }
        return picked;
    }

    private List<String> pickedPositionIds() {
        List<String> ids = new ArrayList<>();
        // Ids in position order; they decide which specialties the server returns.
        for (JobTitle title : pickedPositions()) ids.add(title.getJobId());
        return ids;
    }

    /** Shows, of the picked positions' specialties, those with the given ids. */
    private void loadSpecialties(List<String> ids) {
        // Nothing is restored without saved ids or an industry.
        if (ids == null || ids.isEmpty() || industry == null) return;
        presenter.getSpecialty(pickedPositionIds(), new ProfilePresenter.SpecialtyListener() {
            @Override
            public void onSuccessGetSpecialty(List<Specialty> list) {
                if (!isAdded()) return;
                for (Specialty specialty : list) {
                    // Inserted before the placeholder so it stays last; only fetched specialties
                    // whose id was saved are shown.
                    if (ids.contains(specialty.getId())) specialtyList.add(specialtyList.size() - 1, specialty);
                }
                specialtiesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailedGetSpecialty(String msg) {
                if (isAdded()) ProfileBaseActivity.instance.showMsgDialog(msg);
            }
        });
    }

    /** Opens the specialty picker with the specialties of the positions picked now. */
    private void openSpecialties() {
        // The dialog covers the fetch, and the callbacks hide it only while the fragment is still
        // added.
        Commons.showProgressDialog(b.getRoot().getContext(), getString(R.string.please_wait));
        presenter.getSpecialty(pickedPositionIds(), new ProfilePresenter.SpecialtyListener() {
            @Override
            public void onSuccessGetSpecialty(List<Specialty> list) {
                if (!isAdded()) return;
                Commons.hideProgressDialog();
                Intent intent = new Intent(b.getRoot().getContext(), SpecialtiesActivity.class);
                // The picker gets the full fetched list and a copy of the current picks, with the
                // placeholder as its last element.
                intent.putExtra("specialty", (Serializable) list);
                intent.putExtra("selected_specialty", new ArrayList<>(specialtyList));
                specialtyLauncher.launch(intent);
            }

            @Override
            public void onFailedGetSpecialty(String msg) {
                if (!isAdded()) return;
                Commons.hideProgressDialog();
                ProfileBaseActivity.instance.showMsgDialog(msg);
            }
        });
    }

    private void openJobTypes() {
        List<JobType> selected = new ArrayList<>();
        for (PlacementJobType jobType : selectedJobTypes) {
            // Picked types are flagged true on the same objects the picker receives.
            jobType.setSelected(true);
            selected.add(jobType);
        }
        List<JobType> all = new ArrayList<>();
        for (PlacementJobType jobType : jobTypeList) {
            // The flags of all other types are cleared, so flags left from an earlier visit do not
            // show them as picked.
            if (!selectedJobTypes.contains(jobType)) jobType.setSelected(false);
            all.add(jobType);
        }
        Intent intent = new Intent(b.getRoot().getContext(), JobTypeActivity.class);
        Bundle bundle = new Bundle();
        // Both lists go as Serializable extras; the picker's result is read back under the same
        // selected_job_type key.
        bundle.putSerializable("selected_job_type", (Serializable) selected);
        bundle.putSerializable("job_type_list", (Serializable) all);
        intent.putExtras(bundle);
        jobTypeLauncher.launch(intent);
    }

    private void showJobTypes() {
        jobTypeNames.clear();
        // Rebuilt whole so the names stay index-aligned with selectedJobTypes.
        for (PlacementJobType jobType : selectedJobTypes) jobTypeNames.add(jobType.getName());
        jobTypeAdapter.notifyDataSetChanged();
    }

    private void showKeywordDialog() {
        EditText input = new EditText(b.getRoot().getContext());
        new MaterialAlertDialogBuilder(b.getRoot().getContext())
                .setTitle(R.string.add_keyword)
                .setView(input)
                .setPositiveButton(R.string.add, (dialog, which) -> {
                    // Trimmed first, so blank input adds nothing.
                    String keyword = input.getText().toString().trim();
                    if (!keyword.isEmpty()) {
                        keywordList.add(keyword);
                        keywordAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** A job preference is made by its industry (Profile builds none without one). */
    private void save() {
        // Without an industry there are no positions to send, so saving stops with a
        // required-field message.
        if (industry == null) {
            ProfileBaseActivity.instance.showMsgDialog(String.format(getString(R.string.is_required), getString(R.string.industry)));
            return;
        }
        List<JobTitle> positions = pickedPositions();
        List<String> specialtyIds = new ArrayList<>();
        // Skips the placeholder at the end; the ids keep display order.
        for (Specialty specialty : specialtyList.subList(0, specialtyList.size() - 1)) specialtyIds.add(specialty.getId());
        // Job types are sent as names and again as objects, and both keep the same order.
        List<String> jobTypes = new ArrayList<>(jobTypeNames);
        // The lists are passed as copies, so further edits on this screen do not change the body
        // while it is being sent.
        JobPreference body = new JobPreference(industry.getId(), positions, specialtyIds, jobTypes,
                new ArrayList<>(selectedJobTypes), new ArrayList<>(keywordList));

        Commons.showProgressDialog(b.getRoot().getContext(), getString(R.string.please_wait));
        presenter.saveJobPreference(body, new ProfilePresenter.SaveJobPreferenceListener() {
            @Override
            public void onSuccessSave(String msg) {
                if (!isAdded()) return;
                Commons.hideProgressDialog();
                // Profile fields are set from the body only after the server accepted it. The
                // whole body is also kept as the job preference that onViewCreated reads when this
                // screen opens again.
                profile.setIndustry(body.getIndustryId());
                profile.setJobPositions(body.getJobTitles());
                profile.setSpecialtyList(body.getSpecialtiesIds());
                profile.setJobTypes(body.getJobTypes());
                profile.setKeywords(body.getKeywords());
                profile.setJobPreference(body);
                Toast.makeText(b.getRoot().getContext(), msg, Toast.LENGTH_LONG).show();
                // The screen is left only after a successful save; on failure the form stays for
                // another try.
                navController.popBackStack();
            }

            @Override
            public void onFailedSave(String msg) {
                if (!isAdded()) return;
                Commons.hideProgressDialog();
                ProfileBaseActivity.instance.showMsgDialog(msg);
            }
        });
    }

    private final ActivityResultLauncher<Intent> specialtyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The picker returns every specialty it listed; the ones ticked are added.
                    List<Specialty> list = (List<Specialty>) result.getData().getSerializableExtra("specialty");
                    for (Specialty specialty : list) {
                        // Inserted before the placeholder, in the order the picker returned them.
                        if (specialty.isSelected()) specialtyList.add(specialtyList.size() - 1, specialty);
                    }
                    specialtiesAdapter.notifyDataSetChanged();
                }
            });

    private final ActivityResultLauncher<Intent> jobTypeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The picker returns only the job types ticked there.
                    List<JobType> list = (List<JobType>) result.getData().getExtras().getSerializable("selected_job_type");
                    // Each returned type is cast back to PlacementJobType and appended to the
                    // current picks, and then the names are rebuilt.
                    for (JobType jobType : list) selectedJobTypes.add((PlacementJobType) jobType);
                    showJobTypes();
                }
            });
}
