/*
 * Collects a four-digit PIN from a ten-key pad, lighting one of four indicator circles per digit
 * and clearing the last one on delete. The first complete entry is held in mPinCode, and the pad
 * resets with a prompt to re-enter. The second complete entry is compared with it: a match saves
 * the PIN to preferences and then navigates to the profile or shows a toast, depending on the
 * flags, while a mismatch shakes the circles and clears the entry so the confirmation can be
 * retried. pinCode is the buffer shared by appendPin, deletePin and the delayed resets, which
 * replace it with a new builder.
 */
package com.lanletia.ui.profile.pin_code;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lanletia.R;
import com.lanletia.databinding.FragmentProfilePinBinding;
import com.lanletia.helpers.MyBounceInterpolator;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.profile.ProfileBaseActivity;

public class PinFragment extends Fragment {
    private static final String TAG = "PinFragment";


    private NavController navController;
    private FragmentProfilePinBinding b;
    private Context context;
    /**
     * Digits typed in the current entry; it is replaced with a new StringBuilder after each
     * complete entry rather than cleared in place.
     */
    private StringBuilder pinCode;
    /**
     * First complete entry, null until four digits are typed once; it stays set after a mismatch,
     * so later entries are checked against it.
     */
    private String mPinCode;
    /**
     * Both flags are false unless set elsewhere; with both false, a confirmed PIN navigates to the
     * profile.
     */
    private boolean isResetPin,isChangePin= false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        b = FragmentProfilePinBinding.inflate(inflater, container, false);
        return b.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        context = b.getRoot().getContext();

        // The back arrow goes through the activity's back dispatcher, reached via the static
        // ProfileBaseActivity.instance, so the activity must exist when the arrow is tapped.
        b.topAppBar.setNavigationOnClickListener(view1 -> ProfileBaseActivity.instance.getOnBackPressedDispatcher().onBackPressed());

        pinCode = new StringBuilder();

        b.btn0.setOnClickListener(v -> appendPin("0"));
        b.btn1.setOnClickListener(v -> appendPin("1"));
        b.btn2.setOnClickListener(v -> appendPin("2"));
        b.btn3.setOnClickListener(v -> appendPin("3"));
        b.btn4.setOnClickListener(v -> appendPin("4"));
        b.btn5.setOnClickListener(v -> appendPin("5"));
        b.btn6.setOnClickListener(v -> appendPin("6"));
        b.btn7.setOnClickListener(v -> appendPin("7"));
        b.btn8.setOnClickListener(v -> appendPin("8"));
        b.btn9.setOnClickListener(v -> appendPin("9"));
        // Delete is ignored on an empty entry, so deletePin runs only after a digit has actually
        // been removed.
        b.btnDelete.setOnClickListener(v -> {
            if (pinCode.length() > 0) {
                pinCode.deleteCharAt(pinCode.length() - 1);
                deletePin();
            }
        });

    }

    private void appendPin(String number) {
        pinCode.append(number);

        // Switches on the length after appending, so the new length picks the circle: the third
        // digit gives length 3 and lights pin3.
        switch (pinCode.length()) {
            case 1:
                b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 2:
                b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 3:
                b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;

            case 4:

                b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));

                // An empty or null mPinCode means this is the first entry; otherwise it is the
                // confirmation.
                if (mPinCode != null && !mPinCode.isEmpty()) {
                    String pin = pinCode.toString();
                    if (mPinCode.equals(pin)) {

                        // Only the first four characters are stored under the fixed preference
                        // key, and only after both entries match.
                        PreferenceHelper.getInstance(b.getRoot().getContext()).save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_pin",pinCode.substring(0, 4));
                        if(!isResetPin) {
                            if(isChangePin){
                                Toast.makeText(getContext(), "Successfully updated pin!", Toast.LENGTH_LONG).show();

                            }else {
                                navController.navigate(R.id.action_pin_code_to_profile);
                            }
                        }
                    }else {
                        animateErrorPinCode();
                    }
                } else {


                    // The 100 ms delay lets the fourth circle show as lit before the first entry
                    // is moved into mPinCode and all four circles reset for re-entry.
                    new Handler().postDelayed(() -> {
                        mPinCode = pinCode.toString();
                        pinCode = new StringBuilder();
                        bounceAnimation(b.tvEnterPin);
                        b.tvEnterPin.setText(getString(R.string.re_enter_your_4_digit_pin_to_verify));
                        b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                        b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                        b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                        b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                    }, 100);
                }


                break;
        }
    }


    /**
     * Plays the bounce animation resource with a custom interpolator to draw attention to the
     * prompt; the listener callbacks do nothing.
     */
    private void bounceAnimation(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.1 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Shakes each circle sideways for 800 ms through keyframes that shrink from 25 to 6 and end at
     * 0. After 500 ms, while the shake is still running, it discards the wrong entry and clears
     * the circles, so the user can type the confirmation again.
     */
    public void animateErrorPinCode() {

        new Handler().postDelayed(() -> {
            pinCode = new StringBuilder();


            b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
        }, 500);


        ObjectAnimator
                .ofFloat(b.pin1, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(800)
                .start();


        ObjectAnimator
                .ofFloat(b.pin2, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(800)
                .start();


        ObjectAnimator
                .ofFloat(b.pin3, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(800)
                .start();


        ObjectAnimator
                .ofFloat(b.pin4, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(800)
                .start();


    }

    /**
     * Runs after a character has been removed, so the remaining length is the index of the circle
     * to clear: with 3 digits, delete leaves 2 and pin3 reverts to unlit.
     */
    private void deletePin() {


        switch (pinCode.length()) {
            case 0:
                b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 1:
                b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 2:
                b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;

            case 3:
                b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
        }
    }
}
