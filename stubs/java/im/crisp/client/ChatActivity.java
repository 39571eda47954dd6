// Stand-in for the Crisp chat SDK's chat screen: the SDK is not served by any registry reachable here.
package im.crisp.client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The chat screen: the messages above the compose bar. */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crisp_sdk_activity_chat);
    }
}
