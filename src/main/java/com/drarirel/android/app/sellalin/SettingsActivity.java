/*
 * Lets the user change the theme and turn on Spanish-language questions. Tapping the theme row
 * goes to ScreenClickListener. The language switch starts from the "SPANISH_LANG_KEY" preference,
 * default false, and reports changes to LangCheckedListener. Tapping its surrounding row goes to
 * ResultClickListener, which receives the switch itself. The theme label shows AppCompat's current
 * default night mode.
 */
package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import insets.InsetsListener;
import kotlin.NoWhenBranchMatchedException;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.sellalin.ui.LangCheckedListener;

import app.internal.coroutines.ActionDispatcher;

import app.sellalin.ui.ScreenClickListener;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.sellalin.ui.ResultClickListener;
import app.sellalin.ui.ThemeMode;

import androidx.core.view.ViewCompat;

import back.BackCallbacks;

public final class SettingsActivity extends AppCompatActivity {
    /**
     * Holds the theme label; assigned in onCreate.
     */
    public TextView themeModeView;
    public static final int DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.settings_toolbar);
        toolbar.setTitle(this.getString(R.string.settings_title));
        setSupportActionBar(toolbar);
        ActionBar appBar = this.getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true);
        }

        BackCallbacks.add(this.getOnBackPressedDispatcher(), this, new ActionDispatcher(11, this));
        View view = this.findViewById(R.id.theme_view);
        view.setOnClickListener(new ScreenClickListener(4, this));
        view = this.findViewById(R.id.spanish_questions_switch);
        SwitchCompat languageSwitch = (SwitchCompat)view;
        SharedPreferences preferences = PreferencesHelper.getPreferences(this);

        // The stored value is set before the change listener is attached, so this initial
        // setChecked does not reach the listener.
        languageSwitch.setChecked(preferences.getBoolean("SPANISH_LANG_KEY", false));
        languageSwitch.setOnCheckedChangeListener(new LangCheckedListener(this, 1));
        view = this.findViewById(R.id.lang_switch_container);
        // The whole container row is clickable, and its listener gets the switch so it can act on
        // it.
        view.setOnClickListener(new ResultClickListener(languageSwitch, this, 1));
        view = this.findViewById(R.id.theme_mode);
        TextView themeText = this.themeModeView = (TextView)view;
        // getDefaultNightMode is the process-wide AppCompat setting, not this activity's own
        // override.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        String themeName;
        // MODE_NIGHT_NO shows as LIGHT, MODE_NIGHT_YES as DARK and every other value, unset too, as
        // SYSTEM. The ordinal cases below assume ThemeMode declares LIGHT, DARK, SYSTEM in that
        // order, and reordering it would mislabel the theme.
        switch ((nightMode != AppCompatDelegate.MODE_NIGHT_NO ? nightMode != AppCompatDelegate.MODE_NIGHT_YES ? ThemeMode.SYSTEM : ThemeMode.DARK : ThemeMode.LIGHT).ordinal()) {
            case 0:
                themeName = this.getString(R.string.theme_light);
                break;
            case 1:
                themeName = this.getString(R.string.theme_dark);
                break;
            case 2:
                themeName = this.getString(R.string.theme_system);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        themeText.setText(themeName);
        ViewGroup rootView = (ViewGroup)this.findViewById(R.id.rootView);
        InsetsListener insetsListener = new InsetsListener(17, this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.getOnBackPressedDispatcher().onBackPressed();
        }

        return true;
    }

    static {

        DEFAULT_VALUE = 0;
    }
}
