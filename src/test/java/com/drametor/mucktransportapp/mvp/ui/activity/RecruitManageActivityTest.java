/*
 * Checks that the recruitment management screen shows only the signed-in user's posts, in both its
 * job list and its seeker list, and opens each one as the user's own. The two pages sit in a
 * ViewPager, and its position and the radio buttons must follow each other in both directions.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecruitManageActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Measures the list and lays it out at 1000×2000 so that it creates row views, which
     * getChildAt and performClick below need.
     */
    private static BaseQuickAdapter<?, ?> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    @Test
    public void listsOnlyMyPostsOnBothPagesAndOpensThemAsMine() {
        String key = Backend.newPhone();
        // Another user publishes first under a different key, so a list that showed everyone's
        // posts would hold two rows instead of one.
        AdvertiseActivityTest.publish(Backend.signIn(), "别人" + key, "武侯区");
        Auth auth = Backend.signIn();
        AdvertiseActivityTest.publish(auth, key, "武侯区");
        RecruitManageActivity activity = Robolectric.buildActivity(RecruitManageActivity.class).setup().get();
        RecyclerView jobs = activity.findViewById(R.id.lv_recruit);
        RecyclerView seekers = activity.findViewById(R.id.lv_employ);
        Backend.await(() -> rows(jobs).getData().size() == 1 && rows(seekers).getData().size() == 1);
        assertEquals("司机" + key, ((RecruitMentBean) rows(jobs).getData().get(0)).getPosition_name());
        assertEquals("张三" + key, ((DrivingBean) rows(seekers).getData().get(0)).getName());

        jobs.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruitActivity.class.getName(), detail.getComponent().getClassName());
        // A true "type" extra marks the opened post as the viewer's own, as on the detail screens.
        assertTrue(detail.getBooleanExtra("type", false));

        ViewPager pager = activity.findViewById(R.id.vp);
        ((RadioButton) activity.findViewById(R.id.rb_employ_manage)).setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        seekers.getChildAt(0).performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToEmployActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("type", false));
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_recruit_manage)).isChecked());
    }
}
