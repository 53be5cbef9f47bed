/*
 * Checks the first screen reached through StartApp.launch. It must be MainActivity, its topic
 * spinner must hold 8 topics with the first one selected, and with empty preferences the summary
 * must show zero attempts, 0%, zero practice answers and a study time containing 00.
 */
package com.drarirel.android.app.sellalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromManifestWithTopicSpinnerAndSummary() throws Exception {
        Activity activity = StartApp.launch();
        assertTrue(activity instanceof MainActivity);
        Spinner spinner = activity.findViewById(R.id.main_screen_spinner);
        assertEquals(8, spinner.getCount());
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("0", ((TextView) activity.findViewById(R.id.summary_number_of_attempts)).getText().toString());
        assertEquals("0%", ((TextView) activity.findViewById(R.id.summary_number_of_attempts_pct)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.summary_practice_answered)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.summary_practice_answered_correctly)).getText().toString());
        // Only "00" is required here; the exact study-time format is asserted in MainScreenTest.
        assertTrue(((TextView) activity.findViewById(R.id.summary_total_study_time)).getText().toString().contains("00"));
    }
}
