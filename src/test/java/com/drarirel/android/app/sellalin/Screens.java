/*
 * Walks the app's activities in the order a user opens them under Robolectric: main starts the
 * manifest's launcher through StartApp.launch. next takes the intent recorded as started by the
 * previous activity, checks the class it targets and builds that activity with the same intent.
 * Each next call first idles the main looper, so starts posted there are recorded.
 */
package com.drarirel.android.app.sellalin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: follows the screens as a user opens them, from the launcher on. */
final class Screens {

    private Screens() {
    }

    /** The launcher activity, started from the manifest. */
    static MainActivity main() throws Exception {
        return (MainActivity) StartApp.launch();
    }

    /** Starts the activity that {@code from} asked for last, with the intent it sent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
