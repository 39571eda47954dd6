// Stand-in for com.yariksoffice:lingver, which no registry reachable here serves.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Sets the app's language: the default locale and the context's resource configuration. */
public class Lingver {
    private static Lingver instance;

    private Lingver() {
    }

    /** Applies the default language to the application at once. */
    public static Lingver init(Application application, String defaultLanguage) {
        instance = new Lingver();
        // Always applies the given language and stores nothing, unlike Lingver, which keeps the
        // chosen language and prefers it over the default at later starts.
        instance.setLocale(application, defaultLanguage);
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
