/*
 * Drives the chat library's ChatActivity directly: it configures a website id, resets the chat
 * session, sends one message and then a blank one. After each send it idles the main looper, so
 * the posted list updates run before the rows are counted.
 */
package im.crisp.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The chat screen: a typed message is sent and shows in the messages list; an empty one is not sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void sentMessageShowsInTheList() {
        Context context = ApplicationProvider.getApplicationContext();
        Crisp.configure(context, "website-1");
        Crisp.resetChatSession(context);
        // setup() runs the activity to resumed, so its views are ready for the clicks.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.crisp_sdk_compose_input_edittext);
        RecyclerView messages = activity.findViewById(R.id.crisp_sdk_fragment_messages);

        input.setText("Hello, is anyone there?");
        activity.findViewById(R.id.crisp_sdk_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, messages.getChildCount());
        assertEquals("Hello, is anyone there?", ((TextView) messages.getChildAt(0)).getText().toString());
        assertEquals("", input.getText().toString());

        // Text made only of spaces must not be sent, so the list still holds the one earlier row.
        input.setText("   ");
        activity.findViewById(R.id.crisp_sdk_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, messages.getChildCount());
        // a chat screen left started would go on listening to the chat's events in later tests
        controller.close();
    }
}
