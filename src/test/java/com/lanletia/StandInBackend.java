package com.lanletia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.server.ServerState;
import com.lanletia.ui.views.MainActivityV4;
import com.lanletia.server.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in backend on a free local port for one test and points every host setting of
 * the app at it; waitFor runs the main looper until the app's callbacks have come back.
 */
public class StandInBackend extends ExternalResource {

    private static final String[] HOSTS = {"lanletia.api_host", "lanletia.ondemand_host",
            "lanletia.onboarding_host", "lanletia.everee_host", "lanletia.domain"};

    /**
     * Set in before() and valid only until after() stops it. state() reads through it.
     */
    public StandInServer server;

    @Override
    protected void before() {
        // Retrofit hands its callbacks to the main looper only on Android, which it tells by this
        // name (read once, when Retrofit is first used); on the JVM they would run on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
        // Done before the server starts, so the application used by this test builds fresh factory
        // and file-provider state.
        clearStaticCaches();
        // Port 0 lets the system pick a free port, so runs don't collide on a fixed one. baseUrl()
        // then carries the chosen port.
        server = StandInServer.start(0);
        for (String host : HOSTS) System.setProperty(host, server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so that a later test without this rule can't reach a stopped server through
        // stale properties.
        for (String host : HOSTS) System.clearProperty(host);
        clearStaticCaches();
    }

    /**
     * The default view-model factory keeps the first Application in a static for the whole JVM,
     * and FileProvider the storage folders it first saw (each test has its own); both are
     * cleared before and after each test, so that a test gets its own application and folders
     * even when a test without this rule ran before it.
     */
    private static void clearStaticCaches() {
        try {
            // Reads private static fields by reflection. If a field is absent, getDeclaredField
            // throws, and the AssertionError below fails the test at once instead of leaving a
            // cache in place.
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            // The receiver is null because the field is static.
            instance.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The same object the server works on. Callers that change its collections lock on it, as
     * returningUser does.
     */
    public ServerState state() {
        return server.state();
    }

    /**
     * A returning user on a device cleared of other tests' data: the local user m1 with this first
     * name, the first launch done, the on-demand account signed in.
     */
    public void returningUser(String firstName) {
        AppController app = AppController.getInstance();
        // The database and preferences are wiped first, so the only user and settings are the ones
        // set below, whatever earlier tests stored.
        app.getDBAccess().clearAllData();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.clearPrefs();
        // This static survives between tests in one JVM, so it is reset here along with the rest.
        MainActivityV4.isProfileReminderShown = false;
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        user.setFirstName(firstName);
        app.getDBAccess().storeUser(user);
        // Marks the first launch as done, so routing doesn't send this user to the first-launch
        // wizard.
        prefs.save("alumni_staffing_first_launch", "false");
        // The server handles requests on its own threads, so its token map is changed under the
        // state's lock.
        synchronized (state()) {
            state().tokens.put("od-token-m1", "m1");
        }
        // This user id and token match the pair put on the server just above, so requests the app
        // signs with them belong to m1.
        prefs.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", "m1");
        prefs.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "od-token-m1");
    }

    /** Runs SplashActivity's routing and starts the main screen with the intent it sends. */
    public static MainActivityV4 start() {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The splash routes asynchronously. Its next activity only appears once its callbacks have
        // run on the main looper.
        waitFor(() -> splash.peekNextStartedActivity() != null);
        Intent next = splash.getNextStartedActivity();
        // Any other screen means routing took a different branch, so the test fails and shows the
        // intent.
        if (!MainActivityV4.class.getName().equals(next.getComponent().getClassName())) throw new AssertionError(next);
        // Built with the splash's own intent, so the main screen sees the extras that routing put
        // on it.
        return Robolectric.buildActivity(MainActivityV4.class, next).setup().get();
    }

    /** A document the user picks in Downloads, offered by the app's file provider. */
    public static Uri pickedDocument(String name, String content) {
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File document = new File(downloads, name);
        try {
            Files.write(document.toPath(), content.getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Context app = AppController.getInstance();
        // The authority comes from the app's own string resource, so the URI resolves through the
        // provider the app declares.
        return FileProvider.getUriForFile(app, app.getString(R.string.content_provider), document);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall time, so a condition that never holds fails after ten seconds
        // instead of hanging the run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Runs every task queued on the main looper. Once before() has set the VM name, that
            // is where Retrofit delivers its callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short pause, so work on the server and OkHttp threads can post its results
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle after the condition holds, so follow-up tasks it posted also run. That is
        // why waitFor(() -> true) works as a plain flush of the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
