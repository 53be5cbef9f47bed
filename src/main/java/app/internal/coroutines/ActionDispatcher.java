/*
 * Packs many unrelated one-argument callbacks into one Function1: the constructor stores a kind
 * and a payload, and invoke switches on kind, casts the payload and argument to that branch's
 * types and returns the branch's value, which is Unit unless the branch sets another. Kinds 3 to
 * 11 close an activity on back press, 12 renders a collection element, 14 trims set-valued
 * preferences and writes a count, and unknown kinds format an indexed entry. Both fields are
 * final, so an instance always runs the same branch.
 */
package app.internal.coroutines;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.drarirel.android.app.sellalin.AboutActivity;
import com.drarirel.android.app.sellalin.ExamActivity;
import com.drarirel.android.app.sellalin.ExamResultsActivity;
import com.drarirel.android.app.sellalin.MixedPracticeActivity;
import com.drarirel.android.app.sellalin.MixedPracticeLobbyActivity;
import com.drarirel.android.app.sellalin.PracticeModeActivity;
import com.drarirel.android.app.sellalin.PreExamActivity;
import com.drarirel.android.app.sellalin.QuestionsAnswersActivity;
import com.drarirel.android.app.sellalin.R;
import com.drarirel.android.app.sellalin.SettingsActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 14 have their own cases and any other value falls to the
     * default formatting branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; each branch casts it to its own type, so a kind paired
     * with a payload of another type fails with ClassCastException.
     */
    public final Object payload;

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object returnValue = Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Stores the argument into the payload's field g; the getClass call only serves to
                // throw NullPointerException when the argument is null.
                s_2 receiver = (s_2) payload;
                n2.c_2 value = (n2.c_2) argument;
                value.getClass();
                receiver.g = value;
                break;
            case 1:
                g8.i0_2 provider = (g8.i0_2) payload;
                z0.b_2 corruption = (z0.b_2) argument;
                corruption.getClass();
                String message = "CorruptionException in session data DataStore";
                // Logs the corruption at warning level under the FirebaseSessions tag and returns
                // a new g8.h0_2 built from provider.a.a(null) in place of the unreadable data.
                Log.w("FirebaseSessions", message, corruption);
                returnValue = new g8.h0_2(provider.a.a(null), null, null);
                break;
            case 2:
                c.r_2 commandEntry = (c.r_2) payload;
                argument.getClass();
                // The argument is only null-checked; the result comes entirely from the payload's
                // a().
                returnValue = commandEntry.a();
                break;
            case 3:
                // Cases 3 to 11 share one shape: the argument is the back-press callback, only
                // null-checked, and the payload activity is finished with left_in/right_out set as
                // its exit transition, which must be called after finish to apply to that exit.
                AboutActivity aboutActivity = (AboutActivity) payload;
                OnBackPressedCallback aboutCallback = (OnBackPressedCallback) argument;
                int aboutDefault = AboutActivity.DEFAULT_VALUE;
                aboutCallback.getClass();
                aboutActivity.finish();
                aboutActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 4:
                ExamActivity examActivity = (ExamActivity) payload;
                OnBackPressedCallback examCallback = (OnBackPressedCallback) argument;
                int examDefault = ExamActivity.DEFAULT_INDEX;
                examCallback.getClass();
                // Cancels the countdown before finishing so its ticks don't keep firing against a
                // closed activity; clearing the field leaves later code seeing no timer.
                CountDownTimer examTimer = examActivity.examTimer;
                if (examTimer != null) {
                    examTimer.cancel();
                }
                examActivity.examTimer = null;
                examActivity.finish();
                examActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 5:
                ExamResultsActivity examResultsActivity = (ExamResultsActivity) payload;
                OnBackPressedCallback resultsCallback = (OnBackPressedCallback) argument;
                int resultsDefault = ExamResultsActivity.DEFAULT_VALUE;
                resultsCallback.getClass();
                examResultsActivity.finish();
                examResultsActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 6:
                MixedPracticeActivity mixedPracticeActivity = (MixedPracticeActivity) payload;
                OnBackPressedCallback mixedCallback = (OnBackPressedCallback) argument;
                int mixedDefault = MixedPracticeActivity.DEFAULT_TOPIC_ID;
                mixedCallback.getClass();
                mixedPracticeActivity.finish();
                mixedPracticeActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 7:
                MixedPracticeLobbyActivity mixedPracticeLobbyActivity = (MixedPracticeLobbyActivity) payload;
                OnBackPressedCallback lobbyCallback = (OnBackPressedCallback) argument;
                int lobbyDefault = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                lobbyCallback.getClass();
                mixedPracticeLobbyActivity.finish();
                mixedPracticeLobbyActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 8:
                PracticeModeActivity practiceModeActivity = (PracticeModeActivity) payload;
                OnBackPressedCallback practiceCallback = (OnBackPressedCallback) argument;
                int practiceDefault = PracticeModeActivity.DEFAULT_TOPIC;
                practiceCallback.getClass();
                practiceModeActivity.finish();
                practiceModeActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 9:
                PreExamActivity preExamActivity = (PreExamActivity) payload;
                OnBackPressedCallback preExamCallback = (OnBackPressedCallback) argument;
                int preExamDefault = PreExamActivity.DEFAULT_VALUE;
                preExamCallback.getClass();
                preExamActivity.finish();
                preExamActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 10:
                QuestionsAnswersActivity questionsAnswersActivity = (QuestionsAnswersActivity) payload;
                OnBackPressedCallback answersCallback = (OnBackPressedCallback) argument;
                int answersDefault = QuestionsAnswersActivity.DEFAULT_VALUE;
                answersCallback.getClass();
                questionsAnswersActivity.finish();
                questionsAnswersActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 11:
                SettingsActivity settingsActivity = (SettingsActivity) payload;
                OnBackPressedCallback settingsCallback = (OnBackPressedCallback) argument;
                int settingsDefault = SettingsActivity.DEFAULT_VALUE;
                settingsCallback.getClass();
                settingsActivity.finish();
                settingsActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 12:
                // Identity check, not equals: an element that is the collection itself prints as a
                // marker instead of recursing into its own toString, and other elements, null
                // included, go through String.valueOf.
                if (argument == ((AbstractCollection) payload)) {
                    return "(this Collection)";
                }
                returnValue = String.valueOf(argument);
                break;
            case 13:
                t9.c_2 handle = (t9.c_2) payload;
                Throwable cause = (Throwable) argument;
                // The Throwable is ignored; the payload's d is called with null whatever the
                // cause.
                handle.d(null);
                break;
            case 14:
                x7.h_2 owner = (x7.h_2) payload;
                d1.b_2 preferences = (d1.b_2) argument;
                d1.e_2 constantUnit = x7.h_2.c;
                Map storeChannel = preferences.a();
                Map mutablePreferences = preferences.a;
                long count = 0L;
                // Keep only the current entry in each set-valued preference and count the kept ones.
                for (Map.Entry entry : (Set<Map.Entry>) storeChannel.entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    d1.e_2 preferencesKey = (d1.e_2) entry.getKey();
                    Set keySet = (Set) entry.getValue();
                    // Recomputed from the clock on each pass; a set keeps a member only when it
                    // holds this exact string.
                    String formatted = owner.d(System.currentTimeMillis());
                    if (keySet.contains(formatted)) {
                        Object[] elements = {formatted};
                        HashSet single = new HashSet<>(1);
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        if (!single.add(element)) {
                            a7.t_2.s(element, "duplicate element: ");
                            return null;
                        }
                        // Replaces the stored set with a read-only one-element set, e.g. {a, b,
                        // cur} becomes {cur} and count rises by one.
                        preferences.c(preferencesKey, Collections.unmodifiableSet(single));
                        count += 1L;
                    } else {
                        preferencesKey.getClass();
                        // A set without the current string is removed entirely rather than
                        // emptied.
                        preferences.b();
                        mutablePreferences.remove(preferencesKey);
                    }
                }
                // The static key x7.h_2.c holds the kept count: with two set entries of which one
                // holds the current string, one is trimmed, one removed and 1 written; with none
                // kept the key is deleted instead of storing 0.
                if (count == 0L) {
                    constantUnit.getClass();
                    preferences.b();
                    mutablePreferences.remove(constantUnit);
                } else {
                    preferences.c(constantUnit, count);
                }
                // This branch returns null rather than Unit.
                returnValue = null;
                break;
            default:
                z9.m_2 holder = (z9.m_2) payload;
                // The argument must be a non-null Integer inside holder.e's bounds; otherwise
                // unboxing or the array read throws.
                int index = (Integer) argument;
                String separator = ": ";
                // Joins two parts with ": ", e.g. index 2 gives holder.e[2] followed by the b() of
                // holder.j(2).
                returnValue = holder.e[index] + separator + holder.j(index).b();
                break;
        }
        return returnValue;
    }

    /**
     * General constructor; the caller must pair i with a payload of the type that case casts to.
     */
    public ActionDispatcher(final int i, final Object t) {
        super();
        this.kind = i;
        this.payload = t;
    }

    /**
     * Shortcut for kind 13; the second argument is not stored.
     */
    public ActionDispatcher(final t9.c_2 target, final t9.b_2 ignored) {
        super();
        this.kind = 13;
        this.payload = target;
    }
}
