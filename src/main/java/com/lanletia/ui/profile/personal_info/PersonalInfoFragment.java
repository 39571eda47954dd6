/*
 * Edits a profile's personal details (name, email, phone numbers, home address) and a set of
 * server-defined custom questions, then saves them. The profile arrives as a serialized argument,
 * is bound to the layout and prefilled. Country, state and city are picked in separate activities
 * whose result launchers share the countryCode and stateCode fields. Custom answers collect in
 * customFieldsBody keyed by field slug. save validates in a fixed order and may pause for an
 * asynchronous email check, whose observer calls save again. Saving either registers the user and
 * moves to OTP, or updates the profile and then goes to OTP or back.
 */
package com.lanletia.ui.profile.personal_info;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfilePersonalInfoBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Availability;
import com.lanletia.models.HomeAddress;
import com.lanletia.models.ProfileRequiredFieldSetting;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.UserProfile;
import com.lanletia.presenter.ProfileSettingsPresenter;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.profile.CustomQuestionAdapter;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.data.view_models.PersonalInfoViewModel;
import com.lanletia.ui.profile.personal_info.city.City;
import com.lanletia.ui.profile.personal_info.city.CitySelectionActivity;
import com.lanletia.ui.profile.personal_info.country.Country;
import com.lanletia.ui.profile.personal_info.country.CountrySelectionActivity;
import com.lanletia.ui.profile.personal_info.custom_list.CustomListActivity;
import com.lanletia.ui.profile.personal_info.state.State;
import com.lanletia.ui.profile.personal_info.state.StateSelectionActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four result launchers are field initializers, so they are registered while the fragment is
 * constructed. The Activity Result API requires registration before the fragment is created.
 */
public class PersonalInfoFragment extends Fragment {
    private static final String TAG = "PersonalInfoFragment";
    private FragmentProfilePersonalInfoBinding binding;
    private PersonalInfoViewModel personalInfoViewModel;
    private ProfileViewModel profileViewModel;

    /**
     * Set from the "is_initial_registration" argument. It locks the email field and makes save
     * register the user instead of updating the profile.
     */
    private boolean isInitialRegistration = false;

    /**
     * Set from the "is_from_blank_phone" argument. It also locks the email field, and after a
     * successful save it sends the user to OTP instead of popping back.
     */
    private boolean isFromBlankPhone = false;

    /**
     * Row id used by updateLocalProfileInfo for the locally cached user profile. It stays 1 unless
     * the one-time observer in initObservers sees a non-null cached profile first.
     */
    private int cacheUserProfileId = 1;

    private Profile profile;
    CustomQuestionAdapter customQuestionAdapter;
    private PreferenceHelper preferenceHelper;
    Dialog contactPermissionDialog;
    private ProfilePresenter presenter;
    ProfileRequiredFieldSetting profileRequiredFieldSetting;


    public PersonalInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment, so their LiveData lasts only as long as
        // this fragment instance.
        personalInfoViewModel = new ViewModelProvider(this).get(PersonalInfoViewModel.class);
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, and every other method reaches views and a Context
        // through it. It is only valid between this call and view destruction.
        binding = FragmentProfilePersonalInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private NavController navController;
    /**
     * ISO code of the chosen country, or empty until one is picked. The state and city pickers get
     * this code when it is set and fall back to the country name when it is not.
     */
    private String countryCode = "";
    private List<ProfileSettingsField> listOfSettingsField;
    /**
     * Answers to the custom questions keyed by slug. Multi-value answers are joined with "|", and
     * save turns this map into the profile's user meta.
     */
    private HashMap<String, String> customFieldsBody;
    /**
     * Filled by the country-list observer and handed to CountrySelectionActivity. The picker
     * receives whatever the list holds at the moment the field gains focus.
     */
    private ArrayList<Country> countryList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countryList = new ArrayList<Country>();
        navController = Navigation.findNavController(view);
        presenter = new ProfilePresenter(binding.getRoot().getContext());
        binding.ivBack.setOnClickListener(v -> navController.popBackStack());
        binding.btnCancel.setOnClickListener(v -> navController.popBackStack());
        binding.btnSave.setOnClickListener(v -> save(false));
        preferenceHelper = PreferenceHelper.getInstance(binding.getRoot().getContext());
        // The profile argument is read without a null check, so initData and save rely on the
        // caller always supplying it.
        profile = (Profile) getArguments().getSerializable("profile");

        if (getArguments().containsKey("is_initial_registration")) {
            isInitialRegistration = getArguments().getBoolean("is_initial_registration");
        }
        if(getArguments().containsKey("is_from_blank_phone")){
            isFromBlankPhone = getArguments().getBoolean("is_from_blank_phone");
        }

        Log.d(TAG, "isInitialRegistration: "+isInitialRegistration+" and isFromBlankPhone: "+isFromBlankPhone);
        // In both flows the email comes from the existing profile and cannot be edited here.
        if (isInitialRegistration || isFromBlankPhone) {
            binding.etEmail.setEnabled(false);
            binding.etEmail.setText(profile.getEmail());
        }

