/*
 * Static helpers for the screens, most of them building dialogs or turning dates, times and
 * distances into text. The only shared state is progressDialog: showProgressDialog always closes
 * the earlier one first, so at most one is tracked, and hideProgressDialog can be called any
 * number of times. The alert, list and contact dialogs are all assembled through
 * AlertDialog.Builder, which MaterialAlertDialogBuilder extends. The date helpers all route
 * through format, parse and convertTime.
 */
package com.lanletia.helpers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.VideoActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: the one progress dialog, alert dialogs, the city and state
 * pick lists, the contact permission prompt, date and time texts, distances, the device id and
 * the video player.
 */
public class Commons {
    /**
     * The exact international mile, in metres.
     */
    private static final float METERS_PER_MILE = 1609.344f;

    /**
     * The progress dialog on screen, if any; showProgressDialog replaces it and
     * hideProgressDialog closes it.
     */
    private static ProgressDialog progressDialog;

    /**
     * Receives the place found for an address, or null when none was found.
     */
    public interface OnGetLatLngListener {
        void onGetLatLng(LatLng latLng);
    }

    public static void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        // The dialog needs a context with a window, such as an Activity; because it cannot be
        // cancelled, the back button leaves it up until hideProgressDialog runs.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the old context is no longer held.
        progressDialog = null;
    }

    /**
     * Shows a Material alert that only its buttons close. onOk runs after OK; with okOnly false
     * there is also a Cancel button, which just closes it.
     */
    public static void displayMaterialAlertDialog(Context context, String title, String message, boolean okOnly, Runnable onOk) {
        // One helper serves both styles because MaterialAlertDialogBuilder is an
        // AlertDialog.Builder.
        showAlert(new MaterialAlertDialogBuilder(context), title, message, okOnly, onOk);
    }

    /**
     * As displayMaterialAlertDialog, in the plain AlertDialog style.
     */
    public static void displayAlertDialog(Context context, String title, String message, boolean okOnly, Runnable onOk) {
        showAlert(new AlertDialog.Builder(context), title, message, okOnly, onOk);
    }

    private static void showAlert(AlertDialog.Builder builder, String title, String message, boolean okOnly, Runnable onOk) {
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Dismissing before onOk lets onOk open another dialog or close the screen;
                    // onOk must not be null.
                    dialog.dismiss();
                    onOk.run();
                });
        if (!okOnly) {
            // Cancel only dismisses; with okOnly true no other button exists, and
            // setCancelable(false) stops the back button and outside taps from closing the dialog.
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    public static Dialog getCityDialog(Context context, List<String> cities, SortCityStateSearchListener listener, View.OnClickListener onClose) {
        return getSearchListDialog(context, context.getString(R.string.dialog_select_city), cities, listener, onClose);
    }

    public static Dialog getStateDialog(Context context, List<String> states, SortCityStateSearchListener listener, View.OnClickListener onClose) {
        return getSearchListDialog(context, context.getString(R.string.dialog_select_state), states, listener, onClose);
    }

    /**
     * A list with a search field above it that narrows the list as the user types. Tapping a
     * value reports it with its position in the full list and closes the dialog; the Close button
     * runs onClose.
     */
    private static Dialog getSearchListDialog(Context context, String title, List<String> values, SortCityStateSearchListener listener, View.OnClickListener onClose) {
        // Filtering replaces the list the adapter shows but leaves values itself whole, so values
        // still gives positions in the full list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, values);

        EditText etSearch = new EditText(context);
        etSearch.setHint(R.string.dialog_search_hint);
        etSearch.setSingleLine(true);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs off the main thread and updates the list when it is done;
                // ArrayAdapter keeps values whose text or any word starts with the typed text,
                // ignoring case.
                adapter.getFilter().filter(s);
            }
        });

        ListView listView = new ListView(context);
        listView.setAdapter(adapter);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of side padding, converted with BasicUtils' current display metrics.
        int padding = BasicUtils.convertDpToPixel(16);
        layout.setPadding(padding, 0, padding, 0);
        layout.addView(etSearch);
        layout.addView(listView);

        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(R.string.dialog_close, null)
                .create();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            String value = adapter.getItem(position);
            // Positions refer to the filtered list, so the value is looked up in the full one:
            // with values A, B, C filtered down to C, tapping row 0 reports index 2 and C. A value
            // that appears twice always reports its first index.
            listener.onCityStateSelected(values.indexOf(value), value);
            dialog.dismiss();
        });
        // getButton returns null before show, so the Close handler is set here; it replaces the
        // default handler and does not dismiss, leaving that to onClose.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(onClose));
        return dialog;
    }

    /**
     * Asks to save the office's text number in the contacts. The buttons run onAllow and onNotNow
     * and leave closing the dialog to them.
     */
    public static Dialog getContactPermissionDialog(Context context, String twilioNumber, View.OnClickListener onAllow, View.OnClickListener onNotNow) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.contact_permission_title)
                .setMessage(context.getString(R.string.contact_permission_message, twilioNumber, context.getString(R.string.app_name)))
                .setCancelable(false)
                .setPositiveButton(R.string.contact_permission_allow, null)
                .setNegativeButton(R.string.contact_permission_not_now, null)
                .create();
        // The buttons exist only once the dialog is shown, so the handlers are set here and
        // replace the default ones that close the dialog.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onAllow);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(onNotNow);
        });
        return dialog;
    }

    /**
     * Opens the video player on the video's web page.
     */
    public static void showVideoPlayer(Context context, String videoUrl, String title) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VideoActivity.VIDEO_URL, videoUrl);
        intent.putExtra(VideoActivity.VIDEO_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Plays the bounce animation on the view to draw attention to it.
     */
    public static void toggleBounceAnimation(View view, Context context) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // The custom interpolator replaces whatever interpolator the bounce resource sets.
        bounceAnimation.setInterpolator(new MyBounceInterpolator(0.1, 20));
        view.startAnimation(bounceAnimation);
    }

    /**
     * Looks the address up off the main thread and hands the place to the listener on the main
     * thread (Android 13 and later geocode asynchronously themselves).
     */
    public static void getLatLngFromAddress(Context context, String address, OnGetLatLngListener listener) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks for at most one match; on API 33 the result comes to a listener that may run
            // off the main thread, hence the post.
            geocoder.getFromLocationName(address, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    mainHandler.post(() -> listener.onGetLatLng(firstLatLng(addresses)));
                }

                @Override
                public void onError(String errorMessage) {
                    // A geocoding error reaches the listener as null, the same as no match.
                    mainHandler.post(() -> listener.onGetLatLng(null));
                }
            });
        } else {
            // Before API 33 the lookup blocks, so it runs on a new thread; an IOException, such as
            // a missing network or geocoding service, ends in null.
            new Thread(() -> {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocationName(address, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                LatLng latLng = firstLatLng(addresses);
                mainHandler.post(() -> listener.onGetLatLng(latLng));
            }).start();
        }
    }

    private static LatLng firstLatLng(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        // Only the first address is used, and both branches ask for just one.
        return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
    }

    /**
     * A distance in metres as miles with one decimal, e.g. "2.5 mi".
     */
    public static String distanceDisplay(float meters) {
        // Locale.US keeps a dot as the decimal mark: 4023.36 m gives "2.5 mi", and 80 m gives "0.0
        // mi".
        return String.format(Locale.US, "%.1f mi", meters / METERS_PER_MILE);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // SuppressLint silences the lint warning on hardware identifiers; the value comes straight
        // from Settings.Secure.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The file extension of a link ("pdf"), or "" when it has none.
     */
    public static String getExtension(String url) {
        // The query and fragment are dropped first, so a link ending in "doc.pdf?v=2" gives "pdf".
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    public static boolean isValidEmail(String email) {
        return BasicUtils.isValidEmail(email);
    }

    /**
     * True once the admin token's expiry (preference token_expire_at, epoch milliseconds) has
     * passed, or when none is stored.
     */
    public static boolean isTokenExpired() {
        Long tokenExpiry = PreferenceHelper.getInstance(AppController.getInstance()).getLong("token_expire_at");
        // The comparison is strictly later, so at the exact expiry millisecond the token still
        // counts as valid.
        return new Date().getTime() > tokenExpiry;
    }

    /**
     * The short name of the zone at that moment, e.g. "PST" or "PDT" for America/Los_Angeles.
     */
    public static String getTimeZoneName(long timestampInMilliseconds, String timezone) {
        // An unknown zone id falls back to GMT, so a misspelt id gives a GMT name instead of an
        // error.
        TimeZone timeZone = TimeZone.getTimeZone(timezone);
        // Daylight time is checked at the given moment, not now, so a winter timestamp shows the
        // standard name even when read in summer.
        boolean daylight = timeZone.inDaylightTime(new Date(timestampInMilliseconds));
        return timeZone.getDisplayName(daylight, TimeZone.SHORT, Locale.getDefault());
    }

    // Dates and times. The dates a MaterialDatePicker selection stands for are UTC midnights, so
    // they are written and read in UTC; the others are in the device's zone.

    public static String millisToDate(long millis) {
        return millisToDateDDMMYYYY(millis);
    }

    public static String millisToDateDDMMYYYY(long millis) {
        return format("dd/MM/yyyy", millis, TimeZone.getDefault());
    }

    public static String millisToDateYYYYMMDD(long millis) {
        return format("yyyy-MM-dd", millis, TimeZone.getDefault());
    }

    public static String millisToDateDDMMYY(long selection) {
        // The zone is UTC on purpose: in a zone west of UTC, a picker selection for the 1st of a
        // month would show the last day of the previous month if formatted in local time.
        return format("dd/MM/yy", selection, TimeZone.getTimeZone("UTC"));
    }

    public static String millisToDateMMDDYYYY(long selection) {
        return format("MM/dd/yyyy", selection, TimeZone.getTimeZone("UTC"));
    }

    public static String millisToFullDateTime(long millis) {
        // hh with a gives a 12-hour time, and the AM/PM marker follows the device's language.
        return format("dd/MM/yyyy hh:mm a", millis, TimeZone.getDefault());
    }

    public static String millisToFullDateTimeWithSec(long millis) {
        return format("dd/MM/yyyy hh:mm:ss a", millis, TimeZone.getDefault());
    }

    /**
     * The time of day, "09:30 AM", without a zone name.
     */
    public static String millisToTimeAmPmNoTimeZone(long millis) {
        return format("hh:mm a", millis, TimeZone.getDefault());
    }

    /**
     * "dd/MM/yyyy H:mm" text (a date of millisToDate and a 24-hour time) in milliseconds; text of
     * another form gives 0.
     */
    public static long dateTimeToMillisDDMMYYYYHMM(String dateTime) {
        // Accepts "9:05" as well as "09:05" for the time, and uses the device's zone, matching the
        // dates written by millisToDate.
        return parse("dd/MM/yyyy H:mm", dateTime, TimeZone.getDefault());
    }

    /**
     * A picker date written as "dd/MM/yy" back to its UTC midnight; text of another form gives 0.
     */
    public static long dateToMillisDDMMYY(String date) {
        // "31/02/24" fails under strict parsing and gives 0; a two-digit year is placed within 80
        // years before and 20 years after the present.
        return parse("dd/MM/yy", date, TimeZone.getTimeZone("UTC"));
    }

    /**
     * "17:30" as "05:30 PM"; text of another form is returned as it is.
     */
    public static String time24HrsTo12HrsFormatter(String time) {
        // For example, "00:15" becomes "12:15 AM".
        return convertTime(time, "HH:mm", "hh:mm a");
    }

    /**
     * "05:30 PM" (AM/PM in the device's language) as "17:30"; text of another form is returned as
     * it is.
     */
    public static String time12HrsTo24HrsFormatter(String time) {
        return convertTime(time, "hh:mm a", "HH:mm");
    }

    private static String format(String pattern, long millis, TimeZone timeZone) {
        // The default locale decides the digits and the AM/PM text; a new formatter is built on
        // each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date(millis));
    }

    private static long parse(String pattern, String text, TimeZone timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        // Non-lenient, so an impossible day or month throws a ParseException and gives 0 instead
        // of rolling over.
        dateFormat.setLenient(false);
        try {
            return dateFormat.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String convertTime(String time, String fromPattern, String toPattern) {
        try {
            // No zone is set, but both formatters use the device's zone, so the time of day comes
            // back unchanged; parsing stays lenient, so "25:00" becomes "01:00 AM".
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return time;
        }
    }
}
