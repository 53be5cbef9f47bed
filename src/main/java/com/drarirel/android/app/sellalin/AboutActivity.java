/*
 * Shows the about screen: it inflates its layout, installs a toolbar with an up arrow and title,
 * and sends both the up arrow and the system back action to finish(). Two buttons share the
 * AboutLinkListener class, told apart by the index passed with the activity, and the root view
 * receives an inset listener.
 */
package com.drarirel.android.app.sellalin;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import insets.InsetsListener;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import app.sellalin.ui.AboutLinkListener;

import back.BackCallbacks;

public final class AboutActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    //-----------------------------------------------------------------------------------------------
    //  Override Functions
    //-----------------------------------------------------------------------------------------------

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        final Toolbar toolbar = findViewById(R.id.about_toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(this.getString(R.string.about_title));
        }

        // Registered through BackCallbacks on this activity's dispatcher, so a back press simply
        // closes the screen.
        BackCallbacks.add(getOnBackPressedDispatcher(), this, callback -> {
            finish();
            return Unit.INSTANCE;
        });

        final MaterialButton rateButton = findViewById(R.id.rate_us_button);
        // Index 0 here and index 1 below select which behaviour the shared listener class applies
        // for each button.
        rateButton.setOnClickListener(new AboutLinkListener(this, 0));

        final MaterialButton ppButton = findViewById(R.id.pp_button);
        ppButton.setOnClickListener(new AboutLinkListener(this, 1));

        final ViewGroup root = findViewById(R.id.rootView);
        final InsetsListener listenerInsets = new InsetsListener(8, this);
        ViewCompat.setOnApplyWindowInsetsListener(root, listenerInsets);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The up arrow is forwarded to the back dispatcher rather than finishing here, so it
        // reaches the same callback registered in onCreate and both paths close the screen the
        // same way.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
