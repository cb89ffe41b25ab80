/*
 * Provides helpers for driving screens under Robolectric. A tap clicks and then runs everything
 * posted to the main looper, and the waiting helpers poll through Backend.await until a screen,
 * dialog or list has caught up with the server's reply. Lists and dialogs are read by laying the
 * window out and collecting the text of every TextView beneath it, and dialog buttons are found by
 * their exact text.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Taps and dialog handling shared by the wallet, bank card and fuel card tests. */
final class Screens {
    private Screens() {
    }

    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, such as a dialog or a toast,
        // before the caller checks for it.
        shadowOf(getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps until the condition holds (a screen ignores taps until its data has arrived). */
    static void tapUntil(Activity activity, int id, BooleanSupplier done) {
        // Each poll taps again, so a tap that was ignored while data loaded is repeated until done
        // reports true.
        Backend.await(() -> {
            tap(activity, id);
            return done.getAsBoolean();
        });
    }

    static Dialog awaitDialog(Dialog previous) {
        // A dialog counts only if it differs from previous and is showing. Pass the dialog already
        // open to wait for the next one, or null to wait for the first.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), text);
        // Fails, with the wanted text as the message, when no TextView shows exactly that text.
        assertNotNull(text, button);
        tap(button);
    }

    static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view at the position, once the list shows that row. */
    static View row(RecyclerView list, int position) {
        Backend.await(() -> {
            layout(list);
            // The list is laid out again on every poll because rows are bound only during layout,
            // and the adapter may fill in later.
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list's rows show the text, or (shown false) no longer show it. */
    static void awaitList(RecyclerView list, String text, boolean shown) {
        Backend.await(() -> {
            layout(list);
            return texts(list).contains(text) == shown;
        });
    }

    /** Lays the screen out at its window size so that the list binds the rows in view. */
    private static void layout(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static void collect(View view, StringBuilder out) {
        // Puts the text of every TextView, including buttons and edit fields, on its own line in
        // depth-first order, so contains() can match anywhere in the list.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View find(View view, String text) {
        // Searches depth-first and returns the first TextView whose whole text equals text, so a
        // partial match is never found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
