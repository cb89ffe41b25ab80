/*
 * Tests the recruitment screen. One tab lists job posts and the other job seekers. The screen
 * covers keyword search, the located district and the city picker, paging per tab, and the rule
 * that only car owners may publish. Posts are created with publish() on the test backend. Each
 * test uses a fresh phone number as a key or area, so only that test's posts match.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.drametor.mucktransportapp.mvp.ui.fragment.Parties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recruitment and job seekers (招聘/应聘): search per tab, city, details, the car-owner gate on publishing. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** Publishes one job post and one job seeker whose texts carry the key, as the publish screens do (photos as local files). */
    static void publish(Auth auth, String key, String areas) {
        // Publishes one job post and one seeker through RecruitmentService. Both texts contain the
        // key, so a search for it finds exactly one of each.
        RecruitmentService service = Backend.service(RecruitmentService.class);
        String id = String.valueOf(auth.getId());
        Seed.done(service.recruitmenPublish(id, "司机" + key, "五险,包住", "8000", "公司" + key, "开渣土车", "13800001111",
                areas, "天府大道1号", "王经理"));
        assertTrue(service.publishApplyJob(id, "张三" + key, "13800002222", areas, "5年", "9000", "老司机",
                "/p/a.jpg", "/p/b.jpg", "/p/c.jpg", "/p/d.jpg", "/p/e.jpg").blockingFirst().contains("\"success\":true"));
    }

    private static BaseQuickAdapter<?, ?> list(AdvertiseActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.lv_advertise)).getAdapter();
    }

    @Test
    public void searchesJobsAndSeekersAndOpensTheirDetails() {
        // A fresh phone number works as a search key that no other test's posts contain.
        String key = Backend.newPhone();
        publish(Backend.signIn(), key, "武侯区");
        SPUtils.getInstance().put("position", "武侯区"); // the located district
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        assertEquals("武侯区", text(activity, R.id.tv_city));
        EditText search = activity.findViewById(R.id.tv_search);
        search.setText(key);
        // The search runs on the keyboard's search action, not on each change to the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list(activity).getData().size() == 1);
        RecyclerView rows = activity.findViewById(R.id.lv_advertise);
        View row = Seed.row(rows, 0);
        assertEquals("司机" + key, ((TextView) row.findViewById(R.id.tv_advertise_title)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruitActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("司机" + key, detail.<RecruitMentBean>getParcelableExtra("extra").getPosition_name());
        // Job posts open RecruitActivity with "type" false.
        assertFalse(detail.getBooleanExtra("type", true));

        ((TabLayout) activity.findViewById(R.id.tab_advertise)).getTabAt(1).select();
        // Waiting for a DrivingBean proves the second tab's seeker data has replaced the job list,
        // not just that one row exists.
        Backend.await(() -> list(activity).getData().size() == 1 && list(activity).getData().get(0) instanceof DrivingBean);
        row = Seed.row(rows, 0);
        assertEquals("张三" + key, ((TextView) row.findViewById(R.id.tv_employ_name)).getText().toString());
        // The seeker was published with local file paths as photos, and the row shows the
        // placeholder image.
        assertEquals(R.mipmap.ic_placeholder, Photos.resource(row.findViewById(R.id.iv_employ_head)));
        row.performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToEmployActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13800002222", detail.<DrivingBean>getParcelableExtra("extra").getPhone());

        // another city from the city picker leaves this key's seeker out
        tap(activity, R.id.tv_city);
        Intent city = shadowOf(activity).getNextStartedActivity();
        // The city picker is started with type 5, which the test asserts as given.
        assertEquals(5, city.getIntExtra("type", 0));
        shadowOf(activity).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("extra", "青羊区"));
        assertEquals("青羊区", text(activity, R.id.tv_city));
        // Both posts were published in 武侯区, so after switching to 青羊区 the list empties.
        Backend.await(() -> list(activity).getData().isEmpty());
    }

    @Test
    public void theTabChosenLaterAlsoLoadsItsNextPage() {
        // A unique area keeps exactly the 11 posts made here in view.
        String area = "区" + Backend.newPhone();
        Auth auth = Backend.signIn();
        // Eleven posts of each kind: one more than a page, since the first load stops at 10.
        for (int i = 0; i < 11; i++) publish(auth, String.valueOf(i), area);
        SPUtils.getInstance().put("position", area);
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        Backend.await(() -> list(activity).getData().size() == 10);
        Seed.settle(activity.findViewById(R.id.lv_advertise));
        ((TabLayout) activity.findViewById(R.id.tab_advertise)).getTabAt(1).select();
        // The second tab, chosen only after the first tab loaded, first shows its own first page
        // of 10.
        Backend.await(() -> list(activity).getData().size() == 10 && list(activity).getData().get(0) instanceof DrivingBean);
        Parties.scrollToEnd(activity.findViewById(R.id.lv_advertise));
        // Scrolling to the end must fetch that tab's next page, which brings the count to 11.
        Backend.await(() -> list(activity).getData().size() == 11);
    }

    @Test
    public void publishingNeedsACarOwnerAndFollowsTheTab() {
        Seed.signInAs(Backend.signIn());
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        tap(activity, R.id.btn_publish);
        // An ordinary signed-in user gets a toast and no publish screen.
        assertEquals("请先通过车主认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Seed.signInAs(Seed.carOwner());
        tap(activity, R.id.btn_publish);
        assertEquals(PostRecruitActivity.class.getName(), Seed.started().getComponent().getClassName());
        ((TabLayout) activity.findViewById(R.id.tab_advertise)).getTabAt(1).select();
        tap(activity, R.id.btn_publish);
        assertEquals(PostJobActivity.class.getName(), Seed.started().getComponent().getClassName());
    }
}
