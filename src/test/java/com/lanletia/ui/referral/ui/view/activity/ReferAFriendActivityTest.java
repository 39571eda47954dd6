/*
 * Exercises ReferAFriendActivity under Robolectric against StandInBackend, checking the intents
 * the screen starts and the referral and analytics records the backend keeps. signedInUser stores
 * one local user and a saved profile, then waits until the profile LiveData holds it, because the
 * forms take the referrer's name and email from there. The forms are ViewPager2 pages, whose
 * fragments carry the tag f plus the position, so the helpers select a page and wait for that tag
 * before touching its views. PhoneBook is a content provider registered under the contacts
 * authority, and it answers the picker's queries with a single contact.
 */
package com.lanletia.ui.referral.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.referral.ui.view.dialog.DialogContacts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Refer a friend: by text message, by email for a job, the simple share, a contact picked with two numbers, and a form with no name. */
@RunWith(RobolectricTestRunner.class)
public class ReferAFriendActivityTest {

    /**
     * The app's threads also use backend.state(), so the referrals helper reads it under that
     * object's lock.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    @Before
    public void signedInUser() {
        // ApplicationProvider's generic return is inferred as AppController, so the cast happens
        // implicitly.
        AppController app = ApplicationProvider.getApplicationContext();
        User user = new User();
        user.setUserID("m1");
        user.setFirstName("Dana");
        user.setLastName("Reyes");
        user.setEmail("dana.reyes@example.com");
        // the SQLite store outlives a test, so the user stored here is the only one
        app.getDBAccess().clearUser();
        app.getDBAccess().storeUser(user);
        ProfileViewModel profiles = new ProfileViewModel(app);
        // The profile includes +15125550123 and a final argument of 1, so the referral screens
        // have the referrer's full details.
        profiles.updateUserProfile(new UserProfile("m1", "Dana", "Reyes", "dana.reyes@example.com",
                "+15125550123", "", "", "", "", 1));
        LiveData<UserProfile> stored = profiles.getUserProfile();
        // The empty observer makes the LiveData active; the wait then polls getValue until the
        // stored profile arrives.
        stored.observeForever(profile -> { });
        StandInBackend.waitFor(() -> stored.getValue() != null);
    }

    /** Opened from the help menu or the dashboard tile (no job), or from a job (job_id). */
    private ReferAFriendActivity open(Intent intent) {
        // visible() attaches the window, so the pager lays out its pages; the first page's
        // fragment, f0, appears only after that.
        ReferAFriendActivity activity = Robolectric.buildActivity(ReferAFriendActivity.class, intent).setup().visible().get();
        StandInBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        return activity;
    }

