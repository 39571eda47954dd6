/*
 * Drives ContactsActivity under Robolectric against the backend rule's data. It waits for the two
 * offices to load, narrows them with a search, opens the one left, checks its detail card and the
 * SMS intent its number fires, then closes the card. Last, it asks the screen's ContactViewModel
 * which office counts as near a point. Every step works on the same activity instance, so each
 * assertion depends on the state the step before it left.
 */
package com.lanletia.ui.contacts_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.models.Contact;
import com.lanletia.ui.contacts_v2.viewmodel.ContactViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Our offices, opened from the drawer: the company's offices from the server, the search, an
 * office's details with the company's SMS number, and which office counts as near a given location
 * (the map itself needs Google Play services, which Robolectric lacks, so it shows its notice).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /**
     * Each test gets its own backend state, and the offices, addresses and SMS number asserted
     * below come from it.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Reads a row's TextView by adapter position. findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, so a caller must first wait until the list has that many
     * children, or this throws NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void officesSearchDetailsAndTheNearestOffice() {
        // The location permission is granted before the activity is built, so anything the screen
        // does with the device location at launch sees it as already allowed.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() runs create, start and resume, and visible() attaches the window so the
        // RecyclerView lays out rows and view holders exist.
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_locations);
        // Offices load asynchronously, and a child count of 2 means both are bound and laid out,
        // so text() can read positions 0 and 1.
        StandInBackend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Austin Office", text(list, 0, R.id.tv_name));
        assertEquals("Dallas, TX", text(list, 1, R.id.tv_city_state));

        ((EditText) activity.findViewById(R.id.et_search)).setText("main st");
        // The search "main st" leaves one office, the one whose email is asserted below; the list
        // is re-read only after it shrinks to a single child.
        StandInBackend.waitFor(() -> list.getChildCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView address = activity.findViewById(R.id.tv_address);
        // The detail card fills its address after the click, so the test waits for non-empty text
        // before reading any detail field.
        StandInBackend.waitFor(() -> address.length() > 0);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.location_detail_card_view).getVisibility());
        assertTrue(address.getText().toString().startsWith("200 Main St"));
        assertEquals("dallas@alumni-staffing.example", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        // The same number is shown as plain text and, URI-encoded, becomes the data of the intent
        // that the click below starts.
        assertEquals("+15125550100", ((TextView) activity.findViewById(R.id.tv_sms)).getText().toString());
        activity.findViewById(R.id.tv_sms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // The expected data keeps a space after "smsto:" and runs the number through Uri.encode,
        // which turns "+" into "%2B", giving "smsto: %2B15125550100".
        assertEquals("smsto: " + Uri.encode("+15125550100"), sms.getDataString());
        assertEquals("Hi, I have a question about a job.", sms.getStringExtra("sms_body"));
        // The back arrow hides the card with GONE, not INVISIBLE, so it takes no space over the
        // list.
        activity.findViewById(R.id.iv_back_to_list).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.location_detail_card_view).getVisibility());

        // A ViewModelProvider scoped to the activity returns the same ContactViewModel instance
        // the screen uses, so its list holds the loaded offices in server order.
        ContactViewModel viewModel = new ViewModelProvider(activity).get(ContactViewModel.class);
        Contact austin = viewModel.contactListLiveData.getValue().get(0);
        Contact dallas = viewModel.contactListLiveData.getValue().get(1);
        LatLng downtownAustin = new LatLng(30.2672, -97.7431);
        // deviceDistanceToOffice returns the office object itself when the point is close enough,
        // and null otherwise. The downtown point is near the first office only, so the second call
        // gives null.
        assertSame(austin, viewModel.deviceDistanceToOffice(austin, downtownAustin));
        assertNull(viewModel.deviceDistanceToOffice(dallas, downtownAustin));
    }
}
