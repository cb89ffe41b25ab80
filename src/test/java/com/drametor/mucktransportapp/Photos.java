/*
 * Drives the photo flow end to end. pick writes real PNG files into the public Pictures folder,
 * taps the screen's trigger and runs the PictureSelectorActivity it started on that same intent.
 * It then selects rows, hands the picker's result intent back and waits for the app to post an
 * UploadEvent on the EventBus. shown and shownInRow poll until an ImageView holds a drawable not
 * built from a resource, which tells a finished image load apart from placeholders.
 */
package com.drametor.mucktransportapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.drametor.mucktransportapp.event.UploadEvent;
import com.luck.picture.lib.PictureSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Picks photos as the user does: taps the screen's photo view, chooses in the picker stand-in, hands the result back. */
public final class Photos {
    /**
     * Counts files across all calls in the run, so every file name and timestamp is new.
     */
    private static int count;

    private Photos() {
    }

    /**
     * Puts n new images in the device's Pictures folder (newest first in the picker), taps trigger, picks them and waits
     * for the upload; returns what the upload answers.
     */
    public static List<String> pick(Activity activity, View trigger, int n) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "photo" + (++count) + ".png");
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            // Fills each pixel with one colour; p % 64 is the column and p / 64 the row, so p = 65
            // sets (1, 1).
            for (int p = 0; p < 64 * 48; p++) image.setRGB(p % 64, p / 64, 0x3a7bd5);
            try {
                ImageIO.write(image, "png", f);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // Each file is 1000 ms newer than the one before, which puts the latest ones first for
            // the picker, so rows 0 to n - 1 are the new files.
            f.setLastModified(4_000_000_000_000L + count * 1000L);
        }
        trigger.performClick();
        Backend.await(() -> true);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("picker not started", started);
        // Also takes the same start out of the plain started-activity queue, so a later tap does
        // not find this picker.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<PictureSelectorActivity> picker = Robolectric.buildActivity(PictureSelectorActivity.class, started.intent).setup();
        View screen = picker.get().getWindow().getDecorView();
        ListView list = find(screen, ListView.class);
        for (int i = 0; i < n; i++) {
            shadowOf(list).performItemClick(i);
        }
        // In multiple choice mode the first Button found on the picker is tapped to confirm;
        // otherwise no confirm tap is made.
        if (list.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) find(screen, Button.class).performClick();
        Intent result = shadowOf(picker.get()).getResultIntent();
        assertNotNull("nothing picked", result);
        Uploads uploads = new Uploads();
        // Registered before the result is handed back so an upload posted during receiveResult is
        // not missed, and unregistered in finally even when await times out.
        EventBus.getDefault().register(uploads);
        try {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
            Backend.await(() -> !uploads.events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(uploads);
        }
        UploadEvent up = uploads.events.get(0);
        // Uses the URL list of the first event, or the key as a one-element list when there is no
        // URL.
        return up.getUrl() != null ? up.getUrl() : Collections.singletonList(up.getKey());
    }

    /** Waits until the view shows a picture it has loaded, none of the app's own images. */
    public static void shown(ImageView view) {
        Backend.await(() -> resource(view) == -1);
    }

    /** Waits until row position of a photo list, as its visible screen lays it out (the test measures nothing), shows a loaded picture. */
    public static void shownInRow(RecyclerView list, int position) {
        Backend.await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            return row != null && row.itemView.getHeight() > 0 && resource(row.itemView.findViewById(R.id.iv_image)) == -1;
        });
    }

    /** The app's own image the view shows (its resource id); -1 for a loaded picture, 0 for none. */
    public static int resource(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Notes the uploads the app posts. */
    public static final class Uploads {
        final List<UploadEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(UploadEvent event) {
            events.add(event);
        }
    }

    /**
     * Depth-first search that returns v itself or the first matching descendant, and null when
     * none matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
