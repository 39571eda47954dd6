/*
 * Static helpers used across the screens; the overloads without a context reach the app through
 * AppController.getInstance(). The only shared state is displayMetrics: convertDpToPixel reads it
 * and initDefaultDisplaySize replaces it, so conversions made before that call use the system
 * metrics. The date helpers build a fresh SimpleDateFormat on each call, parse server times in UTC
 * and print them in the device's zone and language. totalHoursCalculator reads a TimeCard and its
 * first break to give the worked time as text.
 */
package com.lanletia.helpers;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: network check, toolbar and status bar colours, the
 * intents for calling, mailing, browsing and directions, the keyboard, list dates and the worked
 * hours of a time card.
 */
public class BasicUtils {
    /**
     * Server timestamps end in a literal Z, and the pattern has no zone field, so every parser of
     * this format must set its zone to UTC itself.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String JOB_DATE_FORMAT = "dd MMMM yyyy";

    /**
     * Display metrics used by convertDpToPixel: the system's until initDefaultDisplaySize has run
     * with a screen context.
     */
    private static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppController.getInstance());
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, so that case reads as
        // offline; a network that is still connecting also reads as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isValidEmail(String email) {
        return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                .matcher(email).matches();
    }

    /**
     * Records the opening of the job alerts or matches screen in the local analytics table.
     */
    public static void analyticLog(String action) {
        AppController.getInstance().getDBAccess().storeAnalyticLog(action);
    }

    public static boolean checkIfLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getToolbarColor() {
        return ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary);
    }

    public static int getToolbarIconColor() {
        return ContextCompat.getColor(AppController.getInstance(), android.R.color.white);
    }

    /**
     * Paints the status bar in the dark shade of the toolbar colour.
     */
    public static void setSystemToolbarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Lets the window draw the status bar background itself and paints it, as on Lollipop and
     * later.
     */
    public static void systemBarLollipop(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour shows only when the window draws the bar background and the bar is
        // not translucent, so both flags change before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setSystemToolbarColor(activity);
    }

    public static void initDefaultDisplaySize(Context context) {
        // Replaces the static metrics for every later conversion, including conversions made from
        // other screens.
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public static int convertDpToPixel(int dp) {
        // Scales by the density and rounds to the nearest pixel: at density 2.0, 16 dp gives 32
        // px, and at 1.5, 7 dp gives 10.5, which rounds to 11.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened; the view must be attached so that it
        // has a window token.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Places the call at once; the caller holds the CALL_PHONE permission.
     */
    public static void callOfficeIntent(Context context, String phoneNumber) {
        // ACTION_CALL dials without showing the dialer; without the permission, startActivity
        // throws a SecurityException.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Opens the mail app on a new message to the address with the subject and body filled in.
     */
    public static void emailIntent(Context context, String emailBody, String emailAddress, String emailSubject) {
        // The mailto scheme with ACTION_SENDTO limits the choice to mail apps; with none
        // installed, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        context.startActivity(intent);
    }

    public static void visitWebsiteIntent(Context context, String websiteUrl) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl)));
    }

    /**
     * Opens Google Maps with the route from origin to destination.
     */
    public static void getDirectionIntent(Context context, LatLng origin, LatLng destination) {
        // Coordinates are joined as Java's locale-independent double text, such as 40.7,-74.0, so
        // the decimal mark is always a dot.
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1"
                + "&origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Saves the office's text number (preference twilio_number) as a contact under the app's
     * name, so the user recognises its messages. Needs the WRITE_CONTACTS permission.
     */
    public static void insertContact(Context context) {
        String twilioNumber = PreferenceHelper.getInstance(context).getString("twilio_number");

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Operation 0 creates the raw contact; a null account type and name keep it on the device
        // instead of in a synced account.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back reference puts operation 0's new id into RAW_CONTACT_ID, so this row and the
        // next one must follow it in the list.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, context.getString(R.string.app_name))
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, twilioNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                .build());

        try {
            // On a remote or batch failure the error is only logged, and the caller is not told.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * A server time in UTC (e.g. "2024-05-01T10:00:00.000Z") as the local day, "01 May 2024". Text
     * that is not such a time is returned as it is.
     */
    public static String utcToStringDate(String utcDate) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat serverFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The output formatter keeps the device's zone, so a time near midnight UTC can land
            // on the previous or next local day.
            return new SimpleDateFormat(JOB_DATE_FORMAT, Locale.getDefault()).format(serverFormat.parse(utcDate));
        } catch (ParseException e) {
            return utcDate;
        }
    }

    /**
     * A job's entry date as text, "MM/dd/yyyy", in the form of the job cards, "01 May 2024". Other
     * text is returned as it is.
     */
    public static String dateFormatter(String date) {
        try {
            // The default parser is lenient, so a month of 13 rolls into January of the next year
            // instead of failing.
            Date parsed = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date);
            return new SimpleDateFormat(JOB_DATE_FORMAT, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A career resource's server time as "May 01, 2024". Other text, as an empty one, is returned
     * as it is.
     */
    public static String carrerResDateFormatter(String date) {
        SimpleDateFormat serverFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The output is printed in the device's zone and language, so the month abbreviation
            // follows the user's locale.
            return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(serverFormat.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Keeps only the time of day (hours and minutes) of a moment, as milliseconds from midnight of
     * 1 January 1970 in the device's zone, so two times can be compared regardless of their dates.
     */
    public static long formatTime(long millis) {
        Calendar moment = Calendar.getInstance();
        moment.setTimeInMillis(millis);

        Calendar timeOfDay = Calendar.getInstance();
        // clear() resets every field to the epoch in the device's zone, and only the hour and
        // minute are copied back, so seconds and milliseconds drop out. With a UTC device zone,
        // 14:35:50 on any day gives 14 × 3,600,000 + 35 × 60,000 = 52,500,000.
        timeOfDay.clear();
        timeOfDay.set(Calendar.HOUR_OF_DAY, moment.get(Calendar.HOUR_OF_DAY));
        timeOfDay.set(Calendar.MINUTE, moment.get(Calendar.MINUTE));
        return timeOfDay.getTimeInMillis();
    }

    /**
     * Worked time of the card as "HH:MM": from clock-in to clock-out, or to now while the shift
     * is running, less the first break once it has ended. A clock-out before the clock-in time is
     * read as the next day. No clock-in gives "00:00".
     */
    public static String totalHoursCalculator(TimeCard timeCard) {
        if (timeCard.getTimeIn() == null || timeCard.getTimeIn().getTime() == null) {
            return "00:00";
        }
        long clockIn = timeCard.getTimeIn().getTime();
        long clockOut = System.currentTimeMillis();
        if (timeCard.getTimeOut() != null && timeCard.getTimeOut().getTime() != null) {
            clockOut = timeCard.getTimeOut().getTime();
        }

        long worked = clockOut - clockIn;
        if (worked < 0) {
            // Example: clocking in at 22:00 and out at 06:00, with both stored on the same date,
            // gives -16 h; adding 24 h makes 8 h.
            worked += TimeUnit.DAYS.toMillis(1);
        }

        if (timeCard.getBreaks() != null && !timeCard.getBreaks().isEmpty()) {
            Break breakItem = timeCard.getBreaks().get(0);
            if (breakItem.getBreakOut() != null && breakItem.getBreakOut().getTime() != null
                    && breakItem.getBreakIn() != null && breakItem.getBreakIn().getTime() != null) {
                // The break counts from getBreakOut to getBreakIn: out at 12:00 and back at 12:30
                // gives 30 minutes, and a break across midnight is wrapped by a day, as the shift
                // is.
                long breakTime = breakItem.getBreakIn().getTime() - breakItem.getBreakOut().getTime();
                if (breakTime < 0) {
                    breakTime += TimeUnit.DAYS.toMillis(1);
                }
                worked -= breakTime;
            }
        }

        // Hours and leftover minutes are truncated, not rounded: in at 09:00, out at 17:30 with a
        // 30-minute break gives "08:00", and 8 h 29 min 59 s prints "08:29".
        long hours = TimeUnit.MILLISECONDS.toHours(worked);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(worked) - TimeUnit.HOURS.toMinutes(hours);
        return String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
    }
}
