/*
 * The app's start under Robolectric: launches the manifest's launcher activity, then performs the
 * taps listed in the system property "taps" (comma separated: a dialog button's text, a view's id
 * name, or "back"), following each started activity, and prints after each step what is shown.
 */
package com.dalvatro.handcricketnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the whole app in a single test from the system property taps, e.g.
 * -Dtaps=button,button2,Odd.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends Screens {
    /**
     * The screen being driven; it is replaced each time a step starts another screen.
     */
    private Activity activity;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        // The default "" splits into one empty token, which the next check skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            tap(tap.trim());
            idle();
            // Only the first Intent started by a tap is followed.
            Intent next = next(activity);
            if (next != null) {
                open(next);
            }
            show(tap);
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = start(type, intent);
    }

    private void tap(String tap) {
        // An open dialog takes every tap: a tap that names none of its buttons, including back, is
        // skipped with a note.
        AlertDialog dialog = dialog();
        if (dialog != null) {
            for (int which : new int[] {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                // getButton may return null, and hidden buttons are skipped, so only a visible
                // button whose text matches exactly is pressed.
                if (button != null && button.isShown() && tap.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
            System.out.println("  (" + tap + " skipped: a dialog is open)");
            return;
        }
        if (tap.equals("back")) {
            activity.onBackPressed();
            return;
        }
        // getIdentifier returns 0 for an unknown name, and findViewById returns null for a view
        // not on this screen; both end in the exception below.
        int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("Nothing to tap named " + tap);
        }
        view.performClick();
    }

    /**
     * Prints a header of the step and screen name, then the screen's visible texts and images,
     * then those of any open dialog.
     */
    private void show(String step) {
        StringBuilder out = new StringBuilder("== " + step + " -> " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), out);
        AlertDialog dialog = dialog();
        if (dialog != null) {
            out.append("  dialog:\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        System.out.print(out);
    }

    /**
     * Walks the view tree depth-first and skips hidden subtrees. Non-empty TextViews print their
     * text, so button labels appear too. ImageViews with an id and a drawable print as id name and
     * drawable name. Only ViewGroups are descended into.
     */
    private void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && view.getId() != View.NO_ID && ((ImageView) view).getDrawable() != null) {
            int drawn = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // Only a positive resource id is looked up by name; any other prints as "image".
            out.append("  ").append(view.getResources().getResourceEntryName(view.getId()))
                    .append(": ").append(drawn > 0 ? view.getResources().getResourceEntryName(drawn) : "image").append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