        // initCustomProfileQuestionAdapter must run before callProfileSettingPresenter. The
        // settings callback adds into listOfSettingsField and refreshes customQuestionAdapter, and
        // both are created by the adapter setup.
        initCountryCodePicker();
        initCustomProfileQuestionAdapter();

        initData();
        callProfileSettingPresenter();
        // The picker opens on focus gain rather than on click, so tabbing into the field also
        // launches it.
        binding.etCountry.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                Intent intent = new Intent(getContext(), CountrySelectionActivity.class);
                intent.putExtra("country_list", countryList);
                countrySelectionLauncher.launch(intent);
            }
        });

        binding.etState.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                Intent intent = new Intent(getContext(), StateSelectionActivity.class);
                String selectedCountry = binding.etCountry.getText() != null ? binding.etCountry.getText().toString(): "";
                // The ISO code wins over the typed name. If neither is known, the state picker
                // starts with no country filter.
                if (!countryCode.isEmpty())
                    intent.putExtra("country_code", countryCode);
                else if (!selectedCountry.isEmpty())
                    intent.putExtra("country", selectedCountry);
                stateSelectionLauncher.launch(intent);
            }
        });

        binding.etCity.setOnFocusChangeListener((v, hasFocus) -> {
            // When the not-listed switch is on, the picker is skipped and the city field works as
            // free text.
            if (hasFocus && !binding.switchCityNotListed.isChecked()){
                Intent intent = new Intent(getContext(), CitySelectionActivity.class);
                String selectedCountry = binding.etCountry.getText() != null ? binding.etCountry.getText().toString(): "";
                String selectedState =  binding.etState.getText() != null ? binding.etState.getText().toString(): "";
                if (!countryCode.isEmpty())
                    intent.putExtra("country_code", countryCode);
                else if (!selectedCountry.isEmpty())
                    intent.putExtra("country", selectedCountry);
                // State filtering follows the same rule as country: the code first, then the
                // displayed name, then nothing.
                if (!stateCode.isEmpty())
                    intent.putExtra("state_code", stateCode);
                else if (!selectedState.isEmpty())
                    intent.putExtra("state", selectedState);
                citySelectionLauncher.launch(intent);
            }
        });

        // Turning the switch off hides the keyboard, drops focus and clears the typed city, so a
        // free-text city is not kept once the field goes back to listed picks. Turning it on
        // changes nothing.
        binding.switchCityNotListed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (binding.etCity.getText() == null) return;

            if (!isChecked){
                if (!binding.etCity.getText().toString().isEmpty()){
                    BasicUtils.hideKeyboard(binding.getRoot().getContext(), binding.etCity);
                    binding.etCity.clearFocus();
                    binding.etCity.setText("");
                }
            }
        });

        initFieldVisibility();
        initObservers();

    }

    /**
     * The country list is requested first and then observed. Each emission replaces countryList's
     * contents in place, so the field keeps pointing at the same list object.
     */
    private void initObservers() {
        Log.d(TAG, "default country: "+countryCode);
        personalInfoViewModel.getCountryList(profile);
        personalInfoViewModel.getCountryListLiveData().observe(getViewLifecycleOwner(), countries -> {
            Log.d(TAG, "List of countries: "+countries.size());
            this.countryList.clear();
            this.countryList.addAll(countries);
        });

        // This writes only the displayed country name. countryCode is set only by the pickers'
        // results.
        personalInfoViewModel.getSelectedCountryLiveData().observe(getViewLifecycleOwner(), (countryLiveData) -> {
            Log.d(TAG, "Selected country: "+countryLiveData);
            binding.etCountry.setText(countryLiveData);
        });

        personalInfoViewModel.getIsProfileExist().observe(getViewLifecycleOwner(), (isExist) ->{
            if(isExist){
                ProfileBaseActivity.instance.showMsgDialog(getString(R.string.email_already_exist));
            }else{
                save(true);
            }
        });

        // Only the first emission is used, to learn the id of the cached profile row that
        // updateLocalProfileInfo will overwrite.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), userProfile -> {
            if (userProfile != null) {
                cacheUserProfileId = userProfile.getId();
            }
        });
        // This observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        personalInfoViewModel.getErrorMessage().observe(getViewLifecycleOwner(), (msg) -> {
            ProfileBaseActivity.instance.showMsgDialog(msg);
        });
        // Shows or hides the shared progress dialog for view-model work such as the email check.
        personalInfoViewModel.getIsShowLoadingLiveData().observe(getViewLifecycleOwner(), (showLoading) -> {
            if (showLoading) Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
            else Commons.hideProgressDialog();
        });
    }

    /**
     * Visibilities come from the view model. The city-not-listed switch follows the city field.
     * save reads these visibilities back, so a hidden city, state or country is never reported as
     * required.
     */
    private void initFieldVisibility() {
        binding.inputHomeAddress.setVisibility(personalInfoViewModel.homeAddressVisibility());
        binding.inputCity.setVisibility(personalInfoViewModel.cityAddressVisibility());
        binding.switchCityNotListed.setVisibility(personalInfoViewModel.cityAddressVisibility());
        binding.inputState.setVisibility(personalInfoViewModel.stateAddressVisibility());
        binding.inputPostalCode.setVisibility(personalInfoViewModel.zipCodeAddressVisibility());
        binding.llOtherMobile.setVisibility(personalInfoViewModel.otherMobileVisibility());
        binding.inputCountry.setVisibility(personalInfoViewModel.countryVisibility());
    }


    /**
     * A new country name clears the state, stateCode and city, because they belonged to the old
     * country. Picking the same name again keeps them. A RESULT_OK with no country clears only the
     * country text.
     */
    private final ActivityResultLauncher<Intent> countrySelectionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    Country selectedCountry = (Country) data.getSerializableExtra("selected_country");
                    if (selectedCountry != null){
                        if (binding.etCountry.getText() != null && !binding.etCountry.getText().toString().equals(selectedCountry.getName())){
                            binding.etState.setText("");
                            stateCode = "";
                            binding.etCity.setText("");
                        }
                        binding.etCountry.setText(selectedCountry.getName());
                        countryCode = selectedCountry.getIsoCode();
                    }else {
                        resetCountrySelection();
                    }
            }
    });

    private void resetCountrySelection() {
        binding.etCountry.setText("");
    }

    /**
     * ISO code of the chosen state, or empty. It is cleared when the country changes and used by
     * the city picker in the same way as countryCode.
     */
    private String stateCode = "";

    /**
     * Choosing a different state clears the city. The picker may also return a country code, which
     * updateCountryCode adopts, so a state can be picked before any country is chosen.
     */
    private final ActivityResultLauncher<Intent> stateSelectionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    State selectedState = (State) data.getSerializableExtra("selected_state");
                    if (selectedState != null){
                        if (binding.etState.getText() != null && !binding.etState.getText().toString().equals(selectedState.getName()))
                            binding.etCity.setText("");

                        binding.etState.setText(selectedState.getName());
                        stateCode = selectedState.getIsoCode();
                    }else {
                        resetStateSelection();
                    }
                    String newCountryCode = data.getStringExtra("selected_country");
                    updateCountryCode(newCountryCode);
                }
            });

    private void resetStateSelection() {
        binding.etState.setText("");
        stateCode = "";
    }

    /**
     * A null code is ignored. Otherwise the stored code always ends up equal to the new one: the
     * condition only avoids rewriting an identical value. Example: with countryCode "" and new
     * "CA", the result is "CA"; with "CA" and new "US", it becomes "US".
     */
    private void updateCountryCode(String newCountryCode) {
        if (newCountryCode == null) return;

        if (countryCode.isEmpty() || !newCountryCode.equals(countryCode)) {
            countryCode = newCountryCode;
        }
    }

    /**
     * Same rule as updateCountryCode, applied to stateCode.
     */
    private void updateStateCode(String newStateCode) {
        if (newStateCode == null) return;

        if (stateCode.isEmpty() || !newStateCode.equals(stateCode)) {
            stateCode = newStateCode;
        }
    }

    /**
     * A RESULT_OK with no city clears the city text. The state and country codes returned by the
     * city picker are then adopted, so a city picked first also fills in the codes for later
     * pickers.
     */
    private final ActivityResultLauncher<Intent> citySelectionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null){
                    Intent data = result.getData();
                    City selectedCity = (City) data.getSerializableExtra("selected_city");
                    binding.etCity.setText(selectedCity != null ? selectedCity.getName(): "");
                    String newStateCode = data.getStringExtra("selected_state");
                    updateStateCode(newStateCode);
                    String newCountryCode = data.getStringExtra("selected_country");
                    updateCountryCode(newCountryCode);
                }
            }
    );


    /**
     * Registering the carrier EditTexts makes each picker combine its selected country prefix with
     * the typed number. save relies on this through getFormattedFullNumber.
     */
    private void initCountryCodePicker() {
        binding.ccpMobilePhone.registerCarrierNumberEditText(binding.etMobilePhone);
        binding.ccpMobilePhone.setOnCountryChangeListener(() -> {
            String selectedCountryCode = binding.ccpMobilePhone.getSelectedCountryNameCode();
        });
        binding.ccpOtherMobile.registerCarrierNumberEditText(binding.etOtherMobilePhone);
    }

    /**
     * The first and last names are shown in title case, for example "jOHN" becomes "John". Empty
     * names are left alone, because substring(0, 1) would throw on them. The getters are assumed
     * to be non-null.
     */
    private void initData() {
        binding.setProfile(profile);
        if(!profile.getFirstname().isEmpty()){
            binding.etFirstName.setText(profile.getFirstname().substring(0, 1).toUpperCase() + profile.getFirstname().substring(1).toLowerCase());
        }
        if(!profile.getLastname().isEmpty()){
            binding.etLastName.setText(profile.getLastname().substring(0, 1).toUpperCase() + profile.getLastname().substring(1).toLowerCase());
        }
        // An empty phone defaults the picker to US. A stored number is set, read back formatted,
        // and set again, so the field shows the picker's formatted form.
        if (profile.getOtherPhone().isEmpty()) {
            binding.ccpOtherMobile.setCountryForNameCode("US");
        } else {
            binding.ccpOtherMobile.setFullNumber(profile.getOtherPhone());
            String phone = binding.ccpOtherMobile.getFormattedFullNumber();
            binding.ccpOtherMobile.setFullNumber(phone);
        }
        if (profile.getPhone().isEmpty()) {
            binding.ccpMobilePhone.setCountryForNameCode("US");
        } else {
            binding.ccpMobilePhone.setFullNumber(profile.getPhone());
            String phone = binding.ccpMobilePhone.getFormattedFullNumber();
            binding.ccpMobilePhone.setFullNumber(phone);
        }

        // An empty first name is treated as a profile that still needs details, so the request
        // message is shown.
        if(profile.getFirstname().isEmpty()){
            showPhoneEmailRequestMsg();
        }
    }

    /**
     * The privacy and contact prompts run only from this dialog's callback, and only while the
     * preference key is absent.
     */
    private void showPhoneEmailRequestMsg() {
        Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), "",
                getString(R.string.edit_profile_request_phone_email_msg), true, () -> {
                    if(!preferenceHelper.contains("FIRST_TIME_OPENED_PROFILE_PAGE"))
                        displayContactPermissionDialog();
                });
    }


    /**
     * Builds a map ordered by listOfSettingsField that keeps only the meta keys matching a field
     * slug. Meta keys without a field are dropped. Example: fields in order [b, a] with meta {a:1,
     * c:3} give {a:1}. The nested loop scans every key for every field.
     */
    private LinkedHashMap<String, String> arrangePosition(HashMap<String, String> hashMap) {
        LinkedHashMap<String, String> hashMap2 = new LinkedHashMap<>();
        for (ProfileSettingsField profileSettingsFieldData : listOfSettingsField) {
            for (String key : hashMap.keySet()) {
                if (profileSettingsFieldData.getSlug().equals(key)) {
                    hashMap2.put(profileSettingsFieldData.getSlug(), hashMap.get(key));
                }
            }
        }
        return hashMap2;
    }


    private void initCustomProfileQuestionAdapter() {
        customFieldsBody = new HashMap<>();
        listOfSettingsField = new ArrayList<>();
        customQuestionAdapter = new CustomQuestionAdapter(listOfSettingsField, new CustomQuestionAdapter.OnCustomQuestionAdapterListener() {
            @Override
            public void onRadioAction(ProfileSettingsField profileSettingsField, int position, boolean isChecked) {
                // A radio answer is stored as the literal "Yes" or "No", replacing any earlier
                // value for that slug.
                String selected = isChecked ? "Yes":"No";
                customFieldsBody.put(profileSettingsField.getSlug(), selected);
            }
            @Override
            public void inputFieldAction(ProfileSettingsField profileSettingsField, int position, String input) {
                customFieldsBody.put(profileSettingsField.getSlug(), input);
            }
            // Opens the list picker with the item list under "unselected_custom_items", plus
            // position, slug and type. customListIntent reads these back to route the result to
            // the right row.
            @Override
            public void onItemsAddedToSelection(int position,ProfileSettingsField field, List<String> selectedItems) {
                Context ctx = binding.getRoot().getContext();
                Intent customFieldListIntent = new Intent(ctx, CustomListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title_custom_items",field.getName());
                bundle.putStringArrayList("unselected_custom_items", new ArrayList<>(selectedItems));
                bundle.putInt("position", position);
                bundle.putString("slug", field.getSlug());
                bundle.putString("type", field.getType());
                customFieldListIntent.putExtras(bundle);
                customListIntent.launch(customFieldListIntent);
            }

            @Override
            public void onSelectionUpdated(int position, String slug, List<String> selectedItems) {
                String result = selectedItems.isEmpty() ? null : String.join("|", selectedItems);
                if (result == null) {
                    customFieldsBody.put(slug, "");
                } else {
                    customFieldsBody.put(slug, result);
                }
                listOfSettingsField.get(position).setAnswer(result);
                customQuestionAdapter.notifyItemChanged(position);
            }

            @Override
            public void onShowCalendar(ProfileSettingsField field, int position, String response) {
                // Show date picker dialog
                showDatePickerDialog(field, position);
            }
        });
        binding.rvCustomField.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvCustomField.setAdapter(customQuestionAdapter);
    }

    /**
     * The picker returns UTC milliseconds, which are stored as MM/DD/YYYY text via Commons. The
     * row is marked to drop focus and refreshed so it shows the new date.
     */
    private void showDatePickerDialog(ProfileSettingsField profileSettingsFieldData, int position) {
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(profileSettingsFieldData.getName())
                .build();

        datePicker.addOnPositiveButtonClickListener(
                (MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
                    String formattedDate = Commons.millisToDateMMDDYYYY(selection);
                    customFieldsBody.put(profileSettingsFieldData.getSlug(), formattedDate);
                    listOfSettingsField.get(position).setAnswer(formattedDate);
                    listOfSettingsField.get(position).setRemoveFocus(true);
                    customQuestionAdapter.notifyItemChanged(position);
                });

        datePicker.addOnDismissListener(dialog -> {
        });
        datePicker.show(getChildFragmentManager(), "date_picker");
    }

    /**
     * Adds the contact only if every requested permission was granted. With an empty result map
     * the loop leaves allAreGranted true.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                boolean allAreGranted = true;
                for(boolean b : result.values()) {
                    allAreGranted = allAreGranted && b;
                }

                if(allAreGranted) {
                    BasicUtils.insertContact(binding.getRoot().getContext());
                }
            });

    /**
     * Checks the preference key again, so a call from anywhere else also respects the shown-once
     * rule.
     */
    private void displayContactPermissionDialog() {
        if (!preferenceHelper.contains("FIRST_TIME_OPENED_PROFILE_PAGE")) {
            showPrivacyPolicyMsg();
        }
    }

    /**
     * The isAdded guard matters because this runs from a dialog callback that can fire after the
     * fragment has been detached.
     */
    private void showPrivacyPolicyMsg() {
        if (isAdded()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(binding.getRoot().getContext());
            builder.setTitle(getString(R.string.privacy_policy));
            builder.setMessage(String.format(getString(R.string.twillio_user_phone_information), getString(R.string.app_name)));
            builder.setIcon(R.drawable.ic_baseline_info_24);
            builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                showContactPermission();
            });
            builder.show();
        }
    }

    /**
     * The permission dialog is shown only when a phone number is stored under "twilio_number". The
     * preference key is written either way, so the later contains checks skip this flow on future
     * visits.
     */
    private void showContactPermission() {
        String twilioNumber = preferenceHelper.getString("twilio_number");
        if (twilioNumber != null && !twilioNumber.isEmpty()) {
            contactPermissionDialog = Commons.getContactPermissionDialog(binding.getRoot().getContext(),
                    twilioNumber,
                    v -> {
                        contactPermissionDialog.dismiss();
                        requestPermissionLauncher.launch(new String[] {
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                        });
                    }, v -> contactPermissionDialog.dismiss());
            contactPermissionDialog.show();
        }
        preferenceHelper.save("FIRST_TIME_OPENED_PROFILE_PAGE", false);
    }

    /**
     * The result is ignored unless it is RESULT_OK with a non-empty selection, a position of 0 or
     * more (the default is -1), a slug and a type. A "multi-select" type appends to the existing
     * answer.
     */
    private final ActivityResultLauncher<Intent> customListIntent = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        Bundle extras = data.getExtras();
        if (extras == null) return;
        List<String> selectedItems = extras.getStringArrayList("selected_custom_items");
        int position = extras.getInt("position", -1);
        String slug = extras.getString("slug");
        String fieldType = extras.getString("type");
        if (selectedItems == null || selectedItems.isEmpty() || position < 0 || slug == null || fieldType == null) {
            return;
        }
        updateSelectedItems(position, slug, selectedItems, "multi-select".equals(fieldType));
    });

    /**
     * Multi-select results are appended to the current answer, while any other type replaces it.
     * Example: existing "a|b" plus ["c"] gives "a|b|c" for multi-select, but just "c" otherwise.
     * Duplicates are not removed.
     */
    private void updateSelectedItems(int position, String slug, List<String> selectedItems, boolean isMultiSelect) {
        // Convert the new selected items to a string, joining them with a pipe.
        String newSelectedItems = String.join("|", selectedItems);

        // If it's multi-select, we need to concatenate with the existing items, if there are any.
        if (isMultiSelect) {
            // Retrieve the current field data
            String currentSelectedItems = listOfSettingsField.get(position).getAnswer();
            if (currentSelectedItems != null && !currentSelectedItems.isEmpty()) {
                // Concatenate the current items with the new ones, ensuring there's a pipe between them.
                newSelectedItems = currentSelectedItems + "|" + newSelectedItems;
            }
        }

        customFieldsBody.put(slug,newSelectedItems);
        listOfSettingsField.get(position).setAnswer(newSelectedItems);
        customQuestionAdapter.notifyItemChanged(position);
    }

    /**
     * Loads the custom-question definitions. Both callbacks check isAdded so they do not touch the
     * binding after the fragment has left.
     */
    private void callProfileSettingPresenter() {
        new ProfileSettingsPresenter().getProfileSettings(new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> _listOfCustomFields) {
                if (isAdded()) {
                    binding.progressBar.setVisibility(View.GONE);
                    listOfSettingsField.addAll(_listOfCustomFields);
                    try {
                        // Stored answers are matched to fields by slug through arrangePosition. A
                        // field with no stored answer gets a null answer, and its slug is put into
                        // customFieldsBody with a null value.
                        if (profile.getUsersMeta() != null) {
                            LinkedHashMap<String, String> listOfSection = new LinkedHashMap<>(arrangePosition(profile.getUsersMeta()));
                            for (int i = 0; i < listOfSettingsField.size(); i++){
                                ProfileSettingsField profileSettingsFieldData = listOfSettingsField.get(i);
                                String answer = listOfSection.get(profileSettingsFieldData.getSlug());
                                profileSettingsFieldData.setAnswer(answer);
                                customFieldsBody.put(profileSettingsFieldData.getSlug(), profileSettingsFieldData.getAnswer());
                            }
                            if (customQuestionAdapter != null)
                                customQuestionAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    customQuestionAdapter.notifyDataSetChanged();
                    // The save row is made visible only here, after the fields have loaded. On
                    // failure it is left as it was.
                    binding.llSave.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailedGetProfileSettings(String msg) {
                if (isAdded()) {
                    binding.progressBar.setVisibility(View.GONE);
                    ProfileBaseActivity.instance.showMsgDialog("Custom Fields: " + msg);
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error and focuses that
     * field. The order is names, email, configured required fields, mobile phone, phone formats,
     * then custom questions. isCheckedEmail is true only when called from the email-exists
     * observer.
     */
    private void save(boolean isCheckedEmail) {
        String firstName = binding.etFirstName.getText().toString();
        String lastName = binding.etLastName.getText().toString();
        String mobilePhone = binding.etMobilePhone.getText().toString();
        String otherMobilePhone = binding.etOtherMobilePhone.getText().toString();
        String email = binding.etEmail.getText().toString();
        String address = binding.etHomeAddress.getText().toString();
        String country = binding.etCountry.getText().toString();
        boolean cityNotListed = binding.switchCityNotListed.isChecked();
        String city = binding.etCity.getText().toString();
        String state = binding.etState.getText().toString();
        String zipCode = binding.etPostalCode.getText().toString();

        // The required-field rules are read fresh from a JSON preference on each save. If the
        // preference is missing, the field keeps its earlier value, which is null at first, and
        // those checks are skipped.
        String setting = preferenceHelper.getString("profile_required_field_setting");
        if (setting != null && !setting.isEmpty()) {
            profileRequiredFieldSetting = new Gson().fromJson(setting, ProfileRequiredFieldSetting.class);
        }

        if (firstName.isEmpty()){
            binding.etFirstName.setError(getString(R.string.cannot_be_blank));
            binding.etFirstName.requestFocus();
            return;
        }

        if (lastName.isEmpty()){
            binding.etLastName.setError(getString(R.string.cannot_be_blank));
            binding.etLastName.requestFocus();
            return;
        }

        if (email.isEmpty()){
            binding.etEmail.setError(getString(R.string.cannot_be_blank));
            binding.etEmail.requestFocus();
            return;
        }else if (!Commons.isValidEmail(email)){
            binding.etEmail.setError(getString(R.string.invalid_email));
            binding.etEmail.requestFocus();
            return;
        }else if (!isCheckedEmail &&  profile.getEmail() != null && !profile.getEmail().isEmpty() &&!profile.getEmail().equals(email)) {
                personalInfoViewModel.checkEmail(email);
                return;
        }

        

        if (profileRequiredFieldSetting != null) {
            if (profileRequiredFieldSetting.getOtherMobileRequired()) {
                if (otherMobilePhone.isEmpty()) {
                    binding.etOtherMobilePhone.setError(getString(R.string.cannot_be_blank));
                    binding.etOtherMobilePhone.requestFocus();
                    return;
                }
            }

            if (profileRequiredFieldSetting.getHomeRequired()) {
                if (address.isEmpty()) {
                    binding.etHomeAddress.setError(getString(R.string.cannot_be_blank));
                    binding.etHomeAddress.requestFocus();
                    return;
                }
            }

            // City, state and country are required only while visible. Other mobile, home address
            // and zip code are checked without looking at visibility.
            if (binding.inputCity.getVisibility() == View.VISIBLE || binding.switchCityNotListed.getVisibility() == View.VISIBLE) {
                if (profileRequiredFieldSetting.getCityRequired()) {
                    if (city.isEmpty()) {
                        binding.etCity.setError(getString(R.string.cannot_be_blank));
                        binding.etCity.requestFocus();
                        return;
                    }
                }
            }

            if (binding.inputState.getVisibility() == View.VISIBLE) {
                if (profileRequiredFieldSetting.getStateRequired()) {
                    if (state.isEmpty()) {
                        binding.etState.setError(getString(R.string.cannot_be_blank));
                        binding.etState.requestFocus();
                        return;
                    }
                }
            }

            if (binding.inputCountry.getVisibility() == View.VISIBLE) {
                if (profileRequiredFieldSetting.getCountryRequired()) {
                    if (country.isEmpty()) {
                        binding.etCountry.setError(getString(R.string.cannot_be_blank));
                        binding.etCountry.requestFocus();
                        return;
                    }
                }
            }

            if (profileRequiredFieldSetting.getZipCodeRequired()) {
                if (zipCode.isEmpty()) {
                    binding.etPostalCode.setError(getString(R.string.cannot_be_blank));
                    binding.etPostalCode.requestFocus();
                    return;
                }
            }
        }

        // The email is validated a second time with BasicUtils. The mobile phone is always
        // required, whatever the settings say.
        if (!BasicUtils.isValidEmail(email)){
            binding.etEmail.setError(getString(R.string.invalid_email));
            binding.etEmail.requestFocus();
            return;
        }else if (mobilePhone.isEmpty()){
            binding.etMobilePhone.setError(getString(R.string.cannot_be_blank));
            binding.etMobilePhone.requestFocus();
            return;
        }

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        Log.d(TAG, "countryCode: "+binding.ccpMobilePhone.getSelectedCountryNameCode());
        try {
            // The number is parsed using the region of the picker's selected country.
            // isPossibleNumber checks mainly length, not whether the number is assigned.
            Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(mobilePhone, binding.ccpMobilePhone.getSelectedCountryNameCode());
            boolean isPossible = phoneNumberUtil.isPossibleNumber(numberProto);
            Log.d(TAG, "isPossible: "+isPossible+ " // phone number: "+numberProto.toString());
            if (!isPossible){
                binding.etMobilePhone.setError(getString(R.string.invalid_phone_number));
                binding.etMobilePhone.requestFocus();
                return;
            }
            // The other phone is checked only when its row is visible and something was typed. A
            // parse failure in either number ends up in the catch below.
            if (binding.llOtherMobile.getVisibility() == View.VISIBLE) {
                if (!otherMobilePhone.isEmpty()) {
                    Phonenumber.PhoneNumber otherProto = phoneNumberUtil.parse(otherMobilePhone, binding.ccpOtherMobile.getSelectedCountryNameCode());
                    boolean isPossibleOther = phoneNumberUtil.isPossibleNumber(otherProto);
                    Log.d(TAG, "isPossible: "+isPossibleOther+ " // phone number: "+otherProto.toString());
                    if (!isPossibleOther){
                        binding.etOtherMobilePhone.setError(getString(R.string.invalid_phone_number));
                        binding.etOtherMobilePhone.requestFocus();
                        return;
                    }
                }
            }
        } catch (NumberParseException e) {
            Log.e(TAG, e.toString());
            ProfileBaseActivity.instance.showMsgDialog(getString(R.string.invalid_phone_number));
            return;
        }

        // The picker's formatted numbers are saved, not the raw text from the fields.
        String phone = binding.ccpMobilePhone.getFormattedFullNumber();
        String otherPhone = binding.ccpOtherMobile.getFormattedFullNumber();
        // Custom questions are checked in list order, and the first failure shows a dialog and
        // stops the save. Required is the string "true", and a null or empty answer fails it. A
        // non-empty URL answer must match Patterns.WEB_URL.
        for (int i = 0; i < listOfSettingsField.size(); i++) {
            ProfileSettingsField settingsFieldData = listOfSettingsField.get(i);
            String errorMessage = "";
            if (settingsFieldData.getRequired().equals("true")) {
                String field = settingsFieldData.getName();
                errorMessage = String.format(getString(R.string.is_required), field);
                String meta = customFieldsBody.get(settingsFieldData.getSlug());
                if (meta == null || meta.isEmpty()) {
                    ProfileBaseActivity.instance.showMsgDialog(errorMessage);
                    return;
                }
            }
            if (settingsFieldData.getType().equals("URL")) {
                String urlValue = customFieldsBody.get(settingsFieldData.getSlug());
                if (!(urlValue == null || urlValue.isEmpty())) {
                    // If the URL is not valid, show the error message and return.
                    if (!Patterns.WEB_URL.matcher(urlValue).matches()) {
                        String errorMsg = String.format(getString(R.string.invalid_url_with_placeholder), urlValue);
                        ProfileBaseActivity.instance.showMsgDialog(errorMsg);
                        return;
                    }
                }
            }
        }
        // A JSON round trip builds a new map for the profile's meta, so later edits to
        // customFieldsBody do not change the saved profile.
        JSONObject jsonObject = new JSONObject(customFieldsBody);
        HashMap<String, String> hashMap = new Gson().fromJson(jsonObject.toString(), HashMap.class);
        profile.setUsersMeta(hashMap);
        profile.setFirstname(firstName);
        profile.setLastname(lastName);
        profile.setPhone(phone);
        profile.setOtherPhone(otherPhone);
        profile.setEmail(email);

        HomeAddress homeAddress = new HomeAddress();
        homeAddress.setAddressLine1(address);
        homeAddress.setCountry(country);
        homeAddress.setState(state);
        homeAddress.setCity(city);
        homeAddress.setCustomCity(cityNotListed);
        homeAddress.setZipCode(zipCode);

        profile.setHomeAddress(homeAddress);

        if(profile.getJobPreference() != null){
            profile.setJobPreference(profile.getJobPreference());
        }
        if(profile.getEmploymentHistoryList() != null){
            profile.setEmploymentHistoryList(profile.getEmploymentHistoryList());
        }
        if(profile.getEducationHistoryList() != null){
            profile.setEducationHistoryList(profile.getEducationHistoryList());
        }

        // Each callback hides the dialog only while the fragment is still added.
        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        // Initial registration stamps a fixed company id, the platform and the stored push token
        // before calling registerUpdateUser.
        if(isInitialRegistration){
            profile.setCompanyId("alumni_staffing");
            profile.setPlatform("android");
            profile.setFirebaseToken(preferenceHelper.getString("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing"));
            // Save data to backend here.
            presenter.registerUpdateUser(false, profile, new ProfilePresenter.OnRegisterUserListener() {
                @Override
                public void onSuccessRegistration(String userId, String msg, Profile profile) {
                    if (isAdded()) {
                        Commons.hideProgressDialog();
                        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                        // The new user id is written to both id fields of this fragment's profile.
                        // The OTP screen receives the profile passed to the callback, whose
                        // parameter shadows the field.
                        PersonalInfoFragment.this.profile.setUserId(userId);
                        PersonalInfoFragment.this.profile.set_userID(userId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("profile", profile);
                        Log.d("apply_edit", "Success updating profile info");
                        navController.navigate(R.id.action_personal_info_to_otp, bundle);
                    }
                }

                @Override
                public void onFailedRegistration(String msg) {
                    if (isAdded()) {
                        Commons.hideProgressDialog();
                        ProfileBaseActivity.instance.showMsgDialog(msg);
                    }
                }
            });
        }else{
            presenter.savePersonalInfo(profile, new ProfilePresenter.SavePersonalInfoListener() {
                @Override
                public void onSuccess(String msg) {
                    if(isAdded()){
                        Commons.hideProgressDialog();
                        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                        // In the blank-phone flow, the saved profile goes on to OTP and the local
                        // cache is not updated here.
                        if(isFromBlankPhone){
                            Bundle bundle = new Bundle();
                            Log.d(TAG, "From blank phone, user id: "+profile.getUserId()+ " and _userID: "+profile.get_userID());
                            bundle.putSerializable("profile", profile);
                            navController.navigate(R.id.action_personal_info_to_otp, bundle);

                        }else{
                            // Otherwise the activity's shared profile is replaced and the local
                            // cached copy updated before returning.
                            ProfileBaseActivity.instance.profile = profile;
                            updateLocalProfileInfo();
                            navController.popBackStack();
                        }
                        Log.d("apply_edit", "Success updating profile info");
                    }
                }
                @Override
                public void onFailed(String msg) {
                    if(isAdded()){
                        Commons.hideProgressDialog();
                        ProfileBaseActivity.instance.showMsgDialog(msg);
                    }
                }
            });
        }
    }

    /**
     * Builds the cached row from the saved profile. Days are joined with a trailing comma, for
     * example [Mon, Tue] gives "Mon,Tue,". Time is "start,end" only when a start time exists. A
     * null avatar becomes "" and pending becomes 1 or 0.
     */
    private void updateLocalProfileInfo() {
        StringBuilder strDays = new StringBuilder();
        Availability availabilityData = profile.getAvailability();
        String strTime = "";
        if (availabilityData != null) {
            if (availabilityData.getDays() != null) {
                List<String> days = availabilityData.getDays();
                for (String day : days) strDays.append(day).append(",");
            }
            if (availabilityData.getStartTime() != null) {
                strTime = availabilityData.getStartTime() + "," + availabilityData.getEndTime();
            }
        }

        UserProfile pro = new UserProfile(preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id"),
                profile.getFirstname(),
                profile.getLastname(),
                profile.getEmail(),
                profile.getPhone(),
                strDays.toString(),
                strTime,
                profile.getAvatar() != null ? profile.getAvatar() : "",
                profile.getResume(),
                profile.isPending() ? 1:0
        );
        // Using cacheUserProfileId makes the update target the row seen in initObservers, or row 1
        // if no cached profile was observed.
        pro.setId(cacheUserProfileId);
        profileViewModel.updateUserProfile(pro);
    }
}
