/*
 * Drives FeedBackActivity under Robolectric against the Backend server, which is started once per
 * class. An empty submit must raise the empty-content toast, and the header's right text must open
 * FeedListActivity. Two picker rounds must leave all three photos both in the grid and in what the
 * server stores. The stored record is read by a plain HTTP GET in stored, not through an app
 * service. addCell always takes the grid's current last cell, so it must be called again after
 * each pick because the grid grows.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** The user's feedback as the server keeps it (the app's FeedBean has no photos). */
    private static String stored(Auth me) throws Exception {
        // Backend.start() is called again only to get the base URL. The query carries the
        // signed-in user's id, so only that user's feedback comes back.
        try (InputStream in = new URL(Backend.start().baseUrl() + "app/user/user_feedback?userId=" + me.getId()).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response body as one string.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** The grid's last cell, which opens the picker. */
    private static View addCell(FeedBackActivity page) {
        // Position getCount() - 1 is the add cell. Each pick pushes it further right, so it is
        // looked up again on every call rather than cached.
        return page.gvPostImg.getAdapter().getView(page.gvPostImg.getAdapter().getCount() - 1, null, page.gvPostImg);
    }

    @Test
    public void feedbackWithPhotosIsSentAndHistoryIsAtHand() throws Exception {
        Auth me = Backend.signIn();
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        page.findViewById(R.id.bt_submit).performClick();
        Backend.await(() -> true);
        assertEquals("反馈内容不能为空！", ShadowToast.getTextOfLatestToast());
        page.tvRight.performClick();
        // Tapping the header's right text records a start of the history screen, and nothing else
        // is started first.
        assertEquals(FeedListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // two rounds in the picker: the grid keeps both, so does what is sent
        List<String> photos = new ArrayList<>(Photos.pick(page, addCell(page), 2));
        photos.addAll(Photos.pick(page, addCell(page), 1));
        // Three picked photos plus the add cell give four adapter entries.
        assertEquals(4, page.gvPostImg.getAdapter().getCount());
        page.editOpinion.setText("装货点定位不准");
        page.findViewById(R.id.bt_submit).performClick();
        Backend.await(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String kept = stored(me);
        assertTrue(kept, kept.contains("\"content\":\"装货点定位不准\""));
        // The server keeps the images as one comma-joined string in pick order. For example, picks
        // of two and then one photo give "a,b,c".
        assertTrue(kept, kept.contains("\"img\":\"" + String.join(",", photos) + "\""));
    }
}