    private Fragment tab(ReferAFriendActivity activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        StandInBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static void type(Fragment form, int id, String text) {
        ((EditText) form.requireView().findViewById(id)).setText(text);
    }

    private List<JsonObject> referrals() {
        synchronized (backend.state()) {
            return backend.state().records("referrals");
        }
    }

    @Test
    public void textReferralReachesTheServerAndOpensTheSmsApp() {
        ReferAFriendActivity activity = open(new Intent().putExtra("is_help", true));
        Fragment form = tab(activity, 0);
        type(form, R.id.et_friend_first_name, "Sam");
        type(form, R.id.et_friend_last_name, "Lee");
        type(form, R.id.et_friend_phone, "(512) 555-0188");

        form.requireView().findViewById(R.id.btn_send).performClick();
        // The test waits for both the record and the started activity, because the request and the
        // SMS launch finish at separate times.
        StandInBackend.waitFor(() -> !referrals().isEmpty() && shadowOf(activity).peekNextStartedActivity() != null);

        JsonObject referral = referrals().get(0);
        assertEquals("sms", referral.get("channel").getAsString());
        assertEquals("(512) 555-0188", referral.get("phone").getAsString());
        assertEquals("Sam", referral.get("first_name").getAsString());
        assertEquals("m1", referral.get("user_id").getAsString());
        assertEquals("Dana", referral.get("referal_first_name").getAsString());
        assertEquals("dana.reyes@example.com", referral.get("user_email").getAsString());
        // Without a job_id extra, is_job is sent as the string 0.
        assertEquals("0", referral.get("is_job").getAsString());
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // The number is sent as typed, URI-encoded after smsto:, so (512) 555-0188 keeps its
        // punctuation.
        assertEquals("smsto:" + Uri.encode("(512) 555-0188"), sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("Dana Reyes thinks you would be a great fit."));
        // The phone field is empty again after sending, which shows the form is reset once the
        // referral goes out.
        assertEquals("", ((EditText) form.requireView().findViewById(R.id.et_friend_phone)).getText().toString());
        StandInBackend.waitFor(() -> !backend.state().records("analytics_logs").isEmpty());
        assertEquals("Refer us", backend.state().records("analytics_logs").get(0).get("action").getAsString());
    }

    @Test
    public void emailReferralForAJobIsConfirmed() {
        // A job_id extra makes the referral a job referral, which is sent with is_job 1 and the id
        // 1001.
        ReferAFriendActivity activity = open(new Intent().putExtra("job_id", "1001"));
        Fragment form = tab(activity, 1);
        type(form, R.id.et_friend_first_name, "Sam");
        type(form, R.id.et_friend_last_name, "Lee");
        type(form, R.id.et_friend_email, "sam.lee@example.com");

        form.requireView().findViewById(R.id.btn_send).performClick();
        // the form is emptied once the answer is handled
        StandInBackend.waitFor(() -> ((EditText) form.requireView().findViewById(R.id.et_friend_email)).length() == 0);

        JsonObject referral = referrals().get(0);
        assertEquals("email", referral.get("channel").getAsString());
        assertEquals("sam.lee@example.com", referral.get("email").getAsString());
        assertEquals("1001", referral.get("job_id").getAsString());
        assertEquals("1", referral.get("is_job").getAsString());
        assertEquals("m1", referral.get("user_id").getAsString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is built from the friend's first and last names.
        assertEquals("You just referred Sam Lee for this position. Thank you!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void simpleShareOpensTheShareSheetWithTheServersMessage() {
        // With simple referrals enabled, a share button replaces the forms; here the activity is
        // opened with no extras at all.
        PreferenceHelper.getInstance(ApplicationProvider.getApplicationContext()).save("enable_simple_referals", true);
        ReferAFriendActivity activity = Robolectric.buildActivity(ReferAFriendActivity.class).setup().visible().get();

        activity.findViewById(R.id.btn_share).performClick();
        StandInBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The started activity is a chooser; the actual share intent travels in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dana Reyes thinks you would be a great fit."));
        JsonObject referral = referrals().get(0);
        // The simple share still records a referral, with an empty phone and the referrer's user
        // id.
        assertEquals("", referral.get("phone").getAsString());
        assertEquals("m1", referral.get("user_id").getAsString());
    }

    @Test
    public void aContactWithTwoNumbersIsPickedThroughTheContactsDialog() {
        // Without the READ_CONTACTS grant, the contact button would not go on to launch the
        // picker.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        ActivityController<ReferAFriendActivity> controller = Robolectric.buildActivity(ReferAFriendActivity.class).setup().visible();
        StandInBackend.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment form = tab(controller.get(), 0);

        pickTheContact(controller, form);
        // turned while the numbers are shown: the dialog is closed, and picking again shows it
        controller.recreate();
        form = tab(controller.get(), 0);
        assertNull(form.getChildFragmentManager().findFragmentByTag("dialog_contacts_phone"));
        pickTheContact(controller, form);

        DialogContacts dialog = (DialogContacts) form.getChildFragmentManager().findFragmentByTag("dialog_contacts_phone");
        RecyclerView numbers = dialog.requireView().findViewById(R.id.rv_contacts_email);
        StandInBackend.waitFor(() -> numbers.getChildCount() == 2);
        // Row 1 is the second number PhoneBook returns, 5125550199, which should end up in the
        // phone field.
        numbers.getChildAt(1).findViewById(R.id.tv_contact_name).performClick();
        StandInBackend.waitFor(() -> true);

        assertEquals("Sam", ((EditText) form.requireView().findViewById(R.id.et_friend_first_name)).getText().toString());
        assertEquals("Lee", ((EditText) form.requireView().findViewById(R.id.et_friend_last_name)).getText().toString());
        assertEquals("5125550199", ((EditText) form.requireView().findViewById(R.id.et_friend_phone)).getText().toString());
    }

    private static void pickTheContact(ActivityController<ReferAFriendActivity> controller, Fragment form) {
        form.requireView().findViewById(R.id.btn_select_contacts).performClick();
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Pausing before delivering the result and resuming after it follows the real order, in
        // which the picker covered the activity while it was open.
        controller.pause();
        // The URI points at data row 7 under the contacts authority, which PhoneBook answers
        // whatever the id is.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        controller.resume();
        StandInBackend.waitFor(() -> form.getChildFragmentManager().findFragmentByTag("dialog_contacts_phone") != null);
    }

    /** The phone book: one contact, Sam Lee, with two numbers and no email. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The MIME type is taken from the last selection argument, and is null when there are
            // none.
            String mimeType = args == null ? null : args[args.length - 1];
            // A query whose first projected column is LOOKUP_KEY gets the single lookup key sam.
            if (projection != null && projection[0].equals(ContactsContract.Data.LOOKUP_KEY)) {
                return rows(new String[]{ContactsContract.Data.LOOKUP_KEY}, new Object[]{"sam"});
            }
            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                // A phone query with two arguments gets one number and contact id 1; any other
                // phone query gets both numbers. The length check is safe here only because a
                // non-null MIME type implies non-null arguments.
                return args.length == 2
                        ? rows(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Data.CONTACT_ID}, new Object[]{"5125550188", 1L})
                        : rows(new String[]{ContactsContract.Data.DATA1}, new Object[]{"5125550188"}, new Object[]{"5125550199"});
            }
            // Name queries always return Sam Lee.
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                return rows(new String[]{ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME}, new Object[]{"Sam", "Lee"});
            }
            // Any other query, such as an email lookup, gets a cursor with one column and no rows,
            // so the contact has no email.
            return rows(new String[]{ContactsContract.Data.DATA1});
        }

        /**
         * Each vararg becomes one row; with no rows the cursor is empty but still has its columns.
         */
        private static Cursor rows(String[] columns, Object[]... rows) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        /**
         * Returning true from onCreate reports the provider as loaded; the write methods do
         * nothing and report no rows changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void referralWithoutAFirstNameIsRefused() {
        ReferAFriendActivity activity = open(new Intent().putExtra("is_help", true));
        Fragment form = tab(activity, 0);
        type(form, R.id.et_friend_last_name, "Lee");
        type(form, R.id.et_friend_phone, "5125550188");

        form.requireView().findViewById(R.id.btn_send).performClick();
        StandInBackend.waitFor(() -> true);

        // The blank first name stops the send with an error on the field, before anything reaches
        // the backend.
        assertEquals("Cannot be blank.", ((EditText) form.requireView().findViewById(R.id.et_friend_first_name)).getError().toString());
        assertTrue(referrals().isEmpty());
    }
}
