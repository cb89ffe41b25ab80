/*
 * Tests the detail screen of a job-seeking application, opened with the application bean under
 * "extra" and a boolean "type". Each test signs in, publishes an application through
 * PostJobActivityTest.publish, and reads it back from RecruitmentService.myApplyList for the
 * signed-in id. Opened with false, the screen shows the seeker, three licence images and a call
 * button; once the permission is granted and the dialog confirmed, that button dials the seeker's
 * number. Opened with true, calling is hidden and the delete button must empty both the server
 * list and an already open management list.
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
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToEmployActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static List<DrivingBean> mine(Auth auth) {
        // Blocks on the first emission and returns the first page of up to ten applications; the
        // tests take element 0 right after publishing one.
        return Backend.service(RecruitmentService.class).myApplyList(auth.getId(), 1, 10).blockingFirst().getData();
    }

    private static ToEmployActivity open(DrivingBean bean, boolean me) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToEmployActivity.class)
                .putExtra("extra", bean).putExtra("type", me);
        return Robolectric.buildActivity(ToEmployActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSeekerWithLicencesAndCallsThem() {
        Auth auth = Backend.signIn();
        PostJobActivityTest.publish();
        ToEmployActivity activity = open(mine(auth).get(0), false);
        assertEquals("赵六", ((TextView) activity.findViewById(R.id.tv_employ_name)).getText().toString());
        assertEquals("期望薪资：¥9500/月", ((TextView) activity.findViewById(R.id.tv_employ_price)).getText().toString());
        assertEquals("熟悉成都路况", ((TextView) activity.findViewById(R.id.tv_introduce)).getText().toString());
        assertEquals(R.mipmap.ic_placeholder, Photos.resource(activity.findViewById(R.id.iv_employ_head)));
        RecyclerView licences = activity.findViewById(R.id.lv_image);
        assertEquals(3, licences.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) Photos.shownInRow(licences, i);
        // Opened as another's application, the delete button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete).getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the click, Seed.confirm answers the dialog the click
        // raises, and only then is the dial intent read from the application's started activities.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.btn_contact_employ).performClick();
        Seed.confirm();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800004444", dial.getDataString());
    }

    @Test
    public void deletingOwnApplicationRemovesItFromMyApplications() {
        Auth auth = Backend.signIn();
        PostJobActivityTest.publish();
        // The management screen is opened before the delete and waited on until it lists the one
        // application, so the final wait checks that it drops the item while still open.
        RecruitManageActivity manage = Robolectric.buildActivity(RecruitManageActivity.class).setup().get();
        RecyclerView myList = manage.findViewById(R.id.lv_employ);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) myList.getAdapter()).getData().size() == 1);

        ToEmployActivity activity = open(mine(auth).get(0), true);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_contact_employ).getVisibility());
        activity.findViewById(R.id.btn_delete).performClick();
        Seed.confirm();
        // Deletion goes through the server, so the test waits for the screen to finish before
        // querying the list.
        Backend.await(activity::isFinishing);
        assertTrue(mine(auth).isEmpty());
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) myList.getAdapter()).getData().isEmpty());
    }
}
