/*
 * Shows the settings screen with a back arrow and a delete-account button, which is hidden when
 * the "isProfileNoData" argument is true. Confirming the delete dialog shows a progress dialog and
 * asks ProfileInfoPresenter to delete the account of the profile held by
 * ProfileBaseActivity.instance. On success it resets the Crisp chat session, clears preferences,
 * the shared profile view model and stored user data, then relaunches the app's launch activity.
 * On failure it shows the message through the activity. Both callbacks check isAdded() because the
 * result may arrive after the fragment has detached.
 */
package com.lanletia.ui.profile.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentSettingsBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;
import com.lanletia.ui.views.MainActivityV4;

import im.crisp.client.Crisp;

public class SettingsFragment extends Fragment {

    private static final String TAG = "SettingsFragment";

    private Context context;
    private FragmentSettingsBinding b;
    private NavController navController;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ){
        b = FragmentSettingsBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        context = b.getRoot().getContext();
        navController = Navigation.findNavController(view);

        initViewsVisibility();

        b.ivBack.setOnClickListener(v -> navController.popBackStack());

        b.btnDeleteAccount.setOnClickListener(v -> showDeleteAccountDialog());

    }

    private void initViewsVisibility(){
        // requireArguments throws if the fragment was opened without a bundle; a bundle lacking
        // the key reads false, which leaves the button visible.
        boolean isProfileNoData = requireArguments().getBoolean("isProfileNoData");
        int visibility = isProfileNoData ? View.GONE : View.VISIBLE;
        b.btnDeleteAccount.setVisibility(visibility);
    }

    private void showDeleteAccountDialog(){
        // Cancel only dismisses the dialog; Continue starts the deletion.
        new MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.delete_account))
                .setMessage(getString(R.string.delete_account_message_dialog))
                .setNeutralButton(getString(R.string._cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(getString(R.string._continue), (dialogInterface, i) -> callDeleteAccountPresenter() )
                .show();
    }

    private void callDeleteAccountPresenter(){

        Commons.showProgressDialog(context, getString(R.string.please_wait));
        // The profile held by the activity must be non-null here, since getUserId is called on it
        // directly.
        Profile profile = ProfileBaseActivity.instance.profile;
        ProfileInfoPresenter profileInfoPresenter = new ProfileInfoPresenter(context);
        profileInfoPresenter.deleteAccount(profile.getUserId(), new ProfilePresenter.DeleteAccountListener() {
            @Override
            public void onSuccessDeleteAccount() {
                // The delete result can arrive after the fragment is detached; in that case the
                // local cleanup and restart run here without the success dialog or getString.
                if(!isAdded()) {
                    // The application context is taken from the context saved in onViewCreated
                    // because the fragment no longer has a host to start activities from.
                    Context appContext = context.getApplicationContext();
                    Commons.hideProgressDialog();
                    Crisp.resetChatSession(appContext);
                    Crisp.setTokenID(appContext, null);
                    PreferenceHelper.getInstance(appContext).clearPrefs();
                    MainActivityV4.instance.profileViewModel.clearData();
                    AppController.getInstance().getDBAccess().clearUserData();
                    Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
                    // NEW_TASK is required to start an activity from a non-activity context, and
                    // with CLEAR_TASK the existing task is cleared before the launch activity
                    // starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    appContext.startActivity(intent);
                    return;
                }
                // In the attached case the chat session is reset at once, but preferences and
                // stored data are cleared only when the success dialog's action runs.
                Crisp.resetChatSession(context);
                Crisp.setTokenID(context, null);
                Commons.hideProgressDialog();
                Commons.displayMaterialAlertDialog(context, "", getString(R.string.success_delete_account), true, () -> {

                    PreferenceHelper.getInstance(context).clearPrefs();
                    MainActivityV4.instance.profileViewModel.clearData();
                    AppController.getInstance().getDBAccess().clearUserData();

                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                });
            }

            @Override
            public void onFailedDeleteAccount(String msg) {
                // Same detach guard as on success; the progress dialog is closed either way.
                Commons.hideProgressDialog();
                if(!isAdded()) return;
                showMsgDialog(msg);
            }
        });
    }

    /**
     * Delegates to the activity's dialog, so ProfileBaseActivity.instance must be set.
     */
    private void showMsgDialog(String msg) {
        ProfileBaseActivity.instance.showMsgDialog(msg);
    }
}
