/*
 * Drives the recruitment detail screen with posts made through AdvertiseActivityTest.publish and
 * read back from the server. A viewer who is not the author sees the post and can call the
 * employer only after CALL_PHONE is granted. The author sees a delete button instead, and deleting
 * removes the post from the server and also from a management list that is still open.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecruitActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Returns the first page, up to ten rows, of the user's own recruitment posts, fetched
     * straight from the service and blocking until the reply comes.
     */
    private static List<RecruitMentBean> mine(Auth auth) {
        return Backend.service(RecruitmentService.class).myRecruitMentList(auth.getId(), 1, 10).blockingFirst().getData();
    }

    /**
     * The "type" flag tells the screen whether the viewer owns the post. As the two tests assert,
     * true hides the call button, and false hides the delete button.
     */
    private static RecruitActivity open(RecruitMentBean bean, boolean me) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitActivity.class)
                .putExtra("extra", bean).putExtra("type", me);
        return Robolectric.buildActivity(RecruitActivity.class, intent).setup().get();
    }

    private static String text(RecruitActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePostAndCallsTheEmployerOnceCallingIsAllowed() {
        Auth auth = Backend.signIn();
        AdvertiseActivityTest.publish(auth, Backend.newPhone(), "武侯区");
        RecruitActivity activity = open(mine(auth).get(0), false);
        // The position name is 司机 followed by the publisher's key, as RecruitManageActivityTest
        // shows, so only the prefix is fixed here.
        assertTrue(text(activity, R.id.tv_title).startsWith("司机"));
        assertEquals("8000/月", text(activity, R.id.tv_recruit_price));
        assertEquals("武侯区", text(activity, R.id.tv_recruit_address));
        assertEquals("开渣土车", text(activity, R.id.tv_position_des));
        assertEquals("天府大道1号", text(activity, R.id.tv_work_address));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete).getVisibility());

        View call = activity.findViewById(R.id.btn_contact_employ);
        // Without the permission, the tap asks for CALL_PHONE and shows no dialog, so nothing is
        // dialled yet.
        call.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        // Once the permission is granted, the same tap opens a confirm dialog, and only confirming
        // it starts the ACTION_CALL intent with the employer's number.
        Seed.confirm();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
    }

    @Test
    public void deletingOwnPostRemovesItFromMyRecruitmentList() {
        Auth auth = Backend.signIn();
        AdvertiseActivityTest.publish(auth, Backend.newPhone(), "武侯区");
        // The management screen is opened before deleting so the test can check that the deletion
        // reaches a list already on screen, not just the server.
        RecruitManageActivity manage = Robolectric.buildActivity(RecruitManageActivity.class).setup().get();
        RecyclerView myList = manage.findViewById(R.id.lv_recruit);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) myList.getAdapter()).getData().size() == 1);

        RecruitActivity activity = open(mine(auth).get(0), true);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_contact_employ).getVisibility());
        activity.findViewById(R.id.btn_delete).performClick();
        Seed.confirm();
        // Deleting is asynchronous, so the test waits for the screen to close before querying the
        // server.
        Backend.await(activity::isFinishing);
        assertTrue(mine(auth).isEmpty());
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) myList.getAdapter()).getData().isEmpty());
    }
}
