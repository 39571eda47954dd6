/*
 * Shows the user's saved job-alert keywords, each marked by whether it currently has job matches,
 * and lets the user add, edit and delete them. On view creation the profile is loaded, its keyword
 * filters are sent to the match-count service, and the returned counts fill mapKeywords, which is
 * regrouped by first letter into consolidatedList for the RecyclerView. Adding or editing opens
 * AlertFilterActivity; its result is written into keywordFilters, saved with a profile update,
 * then checked for matches alone. Deleting happens when edit mode ends: the removed keywords are
 * filtered out of both the plain keyword list and the filter list before the profile is saved. The
 * keyword state lives in fields shared by all these callbacks.
 */
package com.lanletia.ui.fragments.alerts_matches_v4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.snackbar.Snackbar;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.adapters.EditAlertAdapter;
import com.lanletia.databinding.FragmentJobAlertBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.TextUtils;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.Contact;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchIn;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.ListItem;
import com.lanletia.models.Match;
import com.lanletia.models.MemberItem;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.alerts_matches.JobAlertAdapter;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.EditAlertAdapterListener;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class JobAlertFragment extends Fragment {

    public static final String TAG = "JobAlertFragment";
    private FragmentJobAlertBinding binding;
    private Context context;
    private JobListPaginationPresenter presenter;
    private JobAlertAdapter alertAdapter;
    /**
     * Flattened rows for the list: a HeaderItem per first letter followed by an Item per keyword.
     * setGroupedKeywords refills this same object in place.
     */
    private List<ListItem> consolidatedList = new ArrayList<>();
    /**
     * Keyword labels shown by JobAlertAdapter and joined into the comma-separated "keywords"
     * profile field. After a match check it is replaced by the keys of mapKeywords, so entries are
     * then lower-case.
     */
    private ArrayList<String> keywords = new ArrayList<>();
    /**
     * Full filter objects sent as "keywords_v2" in every profile update. Edits replace entries by
     * index, so the order here must match the index stored in editKeywordPosition.
     */
    private ArrayList<KeywordFilter> keywordFilters;
    private List<Match> matches = new ArrayList<>();
    /**
     * Lower-cased keyword mapped to whether it had at least one match in the last count response;
     * this is the source setGroupedKeywords builds the list from.
     */
    private HashMap<String, Boolean> mapKeywords;
    private FlexboxLayoutManager layoutManager;
    private boolean isEditMode = false;
    private EditAlertAdapter editAdapter;
    private User user;
    CallBackListener mCallback;
    private ProfileInfoPresenter profileInfoPresenter;
    private ProfileViewModel profileViewModel;
    private NavController navController;
    /**
     * Set by the edit adapter when any keyword is removed, and read when Done is pressed to choose
     * between saving a delete and just leaving edit mode.
     */
    private boolean hasRemovedKeyword = false;
    private Snackbar exitToast;
    /**
     * True when the fragment was opened with "is_help"; it shows the add-keyword helper overlay
     * until the user acts on it.
     */
    private boolean isHelper = false;
    /**
     * When opened from the notifications screen, back and the toolbar icon pop the back stack
     * instead of exiting or opening the drawer.
     */
    private boolean isFromNotificationPage = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the index of a filter being edited, so a result that arrives after the
            // fragment is recreated can still be applied.
            editKeywordPosition = savedInstanceState.getInt("edit_keyword_position", -1);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("edit_keyword_position", editKeywordPosition);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_alert, container, false);
        // The inflated root's context is kept for presenters, intents and toasts used by the later
        // callbacks.
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    private void initArgs() {
        if (getArguments() != null) {
            if (getArguments().containsKey("is_help")) {
                isHelper = getArguments().getBoolean("is_help");
            }
            if (getArguments().containsKey("IS_FROM_NOTIFICATION")) {
                isFromNotificationPage = getArguments().getBoolean("IS_FROM_NOTIFICATION");
            }
        }
    }

    /**
     * Order matters here: checkIfUserHasOnDemandProfile starts the profile request, and initView
     * must have created presenter, mapKeywords and consolidatedList before that response is
     * handled, because checkKeyWord and setGroupedKeywords use them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileInfoPresenter = new ProfileInfoPresenter(context);
        initArgs();
        navController = Navigation.findNavController(view);
        user = AppController.getInstance().getDBAccess().getUser();
        profileViewModel = MainActivityV4.instance.profileViewModel;
        // A new, empty filter list each time the view is created; getUserInfo appends the server's
        // filters to it.
        keywordFilters = new ArrayList<>();

        checkIfUserHasOnDemandProfile();

        // Back press: from notifications it only pops; otherwise the first press shows a centred
        // "press again" snackbar and a second press while that snackbar is still shown finishes
        // the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFromNotificationPage) {
                    navController.popBackStack();
                    return;
                }
                if (exitToast != null && exitToast.getView().isShown()) {
                    MainActivityV4.instance.finish();
                } else {
                    exitToast = Snackbar.make(binding.getRoot(), R.string.press_again_to_exit, Snackbar.LENGTH_SHORT);
                    TextView textView = exitToast.getView().findViewById(R.id.snackbar_text);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    exitToast.show();
                }
            }
        };
        // Tied to the view lifecycle owner, so the callback is removed when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // The activity calls this listener to open notifications; isAdded stops navigation after
        // the fragment has been detached.
        MainActivityV4.instance.openNotificationListener = () -> {
            if (isAdded()) {
                navController.navigate(R.id.action_job_alert_fragment_to_notifications_fragment);
            }
        };

        binding.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        binding.ivHamburger.setColorFilter(BasicUtils.getToolbarIconColor());
        binding.btnEdit.setTextColor(BasicUtils.getToolbarIconColor());

        if (isFromNotificationPage) {
            binding.ivHamburger.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_white));
            binding.ivHamburger.setOnClickListener(view1 -> navController.popBackStack());
        } else {
            binding.ivHamburger.setOnClickListener(view1 -> MainActivityV4.instance.toggleDrawer());
        }

        // Toggles edit mode. Entering it disables adding and swaps in the edit adapter. Leaving it
        // either saves the deletions or just restores the normal list; in both paths
        // initAddingAlertList is what sets isEditMode back to false.
        binding.btnEdit.setOnClickListener(view1 -> {
            if (isEditMode) {
                if (hasRemovedKeyword) {
                    // The edit adapter's keyword list is passed to deleteAlert, which treats every
                    // entry as a keyword to remove.
                    deleteAlert(editAdapter.getKeywords());
                } else {
                    initAddingAlertList();
                }
                binding.btnEdit.setText(getString(R.string.edit));
                binding.btnAddKeyword.setEnabled(true);
                hasRemovedKeyword = false;
            } else {
                binding.btnAddKeyword.setEnabled(false);
                binding.btnEdit.setText(getString(R.string.done));
                binding.etAddAlert.setEnabled(false);
                initEditAlertAdapter();
                isEditMode = true;
            }
        });

        initView();
    }

    /**
     * Builds the edit-mode adapter over the shared consolidatedList. Removing a keyword only sets
     * a flag; nothing is saved until Done is pressed.
     */
    private void initEditAlertAdapter() {
        editAdapter = new EditAlertAdapter(consolidatedList, new EditAlertAdapterListener() {
            @Override
            public void onRemoveKeyword(String keyword) {
                hasRemovedKeyword = true;
            }

            @Override
            public void onEditKeyword(String keyword, int position) {
                // Finds the first filter whose keyword equals the tapped one ignoring case,
                // records the old keyword for renaming and the filter's index, then opens
                // AlertFilterActivity pre-filled with that filter. If no filter matches, nothing
                // is launched.
                for (int i = 0; i < keywordFilters.size(); i++) {
                    KeywordFilter filter = keywordFilters.get(i);
                    if (filter.getKeyword().toLowerCase(Locale.ROOT)
                            .equals(keyword.toLowerCase(Locale.ROOT))) {
                        filter.setPreviousKeyword(keyword);
                        editKeywordPosition = i;
                        Intent intent = new Intent(context, AlertFilterActivity.class);
                        intent.putExtra("keyword_filter", filter);
                        editKeywordLauncher.launch(intent);
                        break;
                    }
                }
            }
        });
        binding.rvAlertList.setAdapter(editAdapter);
    }

    /**
     * Starts the profile load and, in parallel, reads the custom profile answers once to build
     * userProfileMeta, which later profile updates send as "users_meta".
     */
    private void checkIfUserHasOnDemandProfile() {
        getUserInfo();
        LiveDataUtil.observeOnce(profileViewModel.getCustomFieldAnswers(), answers -> {
            if (answers != null) {
                HashMap<String, String> metaHashMap = new HashMap<>();
                // Fields with a null answer are skipped, so the JSON holds only slugs with
                // answers.
                for (ProfileSettingsField field : answers) {
                    if (field.getAnswer() != null) {
                        metaHashMap.put(field.getSlug(), field.getAnswer());
                    }
                }
                userProfileMeta = new JSONObject(metaHashMap);
            }

        });
    }

    /**
     * Null until the custom answers have been observed; getUpdateRequestBody then falls back to
     * the app-wide meta object.
     */
    private JSONObject userProfileMeta;

    private void initView() {
        presenter = new JobListPaginationPresenter(context);
        BasicUtils.analyticLog("alerts");
        // Fresh list and map on each view creation; setGroupedKeywords later fills this list in
        // place.
        consolidatedList = new ArrayList<>();
        mapKeywords = new HashMap<>();

        if (keywords.size() == 0) {
            binding.rvAlertList.setVisibility(View.GONE);
            binding.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
        } else {
            binding.rvAlertList.setVisibility(View.VISIBLE);
            binding.viewNoAlert.llNoAlert.setVisibility(View.GONE);
        }

        // Tapping a keyword opens its matches, passing along the notification flag and dismissing
        // both helper overlays for good.
        alertAdapter = new JobAlertAdapter(consolidatedList, keywords, bundle -> {
            isHelper = false;
            binding.helperAddKeyword.clAddKeywordHelper.setVisibility(View.GONE);
            binding.helperAddKeyword2nd.rlHelper.setVisibility(View.GONE);
            bundle.putBoolean("IS_FROM_NOTIFICATION", isFromNotificationPage);
            navController.navigate(R.id.action_job_alert_fragment_to_job_matches_fragment, bundle);
        });

        layoutManager = new FlexboxLayoutManager(context);
        // Wrapping flexbox layout lets keyword chips flow across lines.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvAlertList.setLayoutManager(layoutManager);
        binding.rvAlertList.setAdapter(alertAdapter);


        // On Done, a non-empty entry is capitalised (only the first character upper-cased, the
        // rest lower-cased, e.g. "sALES rep" becomes "Sales rep") and passed to
        // AlertFilterActivity as the starting keyword; the result arrives through filterLauncher.
        binding.etAddAlert.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!binding.etAddAlert.getText().toString().isEmpty()) {
                    String input = binding.etAddAlert.getText().toString();
                    String formatedInput = input.substring(0, 1).toUpperCase()
                            + input.substring(1).toLowerCase(Locale.ROOT);
                    Intent intent = new Intent(context, AlertFilterActivity.class);
                    intent.putExtra("keyword", formatedInput);
                    filterLauncher.launch(intent);
                }
                return true;
            } else {
                return false;
            }
        });

        // Opens the filter screen with no keyword preset; the result is handled by filterLauncher
        // like a typed keyword.
        binding.btnAddKeyword.setOnClickListener(v -> {
            Intent intent = new Intent(context, AlertFilterActivity.class);
            filterLauncher.launch(intent);
        });
    }

    /**
     * Shows the second helper overlay only when the fragment was opened in help mode; its button
     * dismisses the overlay and starts adding a keyword.
     */
    private void initHelperView() {
        if (isHelper) {
            binding.helperAddKeyword2nd.rlHelper.setVisibility(View.VISIBLE);
            binding.helperAddKeyword2nd.btnHelperAddKeyword.setOnClickListener(v -> {
                isHelper = false;
                binding.helperAddKeyword2nd.rlHelper.setVisibility(View.GONE);
                Intent intent = new Intent(context, AlertFilterActivity.class);
                filterLauncher.launch(intent);
            });
        }
    }

    /**
     * Deletes keywords in three steps before the network call: getUpdateRequestBody drops them
     * from keywords and builds the comma string, removeFilterKeysV2 drops the matching filters,
     * and keywordFilters is refilled in place with the survivors. Either outcome ends in
     * initAddingAlertList, which leaves edit mode.
     */
    private void deleteAlert(final List<String> keywordString) {
        binding.etAddAlert.setEnabled(false);
        showShimmer();
        HashMap<String, Object> requestBody = getUpdateRequestBody(keywordString, true);
        List<KeywordFilter> updatedKeywordFilters = removeFilterKeysV2(keywordString);
        keywordFilters.clear();
        keywordFilters.addAll(updatedKeywordFilters);
        requestBody.put("keywords_v2", keywordFilters);
        profileInfoPresenter.callUpdateProfilePresenter(requestBody,
                new ProfileInfoPresenter.UpdateProfileInfoListener() {
                    @Override
                    public void onSuccessUpdateProfile() {
                        List<String> removedKeywordList = removeKeyword(keywordString);
                        keywords.clear();
                        keywords.addAll(removedKeywordList);
                        // Each removed keyword is dropped both as given and lower-cased, since
                        // mapKeywords and stored alerts use lower-case keys while the labels may
                        // not.
                        for (String k : keywordString) {
                            Log.d(TAG, "Removed key: " + k);
                            mapKeywords.remove(k);
                            mapKeywords.remove(k.toLowerCase(Locale.ROOT));
                            AppController.getInstance().getDBAccess().removeKeyWord(k);
                            AppController.getInstance().getDBAccess().removeKeyWord(k.toLowerCase(Locale.ROOT));
                        }
                        // Rebuilds the grouped rows from the trimmed mapKeywords before the normal
                        // adapter is recreated over consolidatedList.
                        setGroupedKeywords();
                        hideShimmer();
                        binding.btnAddKeyword.setEnabled(true);
                        initAddingAlertList();
                    }

                    @Override
                    public void onFailedUpdateProfile(String errorMsg) {
                        hideShimmer();
                        binding.btnAddKeyword.setEnabled(true);
                        initAddingAlertList();
                    }
                });
    }

    /**
     * Loads the member profile. Input is disabled and the shimmer shown until a result arrives;
     * every branch below either hands off to checkKeyWord, which hides the shimmer, or hides it
     * directly.
     */
    private void getUserInfo() {
        binding.etAddAlert.setEnabled(false);
        showShimmer();
        profileInfoPresenter.getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem data) {
                keywords.clear();
                if (data.getKeywordFilterList() != null) {
                    // Filters are appended rather than replacing the list, which relies on
                    // keywordFilters being new and empty from onViewCreated.
                    keywordFilters.addAll(data.getKeywordFilterList());
                }
                if (data.getKeywords() != null) {
                    keywords.addAll(data.getKeywords());
                    // A profile with plain keywords but no filters is converted: each keyword gets
                    // a default filter that searches title and description with an empty city and
                    // state, and the converted list is saved to the profile.
                    if (keywordFilters.size() == 0) {
                        for (String keyword : keywords) {
                            KeywordFilter keywordFilter = new KeywordFilter();
                            keywordFilter.setKeyword(keyword);

                            JobSearchIn jobSearchIn = new JobSearchIn();
                            jobSearchIn.setTitle(true);
                            jobSearchIn.setDescription(true);

                            keywordFilter.setJobSearchIn(jobSearchIn);

                            AdvanceSearch advanceSearch = new AdvanceSearch();
                            advanceSearch.setCity("");
                            advanceSearch.setState("");

                            keywordFilter.setAdvanceSearch(advanceSearch);
                            Log.d(TAG, "KEYWORD ADDING TO KEYWORD_V2: " + keyword);
                            keywordFilters.add(keywordFilter);
                        }
                        updateProfileToKeywordV2();
                    }
                }
                Log.d(TAG, "Keywords count: " + keywordFilters.size());
                if (!keywordFilters.isEmpty()) {
                    // Checks matches for all filters at once; the null first argument selects
                    // checkKeyWord's list mode.
                    checkKeyWord(null, keywordFilters, false);
                } else {
                    binding.etAddAlert.setEnabled(true);
                    binding.btnAddKeyword.setEnabled(true);
                    binding.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
                    hideShimmer();
                }
                initHelperView();
                // Applies an edit result that arrived before the filters were loaded, at the index
                // saved across recreation, then clears it so it is applied once.
                if (pendingEditFilter != null && editKeywordPosition < keywordFilters.size()) {
                    keywordFilters.set(editKeywordPosition, pendingEditFilter);
                    callUpdateProfilePresenter(pendingEditFilter, true);
                    pendingEditFilter = null;
                }
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                binding.etAddAlert.setEnabled(true);
                binding.btnAddKeyword.setEnabled(true);
                binding.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
                hideShimmer();
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns to the normal list: clears edit mode, re-enables typing, and attaches a new
     * JobAlertAdapter over the current rows and keywords, showing the empty view when no keywords
     * remain.
     */
    private void initAddingAlertList() {
        isEditMode = false;
        binding.etAddAlert.setEnabled(true);
        alertAdapter = new JobAlertAdapter(consolidatedList, keywords, bundle -> {
            bundle.putBoolean("IS_FROM_NOTIFICATION", isFromNotificationPage);
            navController.navigate(R.id.action_job_alert_fragment_to_job_matches_fragment, bundle);
        });
        binding.rvAlertList.setAdapter(alertAdapter);
        binding.rvAlertList.setLayoutManager(layoutManager);
        if (keywords.size() == 0) {
            binding.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
            binding.rvAlertList.setVisibility(View.GONE);
        } else {
            alertAdapter.setKeywords(keywords);
            binding.viewNoAlert.llNoAlert.setVisibility(View.GONE);
            binding.rvAlertList.setVisibility(View.VISIBLE);
        }
        binding.btnEdit.setEnabled(true);
    }

    /**
     * Groups mapKeywords by first letter via TextUtils and emits a header row then one item row
     * per keyword. Row order follows the iteration order of the returned maps. The list is cleared
     * and refilled rather than reassigned so it stays the same object that was passed to the
     * adapters.
     */
    private List<ListItem> setGroupedKeywords() {
        Map<Character, HashMap<String, Boolean>> mapKeywordByAlphabet = TextUtils.groupedListByLetterAndBoolean(mapKeywords);
        consolidatedList.clear();
        for (Character character : mapKeywordByAlphabet.keySet()) {
            HeaderItem header = new HeaderItem();
            header.setHeader(character);
            consolidatedList.add(header);
            HashMap<String, Boolean> map = mapKeywordByAlphabet.get(character);
            for (String key : map.keySet()) {
                Item item = new Item();
                item.setItemLabel(key);
                item.setHasMatch(map.get(key));
                consolidatedList.add(item);
            }
        }
        return consolidatedList;
    }

    /**
     * Index into keywordFilters of the filter being edited; -1 means no edit has been started.
     * Saved in onSaveInstanceState.
     */
    int editKeywordPosition = -1;
    /**
     * An edit result held until getUserInfo has reloaded keywordFilters.
     */
    private KeywordFilter pendingEditFilter;

    /**
     * Receives an edited filter from AlertFilterActivity and saves it in place of the old one; the
     * filter carries its previous keyword so checkKeyWord can rename the stored alert.
     */
    ActivityResultLauncher<Intent> editKeywordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            KeywordFilter keywordFilter = (KeywordFilter) data.getSerializableExtra("keyword_filter");
            // Replaces the filter at the index recorded in onEditKeyword. That index is -1 until
            // an edit has been started. After the screen is recreated the filters are loaded
            // again, and the edit is applied once getUserInfo has them.
            if (editKeywordPosition >= keywordFilters.size()) {
                pendingEditFilter = keywordFilter;
                return;
            }
            keywordFilters.set(editKeywordPosition, keywordFilter);
            callUpdateProfilePresenter(keywordFilter, true);
        }
    });

    /**
     * Receives a new filter, appends it to keywordFilters and saves the profile; false marks it as
     * an addition, so the stored alert is inserted rather than renamed.
     */
    ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            KeywordFilter keywordFilter = (KeywordFilter) data.getSerializableExtra("keyword_filter");
            keywordFilters.add(keywordFilter);
            callUpdateProfilePresenter(keywordFilter, false);
        }
    });

    /**
     * Saves the profile with the current keyword string and the whole keywordFilters list, then on
     * success checks matches for just the given filter. isUpdate selects rename versus insert in
     * checkKeyWord and whether the add button is re-enabled on failure.
     */
    private void callUpdateProfilePresenter(KeywordFilter keywordFilter, boolean isUpdate) {
        BasicUtils.hideKeyboard(context, binding.etAddAlert);
        showShimmer();
        HashMap<String, Object> requestBody = getUpdateRequestBody(keywords, false);
        requestBody.put("keywords_v2", keywordFilters);
        profileInfoPresenter.callUpdateProfilePresenter(requestBody,
                new ProfileInfoPresenter.UpdateProfileInfoListener() {
                    @Override
                    public void onSuccessUpdateProfile() {
                        checkKeyWord(keywordFilter, null, isUpdate);
                    }

                    @Override
                    public void onFailedUpdateProfile(String errorMsg) {
                        if (!isUpdate) {
                            binding.btnAddKeyword.setEnabled(true);
                        }
                        hideShimmer();
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Pushes the converted keyword filters to the profile behind a blocking progress dialog; the
     * dialog calls are guarded by isAdded so they are skipped once the fragment is detached.
     */
    private void updateProfileToKeywordV2() {
        Log.d(TAG, "updateProfileToKeywordV2: ");
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        HashMap<String, Object> requestBody = getUpdateRequestBody(keywords, false);
        requestBody.put("keywords_v2", keywordFilters);
        profileInfoPresenter.callUpdateProfilePresenter(requestBody,
                new ProfileInfoPresenter.UpdateProfileInfoListener() {
                    @Override
                    public void onSuccessUpdateProfile() {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailedUpdateProfile(String errorMsg) {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            Commons.displayMaterialAlertDialog(context, "", errorMsg, true, () -> {
                            });
                        }
                    }
                });
    }

    /**
     * Requests match counts in one of two modes. With a list (initial load) every filter is
     * checked. With null the single new or edited filter is checked, after the stored alerts are
     * updated: an edit renames the old keyword and drops it from mapKeywords, an addition stores
     * the new one. editKeyword also decides whether the input controls are re-enabled.
     */
    private void checkKeyWord(KeywordFilter newKeywordFilter, List<KeywordFilter> keywordFilters, final boolean editKeyword) {
        JobMatchListBody body = new JobMatchListBody();
        body.setCompanyId("alumni_staffing");
        body.setUserId(user.userID);

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String officeId = preferenceHelper.getString("selected_nearest_office");
        Contact office = AppController.getInstance().getDBAccess().getSelectedContact(officeId);

        boolean isShowNearestJob = preferenceHelper.getBoolean("IS_SHOW_NEAREST_JOB");
        boolean isNearestOffice = preferenceHelper.getBoolean("nearest_office");
        // Location state is sent only when both the nearest-job and nearest-office preferences are
        // on; otherwise it is an empty string.
        if (isShowNearestJob && isNearestOffice) {
            body.setLocationState(office.getState());
        } else {
            body.setLocationState("");
        }

        if (keywordFilters != null) {
            body.setKeywordsV2(keywordFilters);
        } else {
            String newKeyword = newKeywordFilter.getKeyword().toLowerCase(Locale.ROOT);
            Log.d(TAG, "new keyword: " + newKeyword);
            if (editKeyword) {
                String previousKeyword = newKeywordFilter.getPreviousKeyword().toLowerCase(Locale.ROOT);
                Log.d(TAG, "Previous Keyword: " + previousKeyword);
                mapKeywords.remove(previousKeyword);
                AppController.getInstance().getDBAccess().updateKeyword(newKeyword, previousKeyword);
            } else {
                AppController.getInstance().getDBAccess().storeAlerts(newKeyword);
            }
            List<KeywordFilter> keywordFilter = new ArrayList<>();
            keywordFilter.add(newKeywordFilter);
            body.setKeywordsV2(keywordFilter);
        }
        presenter.callJobMatchCount(new JobListPaginationPresenter.OnJobMatchesCountListener() {
            @Override
            public void onSuccessGetJobMatchCount(List<JobCountUnread> jobCountUnreadItems) {
                if (isAdded()) {
                    if (!editKeyword) {
                        binding.btnAddKeyword.setEnabled(true);
                        binding.etAddAlert.setEnabled(true);
                    }
                    if (!body.getKeywordsV2().isEmpty()) {
                        // A count matches a filter only on an exact, case-sensitive keyword
                        // comparison; the result is stored under the lower-cased keyword. For
                        // example a count of 3 for "Nurse" stores "nurse" → true, while 0 stores
                        // false.
                        for (JobCountUnread jobCountUnread : jobCountUnreadItems) {
                            for (KeywordFilter keywordFilter : body.getKeywordsV2()) {
                                if (jobCountUnread.getJob().equals(keywordFilter.getKeyword())) {
                                    boolean hasMatch = jobCountUnread.getCount() > 0;
                                    mapKeywords.put(keywordFilter.getKeyword().toLowerCase(Locale.ROOT), hasMatch);
                                    Log.d(TAG, "KEY: " + keywordFilter.getKeyword() + " // hasMatch: " + hasMatch);
                                    break;
                                }
                            }
                        }
                        setGroupedKeywords();

                        List<String> filteredKeywords = new ArrayList<>();
                        if (!mapKeywords.isEmpty()) {
                            filteredKeywords.addAll(mapKeywords.keySet());
                        }
                        // The keyword list is rebuilt from the map keys, so its entries are
                        // lower-case and follow the map's order rather than the order they were
                        // added.
                        keywords = new ArrayList<>(filteredKeywords);
                        alertAdapter.setKeywords(keywords);
                        // The edit adapter only exists after edit mode has been entered once; it
                        // shares consolidatedList, so it is told that the rows have changed.
                        if (editAdapter != null) {
                            editAdapter.notifyDataSetChanged();
                        }

                        binding.viewNoAlert.llNoAlert.setVisibility(View.GONE);
                        binding.rvAlertList.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
                    }

                    hideShimmer();
                }
            }

            @Override
            public void onFailedGetJobMatchCount(String errorMsg) {
                if (isAdded()) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    if (!editKeyword) {
                        binding.btnAddKeyword.setEnabled(true);
                        binding.etAddAlert.setEnabled(true);
                    }
                    hideShimmer();
                }
            }
        });
    }

    /**
     * Returns the entries of keywords not in the given list, compared ignoring case and keeping
     * their original order. For example keywords [Nurse, Driver, Cook] with remove [driver] gives
     * [Nurse, Cook]. The keywords field itself is not changed here.
     */
    private List<String> removeKeyword(List<String> removeKeyword) {
        List<String> alert = new ArrayList<>();
        List<String> removeAlert = new ArrayList<>();
        for (String k : keywords) {
            boolean canInsert = true;
            for (String remove : removeKeyword) {
                if (k.toLowerCase(Locale.ROOT).equals(remove.toLowerCase(Locale.ROOT))) {
                    canInsert = false;
                    break;
                }
            }
            if (canInsert)
                alert.add(k);
        }
        return alert;
    }

    /**
     * Same case-insensitive filtering as removeKeyword, applied to keywordFilters by each filter's
     * keyword; the field is left unchanged and a new list is returned.
     */
    private List<KeywordFilter> removeFilterKeysV2(List<String> removeKeyword) {
        List<KeywordFilter> alert = new ArrayList<>();

        for (KeywordFilter keywordFilter : keywordFilters) {
            boolean canInsert = true;
            for (String remove : removeKeyword) {
                if (keywordFilter.getKeyword().toLowerCase(Locale.ROOT).equals(remove.toLowerCase(Locale.ROOT))) {
                    canInsert = false;
                    break;
                }
            }
            if (canInsert)
                alert.add(keywordFilter);
        }
        return alert;
    }

    /**
     * Builds the full profile update map. In delete mode the given keywords are removed from the
     * keywords field itself before joining; otherwise the given list is joined as is. Joining
     * appends a comma after each keyword and then cuts the last one off, so [Nurse, Cook] becomes
     * "Nurse,Cook" and an empty list gives "".
     */
    private HashMap<String, Object> getUpdateRequestBody(List<String> removeKeyword, boolean deleteAlert) {
        String keys = "";
        StringBuilder builder;
        if (deleteAlert) {
            List<String> removeKeywords = removeKeyword(removeKeyword);
            keywords.clear();
            keywords.addAll(removeKeywords);
            if (keywords.size() > 0) {
                builder = new StringBuilder();
                for (String keyword : keywords) {
                    builder.append(keyword).append(",");
                }
                keys = builder.toString();
                keys = keys.substring(0, keys.length() - 1);
            }
        } else {
            if (removeKeyword.size() > 0) {
                builder = new StringBuilder();
                for (String keyword : removeKeyword) {
                    builder.append(keyword).append(",");
                }
                keys = builder.toString();
                keys = keys.substring(0, keys.length() - 1);
            }
        }
        Log.d(TAG, "getUpdateRequestBody KEY WORDS =  " + keys);

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String newLocationPref = "";
        // Location falls back to an empty id when no nearest office has been chosen; that id is
        // also used to look up the office coordinates below.
        if (preferenceHelper.contains("selected_nearest_office")) {
            newLocationPref = preferenceHelper.getString("selected_nearest_office");
        }

        String registrationToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing");
        Contact newCurrentOffice = AppController.getInstance().getDBAccess().getSelectedContact(newLocationPref);
        String newLong = "";
        // Missing coordinates are sent as empty strings rather than left out of the map.
        if (newCurrentOffice.getGeoLong() != null) {
            newLong = newCurrentOffice.getGeoLong();
        }

        String newLat = "";
        if (newCurrentOffice.getGeoLat() != null) {
            newLat = newCurrentOffice.getGeoLat();
        }

        HashMap<String, Object> post = new HashMap<>();
        post.put("first_name", user.firstName);
        post.put("last_name", user.lastName);
        post.put("email", user.email);
        post.put("phone", user.phone);
        post.put("password", "");
        post.put("profile_img", "");
        post.put("resume", user.resume);
        post.put("company_id", "alumni_staffing");
        post.put("location_id", newLocationPref);
        post.put("platform", "android");
        post.put("firebase_token", registrationToken);
        post.put("keywords", keys);
        post.put("user_id", user.userID);
        post.put("latitude", newLat);
        post.put("longitude", newLong);

        JSONObject metaOject = null;

        // The per-user answers from this screen take priority over the app-wide meta object, and
        // "users_meta" is sent only when the chosen object has at least one entry.
        if (AppController.getInstance().profileMetaObject != null) {
            metaOject = AppController.getInstance().profileMetaObject;
        }

        if (userProfileMeta != null) {
            metaOject = userProfileMeta;
        }

        if (metaOject != null && metaOject.length() > 0) {
            post.put("users_meta", metaOject.toString());
        }
        return post;
    }

    /**
     * The shimmer placeholder marks any pending request; each request path hides it again when its
     * callback runs.
     */
    private void showShimmer() {
        binding.shimmerLayout.getRoot().startShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideShimmer() {
        binding.shimmerLayout.getRoot().stopShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Callback shape for reporting an alert count at a drawer position; the mCallback field is
     * declared with this type.
     */
    public interface CallBackListener {
        void updateDrawerAlertCount(int position, int alertCount);
    }
}
