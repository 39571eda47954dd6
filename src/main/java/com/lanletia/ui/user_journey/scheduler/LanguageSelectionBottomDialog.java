/*
 * The caller calls initSetting and setListener before showing the sheet. onCreateView then builds
 * one button per language entry, in list order. A tap passes that entry, with its phone number, to
 * the listener and closes the sheet. A system re-created instance has no listener and closes in
 * onCreate.
 */
package com.lanletia.ui.user_journey.scheduler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.lanletia.databinding.FragmentInitialScreenLanguageSelectionDialogBinding;
import com.lanletia.models.UserJourneyInterviewNowSetting;

/**
 * Bottom sheet of the scheduler's interview-now option: one choice per language, handing back the
 * language's phone number to call.
 */
public class LanguageSelectionBottomDialog extends BottomSheetDialogFragment {

    /** The language picked, with its phone number. */
    public interface OnLanguageSelectedListener {
        void onSelected(UserJourneyInterviewNowSetting.LanguageAndPhone phone);
    }

    private UserJourneyInterviewNowSetting setting;
    private OnLanguageSelectedListener listener;

    /**
     * Must be called before the view is created, since onCreateView reads the setting's list
     * unconditionally.
     */
    public void initSetting(UserJourneyInterviewNowSetting setting) {
        this.setting = setting;
    }

    public void setListener(OnLanguageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created by the system without its caller's setting and listener: close instead of showing
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInitialScreenLanguageSelectionDialogBinding binding = FragmentInitialScreenLanguageSelectionDialogBinding.inflate(inflater, container, false);
        // An empty list yields a sheet with no buttons.
        for (UserJourneyInterviewNowSetting.LanguageAndPhone phone : setting.getInterviewNowLanguageAndPhoneList()) {
            MaterialButton button = new MaterialButton(inflater.getContext());
            button.setText(phone.getLanguage());
            button.setOnClickListener(view -> {
                // The listener runs before the sheet is dismissed, while the fragment is still
                // attached.
                listener.onSelected(phone);
                dismiss();
            });
            binding.llLanguages.addView(button);
        }
        return binding.getRoot();
    }
}
