/*
 * Static helpers for validating form input, turning server timestamps into display strings,
 * rendering HTML, and grouping strings by first letter. The ISO parsers read the trailing Z as a
 * literal and set UTC themselves. The display formatters use the device default zone, which
 * formatDateTimeToLocal sets explicitly and the others get by default. Most date helpers return an
 * empty string or "Invalid date" on bad input instead of throwing.
 */
package com.lanletia.helpers;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class TextUtils {
    /**
     * Millisecond lengths of time units; getTimeAgo compares differences against the minute and
     * hour values.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60000;
    private static final int HOUR_MILLIS = 3600000;
    private static final int DAY_MILLIS = 86400000;


    public static boolean isValidEmail(String email) {
        String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pat = Pattern.compile(emailRegex);
        return pat.matcher(email).matches();
    }

    public static boolean isValidPassword(String pass) {
        // Needs at least five characters: "abcde" passes and "abcd" fails; null returns false.
        if (pass != null && pass.length() > 4) {
            return true;
        }

        return false;
    }

    /**
     * Returns false only when the text has at least one digit and at least one letter, so "12345"
     * and "abc" give true, "ab12" gives false, and an empty string gives true. Other characters
     * are ignored.
     */
    public static boolean isDigitOrLetter(String mobile) {
        char[] charArray = mobile.toCharArray();

        boolean isDigit = false;
        boolean isLetter = false;

        for (char c : charArray) {
            if (Character.isDigit(c)) {
                isDigit = true;
            }

            if (Character.isLetter(c)) {
                isLetter = true;
            }

            if (isDigit && isLetter) {
                return false;
            }
        }

        return true;
    }

    public static String formatDate(String date) {
        Date jobDate = null;
        // 'Z' is a literal here, not a zone, so the parser zone has to be set to UTC explicitly.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            jobDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string yields an empty string rather than an exception.
            return "";
        }

        // No zone is set on this formatter, so output is in the device default zone; hh with a
        // gives 12-hour time with AM/PM.
        format = new SimpleDateFormat("MM/dd/yy hh:mm a");
        return format.format(jobDate);
    }

    public static String formatDateCloseRequest(String date) {
        Date jobDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            jobDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // Same as formatDate but without the year.
        format = new SimpleDateFormat("MM/dd hh:mm a");
        return format.format(jobDate);
    }

    public static String getTimeAgo(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        long date = calendar.getTime().getTime();

        // Values below 10^12 are taken to be seconds, so 1,700,000,000 becomes 1,700,000,000,000
        // ms.
        if (date < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            date *= 1000;
        }

        long now = System.currentTimeMillis();
        // Future or non-positive times return null, which callers must handle.
        if (date > now || date <= 0) {
            return null;
        }

        final long diff = now - date;
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            // Integer division truncates: a 2.5-minute difference reads "2 minutes ago".
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            // A 90-minute difference gives "1 hours ago", since 5,400,000 / 3,600,000 truncates to
            // 1.
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "yesterday";
        } else {
            // Anything 48 hours old or more shows as a plain date in the default locale.
            String dateText = getDate(date,"MM/dd/yy");

            return dateText;
        }
    }

    private static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);

        return formatter.format(calendar.getTime());
    }

    public static String htmlToString(String htmlString) {
        // This two-argument fromHtml needs API 24; markup is dropped and only the text is kept.
        Spanned spannedString = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);

        return spannedString.toString();
    }

    /**
     * Unlike htmlToString, this guards against null and returns the styled Spanned rather than
     * plain text.
     */
    public static CharSequence parseHtml(String desc) {
        if (desc == null) {
            return "";
        } else {
            return Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    /**
     * TreeMap orders groups by character value, so uppercase letters come before lowercase ones,
     * and "Apple" and "apple" land in separate groups. ["Nursing","CNA","Nurse"] gives {C:[CNA],
     * N:[Nursing, Nurse]}, with input order kept inside each group. An empty string throws at
     * charAt(0).
     */
    public static Map<Character, ArrayList<String>> groupedListByLetter(ArrayList<String> jobs) {
        Map<Character, ArrayList<String>> groupedSkills = new TreeMap<>();
        for (String skill : jobs) {
            if (!groupedSkills.containsKey(skill.charAt(0))) {
                groupedSkills.put(skill.charAt(0), new ArrayList<String>());
                groupedSkills.get(skill.charAt(0)).add(skill);
            } else {
                groupedSkills.get(skill.charAt(0)).add(skill);
            }
        }

        return groupedSkills;
    }

    /**
     * Groups in the same way, but each letter maps to a HashMap of key to flag, whose order is
     * unspecified. A null flag throws when it is unboxed.
     */
    public static Map<Character, HashMap<String, Boolean>> groupedListByLetterAndBoolean(HashMap<String, Boolean> companySelectedState) {
        Map<Character, HashMap<String, Boolean>> companyAssist = new TreeMap<>();
        for (String key : companySelectedState.keySet()) {
            boolean val = companySelectedState.get(key);

            if (!companyAssist.containsKey(key.charAt(0))) {
                companyAssist.put(key.charAt(0), new HashMap<String, Boolean>());
                companyAssist.get(key.charAt(0)).put(key, val);
            } else {
                companyAssist.get(key.charAt(0)).put(key, val);
            }
        }

        return companyAssist;
    }

    /**
     * Returns an empty string when the input fails to parse.
     */
    public static String formatDateTimeToLocal(String utcDate) {
        DateFormat isoFormat;
        DateFormat displayFormat;
        String displayDate = "";

        Log.d("TIME_ZONE", TimeZone.getDefault().toString());

        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        displayFormat = new SimpleDateFormat("MM/dd/yy hh:mm a");
        displayFormat.setTimeZone(TimeZone.getDefault());

        try {
            Date date = isoFormat.parse(utcDate);
            // Change the format
            displayDate = displayFormat.format(date);

            System.out.println("UTC DATE = " + utcDate + " // TIME ZONE DATE = " + displayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return displayDate;
    }

    public static String formatNumberWithCommas(long number) {
        // 1234567 becomes "1,234,567", using the grouping separator of the default locale.
        DecimalFormat myFormatter = new DecimalFormat("#,###");

        return myFormatter.format(number);
    }

    public static boolean isEmpty(Editable editable) {
        // Whitespace-only text counts as not empty.
        if (editable == null || editable.length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Any failure, including a bad pattern or null input, yields "Invalid date". parse(String)
     * need not consume the whole input, so trailing text after a valid date is ignored.
     */
    public static String convertDate(String inputDateString, String inputPattern, String outputPattern, Locale dateFormatLocale) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, dateFormatLocale);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, dateFormatLocale);
            Date date = inputFormat.parse(inputDateString);
            if (date != null) {
                return outputFormat.format(date);
            }

            return "Invalid date";
        } catch (Exception e) {
        }

        return "Invalid date";
    }

    /**
     * Parses and formats with the device default locale.
     */
    public static String convertDate(String inputDateString, String inputPattern, String outputPattern) {
        return convertDate(
            inputDateString,
            inputPattern,
            outputPattern,
            Locale.getDefault()
        );
    }

    /**
     * Uses java.time patterns and the system default zone; an invalid pattern throws
     * IllegalArgumentException, which is not caught here.
     */
    public static String getCurrentDateTime(String format) {
        String pattern = format;

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);

        // Get the current date and time in the default system time zone
        ZonedDateTime currentDateTime = ZonedDateTime.now();

        // Format the current date and time
        return currentDateTime.format(formatter);
    }
}
