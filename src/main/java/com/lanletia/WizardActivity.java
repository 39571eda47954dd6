/*
 * Runs a three-page onboarding pager and then finishes account setup. onCreate clears local
 * database data and wires up the pager, tab indicator and two buttons. The previous button, or the
 * next button on the last page, starts initLocationSelection, which asks LocationPresenter for the
 * company. initSelectLocations then picks an office from the company's contact list: it either
 * hands off to NearestOfficeActivity or saves the office and calls initialUserCreation to send a
 * profile update. Success leads to openMainAct, and any failure goes to showErrorMsg, whose OK
 * button clears preferences and the stored user and closes the screen.
 */
package com.lanletia;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.database.DBAccess;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.LocationPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.NearestOfficeActivity;
import com.lanletia.ui.fragments.WizardFragment;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WizardActivity extends AppCompatActivity {
    private static final String TAG = "WizardActivity";
    private ViewPager2 pager;
    private WizardPagerAdapter wizardPagerAdapter;
    private TabLayout tabLayout;
    private PreferenceHelper pref;
    /**
     * Preference key built at runtime by prefixing the resource string with "alumni_staffing";
     * openMainAct writes "false" under it.
     */
    private String FIRST_LAUNCH;
    private TextView previousButton, nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);

        pref = PreferenceHelper.getInstance(this);
        FIRST_LAUNCH = "alumni_staffing" + getString(R.string.prefs_key_first_launch);

        // All local data is cleared each time this screen is created, before the location flow
        // later stores a contact in the same database.
        AppController.getInstance().getDBAccess().clearAllData();
        pager = findViewById(R.id.activity_wizard_universal_pager);
        previousButton = findViewById(R.id.activity_wizard_universal_previous);
        nextButton = findViewById(R.id.activity_wizard_universal_next);
        tabLayout = findViewById(R.id.tab_layout);

        wizardPagerAdapter = new WizardPagerAdapter(this);
        pager.setAdapter(wizardPagerAdapter);
        // The pager opens on page 0, so the button starts as "next"; onPageSelected changes the
        // text after that.
        nextButton.setText(getString(R.string.next));
        // The tab configuration callback is empty, so tabs get no text or icon and only mirror the
        // pager position.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {

        }).attach();
        Window window = getWindow();
        // Drawing system bar backgrounds and clearing translucent status are both needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.primary_dark));

        previousButton.setTextColor(getResources().getColor(R.color.general_white));
        nextButton.setTextColor(getResources().getColor(R.color.general_white));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Index 2 is the last page because the adapter reports 3 items, so both numbers
                // must change together.
                if (position == 2) {
                    nextButton.setText(getString(R.string.done));
                } else {
                    nextButton.setText(getString(R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        previousButton.setOnClickListener(view -> {
                    // Disabled at once so repeated taps cannot start another location request;
                    // nothing in this class enables it again.
                    previousButton.setEnabled(false);
                    initLocationSelection();
        });
        nextButton.setOnClickListener(view -> {
            // On the last page the same button finishes the wizard instead of paging. For example,
            // on page 1 it moves to page 2, and on page 2 it starts location selection.
            if (pager.getCurrentItem() == 2)
                initLocationSelection();
            else
                pager.setCurrentItem(pager.getCurrentItem() + 1);
        });
    }

    /**
     * Reached only after a successful profile update. It marks first launch as done, then replaces
     * this screen with MainActivityV4.
     */
    private void openMainAct() {
        Commons.hideProgressDialog();
        PreferenceHelper.getInstance(this).save(FIRST_LAUNCH, "false");
        startActivity(new Intent(this, MainActivityV4.class));
        finish();
    }

    private void initLocationSelection() {
        // The progress dialog opened here stays up through both the location request and the
        // profile update. It is hidden only by openMainAct, the nearest-office branch or a failure
        // callback.
        Commons.showProgressDialog(this, getString(R.string.please_wait));

        new LocationPresenter()
                .getLocation(new LocationPresenter.LocationPresenterListener() {
                                 @Override
                                 public void onSuccessGetLocation(Company company) {
                                     // A null contact list is replaced with an empty one, so
                                     // initSelectLocations can read its size and take the
                                     // no-office path.
                                     if (company.getContactList() == null)
                                         company.setContactList(new ArrayList<>());

                                     initSelectLocations(company.getContactList());
                                 }

                                 @Override
                                 public void onFailedGetLocation(String errorMessage) {
                                     Commons.hideProgressDialog();
                                     showErrorMsg(errorMessage);
                                 }
                             }
                );
    }

    private void initSelectLocations(List<Contact> list) {
        // This flag decides whether a company with several offices is sent to the office chooser.
        boolean isShowNearestOffice = PreferenceHelper.getInstance(this)
                .getBoolean("IS_SHOW_NEAREST_JOB");
        Log.d(TAG, "isShowNearestOffice: " + isShowNearestOffice);

        // There are three outcomes. No contacts creates the user without an office, two or more
        // contacts with the flag set hand over to NearestOfficeActivity, and otherwise the first
        // contact is used. For example, three contacts with the flag false store the first of the
        // three.
        if (list.size() == 0) {
            pref.save("user_already_created", "true");
            initialUserCreation();
        } else if (list.size() != 1 && isShowNearestOffice) {
            Commons.hideProgressDialog();
            Bundle bundle = new Bundle();
            // is_from_main goes to the next screen as an extra. This activity then finishes
            // without running initialUserCreation itself.
            bundle.putBoolean("is_from_main", true);
            Intent intent = new Intent(this, NearestOfficeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            pref.save("user_already_created", "true");
            // Stores the chosen contact and copies its id, state, phone, email, website URL and
            // name into preferences before the profile update.
            DBAccess dbAccess = AppController.getInstance().getDBAccess();
            Contact contact = list.get(0);
            dbAccess.storeContacts(contact);
            pref.save("selected_nearest_office", contact.getId());
            pref.save("state_office", contact.getState());
            pref.save("selected_office_phone", contact.getPhone());
            pref.save("selected_office_email", contact.getEmail());
            pref.save("SELECTED_OFFICE_WEBSITE_URL", contact.getWebsiteUrl());
            pref.save("selected_office_city", contact.getName());
            initialUserCreation();
        }
    }

    private void initialUserCreation() {
        // The request body is built from the user currently stored in the local database; the
        // third argument is passed as null.
        HashMap<String, Object> bodyUpdate = APIConnections
                .updateUserBody(this, AppController.getInstance().getDBAccess().getUser(), null);

        new ProfileInfoPresenter(this)
                .callUpdateProfilePresenter(bodyUpdate, new ProfileInfoPresenter.UpdateProfileInfoListener() {
                    @Override
                    public void onSuccessUpdateProfile() {
                        openMainAct();
                    }

                    @Override
                    public void onFailedUpdateProfile(String msg) {
                        Commons.hideProgressDialog();
                        showErrorMsg(msg);
                    }
                });
    }

    private void showErrorMsg(String msg) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        // The dialog is not cancelable, so the user must press OK, which resets preferences and
        // the stored user and ends this activity.
        builder.setCancelable(false);
        builder.setTitle("Error");
        builder.setMessage(msg);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            pref.clearPrefs();
            AppController.getInstance().getDBAccess().clearUser();
            finish();
        });
        builder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Supplies one WizardFragment per page, built from its position index 0, 1 or 2.
     */
    public static class WizardPagerAdapter extends FragmentStateAdapter {
        public WizardPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return WizardFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
