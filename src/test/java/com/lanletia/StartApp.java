package com.lanletia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test; Surefire's default patterns leave it out): starts the stand-in
 * backend, launches SplashActivity as Android does (AppController as the application), lets its
 * routing run (maintenance check, user, token, dashboard, version check) and prints the screen the
 * user reaches and the texts it shows.
 * <pre>mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void start() throws ClassNotFoundException {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Either outcome ends the wait: a started activity, or a dialog from the routing checks.
        StandInBackend.waitFor(() -> splash.peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        // Printed before the branch, so the call log appears whichever way routing went.
        System.out.println("Backend calls: " + String.join(", ", backend.state().requests));

        Intent next = splash.getNextStartedActivity();
        if (next == null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("The splash screen shows a dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
            return;
        }
        String screen = next.getComponent().getClassName();
        System.out.println("Screen reached: " + screen);
        Activity shown;
        try {
            // The class is loaded by name from the intent, so any screen the routing picks can be
            // shown without naming it here.
            shown = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException | LinkageError e) {
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            System.out.println("It can't be shown yet: " + cause);
            return;
        }
        System.out.println("It shows: " + texts(shown.getWindow().getDecorView(), new ArrayList<>()));
    }

    /** The texts of the visible text views under the view, in layout order. */
    private static List<String> texts(View view, List<String> into) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Recursing through children in index order collects the texts in layout order, all
            // into the same list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
