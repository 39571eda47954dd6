/*
 * Hosts the profile screens in one activity and shares state with them through a static reference
 * to the running instance, which fragments read for the cached profile and the dialog helper. A
 * Profile passed under the "profile" extra is taken as starting data, and two boolean extras set
 * the caller mode. Back presses go through a dispatcher callback that reports RESULT_OK only when
 * the activity was opened from the apply/refer flow and the static success flag was set during
 * this visit.
 */
package com.lanletia.ui.profile;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanletia.databinding.ActivityProfileBaseBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;

public class ProfileBaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate after the profile extra is read; fragments dereference it directly, so
     * they rely on this activity's onCreate having run first.
     */
    public static ProfileBaseActivity instance;
    public ProfileViewModel profileViewModel;
    public static boolean isSuccessUpdateProfileInfo;
    private ActivityProfileBaseBinding b;
    private boolean isFromApplyRefer = false;
    public boolean isPersonalInfoPageOnly = false;
    public static final String IS_FROM_APPLY_REFER = "is_from_apply_refer";
    public static final String IS_PERSONAL_INFO_PAGE = "is_personal_info_page";
    public Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityProfileBaseBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        BasicUtils.setSystemToolbarColor(this);

        if (getIntent().hasExtra("profile")) {
            profile = (Profile) getIntent().getSerializableExtra("profile");
        }
        instance = this;
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        if (getIntent().hasExtra(IS_FROM_APPLY_REFER))
            isFromApplyRefer = getIntent().getBooleanExtra(IS_FROM_APPLY_REFER, false);

        isPersonalInfoPageOnly = getIntent().getBooleanExtra(IS_PERSONAL_INFO_PAGE, false);
        // The flag is static and outlives the activity, so it is cleared on each creation to keep
        // an earlier visit's success from turning into this visit's result.
        isSuccessUpdateProfileInfo = false;
        // Enabled from the start, so it replaces the default back handling; without the success
        // condition the activity finishes with the default canceled result.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d("apply_edit", "isFromApplyRefer:" + isFromApplyRefer + " // isSuccessUpdateProfileInfo:" + isSuccessUpdateProfileInfo);
                if (isFromApplyRefer && isSuccessUpdateProfileInfo) {
                    Log.d("apply_edit", "RESULT OK");
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    /**
     * Shows an untitled alert with an empty dismiss action; fragments reach it through the static
     * instance.
     */
    public void showMsgDialog(String msg) {
        Commons.displayMaterialAlertDialog(this, "", msg, true, () -> {

        });
    }

}
