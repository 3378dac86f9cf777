/*
 * Test helpers: start activities as the app starts them, tap views and dialog buttons, follow the
 * started Intents and read what is shown.
 */
package com.dalvatro.handcricketnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Static helpers that the test classes inherit; each acts on the current Robolectric application
 * and its main looper.
 */
abstract class Screens {
    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity to resumed and visible, so views exist and any dialog shown
        // during start-up is open when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        // Runs main-looper tasks due within the next second of simulated time, so work posted or
        // briefly delayed by a tap finishes before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each tap is followed by idle() so its effects are in place before the caller reads the
        // screen.
        idle();
    }

    static void back(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    /** The most recently shown dialog that is still open, or null. */
    static AlertDialog dialog() {
        AlertDialog open = null;
        // Dialogs are listed in the order shown, so the last open one wins when a dialog is shown
        // from another's button. Every shown dialog must be an AlertDialog for the cast to
        // succeed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                open = (AlertDialog) dialog;
            }
        }
        return open;
    }

    static String title(AlertDialog dialog) {
        // alertTitle is the support AlertDialog's title view.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A dialog must be open. Only the positive and negative buttons are searched, with an exact
     * text match, so a neutral button is never pressed.
     */
    static void press(String button) {
        AlertDialog dialog = dialog();
        for (int which : new int[] {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE}) {
            if (button.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("No button " + button + " on " + title(dialog));
    }

    static Intent next(Activity activity) {
        // Each call consumes one started Intent, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Consumes the next started Intent, checks its target class, and starts it with that same
     * Intent so its extras carry over.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = next(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return start(type, started);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The numbers in a text, such as 12 and 1 in "Your Score: 12/1". */
    static int[] numbers(Activity activity, int id) {
        // Splits on runs of non-digits and drops the empty leading piece: "Your Score: 12/1" gives
        // "", "12" and "1", which become [12, 1]. Signs are lost.
        return Arrays.stream(text(activity, id).split("\\D+")).filter(s -> !s.isEmpty())
                .mapToInt(Integer::parseInt).toArray();
    }

    /** The number 1-6 an image view shows, 0 when it shows none. */
    static int number(Activity activity, int id) {
        // The resource id the drawable was loaded from is matched against ha1 to ha6; any other
        // image, or none of them, gives 0.
        int shown = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        int[] numbers = {R.mipmap.ha1, R.mipmap.ha2, R.mipmap.ha3, R.mipmap.ha4, R.mipmap.ha5, R.mipmap.ha6};
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == shown) {
                return i + 1;
            }
        }
        return 0;
    }
}
