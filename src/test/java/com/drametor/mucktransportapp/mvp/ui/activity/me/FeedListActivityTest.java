/*
 * Checks that FeedListActivity shows a user's feedback newest first, ten entries per page, and
 * loads the rest when the list is scrolled to its end. Twelve entries are added through
 * UserService before the screen opens. layOut must run after each data change, because the list
 * binds rows only once it has been measured and laid out.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.os.Looper;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedListActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static void layOut(FeedListActivity page) {
        // Idling the main looper for 100 ms runs pending posts first. The list then gets a fixed
        // 1080x1500 frame so that rows exist to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        page.lvFeed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        page.lvFeed.layout(0, 0, 1080, 1500);
    }

    @Test
    public void historyPagesNewestFirst() {
        Auth me = Backend.signIn();
        for (int i = 1; i <= 12; i++) {
            Backend.service(UserService.class).addFeedBack(me.getId() + "", "反馈" + i, "").blockingFirst();
        }
        FeedListActivity page = Robolectric.buildActivity(FeedListActivity.class).setup().get();
        // The first page holds ten of the twelve entries, so the eleventh and twelfth can only
        // come from the next page.
        Backend.await(() -> page.feedAdapter.getData().size() == 10);
        layOut(page);
        // Newest first means the last entry added, 反馈12, sits in row 0.
        assertEquals("反馈12", CouponActivityTest.text(page.lvFeed, 0, R.id.tv_feed_content));

        // Scrolling to the last item lets the load-more fire. The total then reaches 12, with the
        // oldest entry, 反馈1, at index 11.
        page.lvFeed.scrollToPosition(page.feedAdapter.getItemCount() - 1);
        layOut(page);
        Backend.await(() -> page.feedAdapter.getData().size() == 12);
        assertEquals("反馈1", page.feedAdapter.getData().get(11).getContent());
    }
}
