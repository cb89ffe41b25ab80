package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** Publishes one job post and one job seeker whose texts carry the key, as the publish screens do (photos as local files). */
    static void publish(Auth auth, String key, String areas) {
        RecruitmentService service = Backend.service(RecruitmentService.class);
        String id = String.valueOf(auth.getId());
        assertTrue(service.recruitmenPublish(id, "司机" + key, "五险,包住", "8000", "公司" + key, "开渣土车", "13800001111",
                areas, "天府大道1号", "王经理").blockingFirst().isSuccess());
        assertTrue(service.publishApplyJob(id, "张三" + key, "13800002222", areas, "5年", "9000", "老司机",
                "/p/a.jpg", "/p/b.jpg", "/p/c.jpg", "/p/d.jpg", "/p/e.jpg").blockingFirst().contains("\"success\":true"));
    }

    /** The user's permission as the home page saves it; a car owner when verified as one. */
    static void permission(Auth auth, boolean carOwner) {
        if (carOwner) {
            Backend.service(UserService.class).carApply("", String.valueOf(auth.getId()), auth.getPhone(), "l.jpg", "m.jpg",
                    "g.jpg", "p.jpg", "车队", "6222", "李四").blockingFirst();
        }
        AuthManager.savePermission(Backend.service(EmployeeService.class).queryStaff(auth.getId()).blockingFirst().getData());
    }

    private static void search(AdvertiseActivity activity, String key) {
        EditText search = activity.findViewById(R.id.tv_search);
        search.setText(key);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static BaseQuickAdapter<?, ?> list(AdvertiseActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.lv_advertise)).getAdapter();
    }

    @Test
    public void searchesJobsAndSeekersAndOpensTheirDetails() {
        Auth auth = Backend.signIn();
        String key = Backend.newPhone();
        publish(auth, key, "武侯区");
        SPUtils.getInstance().put("position", "武侯区"); // the located district
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();

        assertEquals("武侯区", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
        search(activity, key);
        Backend.await(() -> list(activity).getData().size() == 1);
        RecyclerView rows = activity.findViewById(R.id.lv_advertise);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("司机" + key, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_advertise_title)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruitActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("司机" + key, detail.<RecruitMentBean>getParcelableExtra("extra").getPosition_name());
        assertFalse(detail.getBooleanExtra("type", true));

        ((TabLayout) activity.findViewById(R.id.tab_advertise)).getTabAt(1).select();
        Backend.await(() -> list(activity).getData().size() == 1 && list(activity).getData().get(0) instanceof DrivingBean);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("张三" + key, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_employ_name)).getText().toString());
        rows.getChildAt(0).performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToEmployActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13800002222", detail.<DrivingBean>getParcelableExtra("extra").getPhone());

        // another city from the city picker leaves this key's seeker out
        activity.findViewById(R.id.tv_city).performClick();
        shadowOf(getMainLooper()).idle();
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, city.getIntExtra("type", 0));
        shadowOf(activity).receiveResult(city, android.app.Activity.RESULT_OK, new Intent().putExtra("extra", "青羊区"));
        assertEquals("青羊区", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
        Backend.await(() -> list(activity).getData().isEmpty());
    }

    @Test
    public void publishingNeedsACarOwnerAndFollowsTheTab() {
        Auth auth = Backend.signIn();
        permission(auth, false);
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        activity.findViewById(R.id.btn_publish).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请先通过车主认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        permission(auth, true);
        activity.findViewById(R.id.btn_publish).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(PostRecruitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((TabLayout) activity.findViewById(R.id.tab_advertise)).getTabAt(1).select();
        activity.findViewById(R.id.btn_publish).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(PostJobActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
