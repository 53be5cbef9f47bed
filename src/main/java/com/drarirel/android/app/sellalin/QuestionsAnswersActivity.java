/*
 * Lists questions and answers in a RecyclerView, with a toolbar spinner selecting the topic. The
 * spinner is filled from the choices array resource and reports selections to
 * QuestionsSpinnerListener, which gets this activity and can reach the public recyclerView. The
 * first selection comes from the "topicKey" intent extra, defaulting to 0. Up and system Back both
 * go through the back dispatcher.
 */
package com.drarirel.android.app.sellalin;

import insets.InsetsListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.internal.coroutines.ActionDispatcher;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import app.sellalin.ui.QuestionsSpinnerListener;

import androidx.core.view.ViewCompat;

import back.BackCallbacks;

public final class QuestionsAnswersActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public static final int DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_questions_answers);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.questions_answers_toolbar);
        // An empty title keeps toolbar text from showing beside the spinner.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar appBar = this.getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true);
        }

        BackCallbacks.add(this.getOnBackPressedDispatcher(), this, new ActionDispatcher(10, this));
        // The layout manager is set before the spinner is configured, so the list can lay out
        // whatever the selection listener supplies.
        View view = this.findViewById(R.id.qa_recycler_view);

        (this.recyclerView = (RecyclerView)view).setLayoutManager(new LinearLayoutManager(this));
        Spinner spinner = (Spinner)this.findViewById(R.id.questions_answers_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.choices, R.layout.choices_dropdown);

        // The closed spinner uses choices_dropdown while open rows use the platform dropdown
        // layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new QuestionsSpinnerListener(1, this));
        // The listener is attached before this selection is made, and topicKey is read as a
        // position in the choices array.
        spinner.setSelection(this.getIntent().getIntExtra("topicKey", DEFAULT_VALUE));
        ViewGroup rootView = (ViewGroup)this.findViewById(R.id.rootView);
        InsetsListener insetsListener = new InsetsListener(16, this);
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
