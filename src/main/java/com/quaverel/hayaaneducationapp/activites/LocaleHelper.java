package com.quaverel.hayaaneducationapp.activites;

import android.content.Context;
import android.content.res.Configuration;

import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.Locale;

/**
 * Gives a screen a context whose resources use the app language stored in the session.
 */
public class LocaleHelper {

    public static Context onAttach(Context base) {
        Locale locale = new Locale(new SessionManager(base).getLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
