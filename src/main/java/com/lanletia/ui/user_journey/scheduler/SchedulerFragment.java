/*
 * Shows the last onboarding screen, filled from the settings that the industry step stored on the
 * host activity. The landing page header and body replace the default texts when present. A
 * schedule button opens the configured URL in a web view, and an interview-now button lets the
 * user pick a language and then opens the phone dialer. Both the go-to-app button and an OK result
 * from the web view run the same exit path, which records that onboarding is finished and switches
 * to the main screen.
 */
package com.lanletia.ui.user_journey.scheduler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanletia.R;
import com.lanletia.databinding.FragmentInitialScreenSchedulerBinding;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.UserJourneyInterviewNowSetting;
import com.lanletia.models.UserJourneyLandingPageSetting;
import com.lanletia.models.UserJourneyScheduleSetting;
import com.lanletia.models.UserJourneySetting;
import com.lanletia.ui.user_journey.UserJourneyActivity;
import com.lanletia.ui.views.MainActivityV4;
import com.lanletia.ui.web_view.WebViewActivity;

public class SchedulerFragment extends Fragment {

    private FragmentInitialScreenSchedulerBinding binding;
    private SchedulerFragmentViewModel viewModel;
    private UserJourneySetting userJourneySetting;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. Only RESULT_OK leaves onboarding; a cancelled web view returns the user
     * to this screen.
     */
    private final ActivityResultLauncher<Intent> webViewActivityLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            toMainActivity();
                        }
                    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInitialScreenSchedulerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SchedulerFragmentViewModel.class);
        setupCheckIcon();

        binding.btnGoToApp.setOnClickListener(clickedView -> toMainActivity());

        initSettings();
    }

    /**
     * The order is: notify the view model, store "false" under the same first-launch key that
     * IndustryFragment uses, start the main screen, then finish the host activity so that it
     * leaves the back stack.
     */
    private void toMainActivity(){
        viewModel.skipUserJourneyPage();
        PreferenceHelper.getInstance(binding.getRoot().getContext()).save("alumni_staffing"+getString(R.string.prefs_key_first_launch), "false");
        startActivity(new Intent(binding.getRoot().getContext(), MainActivityV4.class));
        UserJourneyActivity.instance.finish();
    }

    private void initSettings(){
        // Requires the settings to be already stored on the activity; a null value here would
        // throw on the next line.
        userJourneySetting = UserJourneyActivity.instance.getUserJourneySetting();
        UserJourneyLandingPageSetting userJourneyLandingPageSetting = userJourneySetting.getUserJourneyLandingPageSetting();
        UserJourneyScheduleSetting userJourneyScheduleSetting = userJourneySetting.getUserJourneyScheduleSetting();

        // Header and body are replaced one at a time, so a null value keeps the text from the
        // layout.
        if (userJourneyLandingPageSetting != null){
            if (userJourneyLandingPageSetting.getHeader() != null) binding.tvTitle.setText(userJourneyLandingPageSetting.getHeader());
            if (userJourneyLandingPageSetting.getBody() != null) binding.tvDescription.setText(userJourneyLandingPageSetting.getBody());
        }

        // The button is hidden if any one check fails. For example, an active setting with an
        // empty URL still hides it, and only an active setting with a non-empty URL shows it.
        if (userJourneyScheduleSetting == null || !userJourneyScheduleSetting.isActive() || userJourneyScheduleSetting.getScheduleURL() == null || userJourneyScheduleSetting.getScheduleURL().isEmpty()){
            binding.btnScheduleInterview.setVisibility(View.GONE);
        }else{
            binding.btnScheduleInterview.setVisibility(View.VISIBLE);
            binding.btnScheduleInterview.setOnClickListener(view -> {
                Intent intent = new Intent(binding.getRoot().getContext(), WebViewActivity.class);
                intent.putExtra("web_url", userJourneyScheduleSetting.getScheduleURL());
                webViewActivityLauncher.launch(intent);
            });
            // The button label replaces the layout text only when it is non-empty.
            if (userJourneyScheduleSetting.getButtonLabel() != null && !userJourneyScheduleSetting.getButtonLabel().isEmpty()) binding.btnScheduleInterview.setText(userJourneyScheduleSetting.getButtonLabel());
        }

        UserJourneyInterviewNowSetting userJourneyInterviewNowSetting = userJourneySetting.getUserJourneyInterviewNowSetting();
        // Only the hiding case changes visibility; otherwise the button keeps its layout
        // visibility and only gets a click listener.
        if (userJourneyInterviewNowSetting == null || !userJourneyInterviewNowSetting.isActive() || userJourneyInterviewNowSetting.getInterviewNowLanguageAndPhoneList() == null || userJourneyInterviewNowSetting.getInterviewNowLanguageAndPhoneList().isEmpty()){
            binding.btnInterviewNow.setVisibility(View.GONE);
        }else{
            binding.btnInterviewNow.setOnClickListener(view -> showLanguageSelectionDialog(userJourneyInterviewNowSetting));
        }

    }

    /**
     * The dialog is built with the interview-now setting and reports the chosen phone entry back.
     * ACTION_DIAL only pre-fills the dialer with the number, so no call is placed and no call
     * permission is needed.
     */
    private void showLanguageSelectionDialog(UserJourneyInterviewNowSetting userJourneyInterviewNowSetting){
        LanguageSelectionBottomDialog languageSelectionBottomDialog = new LanguageSelectionBottomDialog();
        languageSelectionBottomDialog.initSetting(userJourneyInterviewNowSetting);
        languageSelectionBottomDialog.setListener(phone -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone.getPhone()));
            startActivity(intent);
        });
        languageSelectionBottomDialog.show(getChildFragmentManager(), "LanguageSelectionBottomDialog");
    }

    private void setupCheckIcon() {
        binding.ivCheck.setImageResource(R.drawable.ic_check_green);
    }


}
