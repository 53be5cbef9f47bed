package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public final class SellaLinApplication extends Application {

    //-----------------------------------------------------------------------------------------------
    //  Override Functions
    //-----------------------------------------------------------------------------------------------

    @Override
    public final void onCreate() {
        super.onCreate();
        // Night mode is set once at process start, before any activity is created. With no
        // saved choice the app follows the system setting.
        AppCompatDelegate.setDefaultNightMode(PreferencesHelper.getPreferences(this).getInt("NEW_DARK_MODE_KEY", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
    }
}
