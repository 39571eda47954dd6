/*
 * Shows a four-digit PIN pad. Each tapped digit is appended to pinCode and lights the matching
 * dot. When the fourth digit arrives, the entry is compared with the PIN stored in preferences. On
 * a match the screen either returns RESULT_OK to its caller or opens MainActivityV4 with the
 * incoming extras; on a mismatch the dots shake and the entry is cleared. The reset button opens
 * ShiftHostActivity and shows a toast when it returns RESULT_OK.
 */
package com.lanletia;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lanletia.databinding.ActivityPinBinding;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.ClientDashboard;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.views.MainActivityV4;

public class PinActivity extends AppCompatActivity {

    private static final String TAG = "PinActivity";
    private ActivityPinBinding binding;
    /**
     * Digits typed so far; its length decides which dot to light or clear.
     */
    private StringBuilder pinCode;
    private String mPinCode;
    private ClientDashboard clientDashboard;
    /**
     * Chooses the outcome of a correct PIN: return a result to the caller, or open the main
     * screen.
     */
    private boolean isChangePin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin);

        if (getIntent().hasExtra("client_dashboard")) {
            clientDashboard = (ClientDashboard) getIntent().getSerializableExtra("client_dashboard");
        }
        // hasExtra only checks that the key is present, so a change_pin extra of false still
        // selects change mode.
        isChangePin = getIntent().hasExtra("change_pin");
        initBtnListeners();
    }


    private void initBtnListeners() {
        pinCode = new StringBuilder();

        binding.btn0.setOnClickListener(view -> {
            appendPin("0");
        });

        binding.btn1.setOnClickListener(view -> {
            appendPin("1");
        });

        binding.btn2.setOnClickListener(view -> {
            appendPin("2");
        });

        binding.btn3.setOnClickListener(view -> {
            appendPin("3");
        });

        binding.btn4.setOnClickListener(view -> {
            appendPin("4");
        });

        binding.btn5.setOnClickListener(view -> {
            appendPin("5");
        });

        binding.btn6.setOnClickListener(view -> {
            appendPin("6");
        });

        binding.btn7.setOnClickListener(view -> {
            appendPin("7");
        });

        binding.btn8.setOnClickListener(view -> {
            appendPin("8");
        });

        binding.btn9.setOnClickListener(view -> {
            appendPin("9");
        });

        binding.btnDelete.setOnClickListener(view -> {
            // This guard stops a delete on an empty entry from throwing.
            if (pinCode.length() > 0) {
                pinCode.deleteCharAt(pinCode.length() - 1);
                // Called after the removal, so the new length points at the dot to clear: "123"
                // becomes "12", length 2, and pin3 goes dark.
                deletePin();
            }
        });

        binding.btnResetPin.setOnClickListener(view -> {
            Intent intent = new Intent(PinActivity.this, ShiftHostActivity.class);
            intent.putExtra("reset_pin", true);
            resetPinLauncher.launch(intent);
        });
    }

    private void appendPin(String pinDigit) {
        pinCode.append(pinDigit);
        // The switch uses the length after appending, so the nth digit lights the nth dot; lengths
        // above 4 match no case and do nothing.
        switch (pinCode.length()) {
            case 1:
                binding.pin1.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 2:
                binding.pin2.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 3:
                binding.pin3.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 4:
                binding.pin4.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                // Read at compare time rather than in onCreate, so a PIN changed through the reset
                // flow is used on the next attempt.
                mPinCode = PreferenceHelper.getInstance(this).getString(BuildConfig.APPLICATION_ID + "_staff_up_app_rapid_deployment_pin");
                if (mPinCode.equals(pinCode.toString())) {
                    // The 100 ms delay lets the fourth dot show as lit before the screen leaves.
                    new Handler().postDelayed(() -> {
                        if (isChangePin) {
                            // In change mode the caller only gets RESULT_OK; no new screen opens.
                            this.setResult(RESULT_OK);
                        } else {
                            // Forwards every extra this screen received, so MainActivityV4 sees
                            // the same inputs.
                            Bundle bundle = getIntent().getExtras();
                            Intent intent = new Intent(this, MainActivityV4.class);
                            if (bundle != null)
                                intent.putExtras(bundle);
                            if (clientDashboard != null)
                                intent.putExtra("client_dashboard", clientDashboard);
                            startActivity(intent);
                        }
                        // Runs in both branches, so the PIN screen always closes after a correct
                        // entry.
                        finish();
                    }, 100);
                } else {
                    animateErrorPinCode();
                }
                break;
        }
    }

    public void animateErrorPinCode() {
        // The dots and the buffer are cleared after 500 ms, while the 800 ms shake is still
        // running, so the user can start typing again before the shake ends.
        new Handler().postDelayed(() -> {
            pinCode = new StringBuilder();
            binding.pin1.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
            binding.pin2.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
            binding.pin3.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
            binding.pin4.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
        }, 500);
        // Keyframes in pixels: the dot swings ±25, then ±15, then ±6, and ends at its rest
        // position 0 over 800 ms.
        ObjectAnimator.ofFloat(binding.pin1, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800).start();
        ObjectAnimator.ofFloat(binding.pin2, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800).start();
        ObjectAnimator.ofFloat(binding.pin3, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800).start();
        ObjectAnimator.ofFloat(binding.pin4, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800).start();
    }

    private void deletePin() {
        switch (pinCode.length()) {
            // Each case clears the dot one past the remaining length; length 0 means the only
            // digit was deleted, so pin1 is cleared.
            case 0:
                binding.pin1.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
                break;

            case 1:
                binding.pin2.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
                break;

            case 2:
                binding.pin3.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
                break;

            case 3:
                binding.pin4.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.pin_circle));
                break;
        }
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> resetPinLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK shows the toast; any other result, such as a cancel, is ignored.
                if (result.getResultCode() == RESULT_OK) {
                    Log.d(TAG, "SUCCESS RESET PIN!");
                    Toast.makeText(this, "Successfully updated pin!", Toast.LENGTH_LONG).show();
                }
            });
}
