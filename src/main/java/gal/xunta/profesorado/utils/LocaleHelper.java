package gal.xunta.profesorado.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;

import java.util.Locale;

/**
 * Keeps the app language chosen in settings ("gl" or "es", Galician by default) and applies it to
 * a context.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    private static final String DEFAULT_LANGUAGE = "gl";

    /**
     * The saved choice, or Galician when there is none. A null context falls back to the
     * application's.
     */
    public static String getLanguage(Context context) {
        if (context == null)
            context = AppApplication.getContext();
        if (context == null)
            return DEFAULT_LANGUAGE;
        return preferences(context).getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Saves the choice and returns a context configured with it.
     */
    public static Context setLocale(Context context, String language) {
        preferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
