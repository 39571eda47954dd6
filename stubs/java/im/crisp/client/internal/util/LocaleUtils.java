// Stand-in for the Crisp chat SDK's locale helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.List;

/** The app's name and the device's languages. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The device's languages in order of preference: language codes ("en") or full tags ("en-US"). */
    public static List<String> getLanguages(boolean shortCodes) {
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        List<String> languages = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) {
            languages.add(shortCodes ? locales.get(i).getLanguage() : locales.get(i).toLanguageTag());
        }
        return languages;
    }
}
