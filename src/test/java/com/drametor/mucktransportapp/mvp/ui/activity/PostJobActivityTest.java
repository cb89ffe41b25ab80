package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.drametor.mucktransportapp.widget.MyItemEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostJobActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((MyItemEditText) activity.findViewById(id)).getTv_msg().setText(text);
    }

    static PostJobActivity filledIn() {
        PostJobActivity activity = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        type(activity, R.id.tv_job_name, "赵六");
        type(activity, R.id.tv_job_phone, "13800004444");
        activity.findViewById(R.id.tv_job_address).performClick();
        PostRecruitActivityTest.pickPresetAddress();
        type(activity, R.id.tv_job_age, "8");
        type(activity, R.id.tv_job_salary, "9500");
        type(activity, R.id.tv_job_introduce, "熟悉成都路况");
        return activity;
    }

    /** Publishes the filled-in form with a photo picked for each of its five slots; returns what their uploads answered. */
    static List<String> publish() {
        PostJobActivity activity = filledIn();
        List<String> photos = new ArrayList<>();
        for (int slot : new int[]{R.id.iv_upload_drive, R.id.iv_upload_drive_the, R.id.iv_upload_occupational,
                R.id.iv_upload_identity, R.id.iv_upload_identity_the}) {
            photos.add(Photos.pick(activity, activity.findViewById(slot), 1).get(0));
        }
        activity.findViewById(R.id.btn_now_post).performClick();
        Backend.await(activity::isFinishing);
        return photos;
    }

    @Test
    public void publishesTheApplicationWithItsFivePhotos() {
        Auth auth = Backend.signIn();
        List<String> photos = publish();
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());

        DrivingBean saved = Backend.service(RecruitmentService.class).myApplyList(auth.getId(), 1, 10).blockingFirst().getData().get(0);
        assertEquals("赵六", saved.getName());
        assertEquals("武侯区", saved.getAreas());
        assertEquals("9500", saved.getSalary());
        assertEquals(photos, java.util.Arrays.asList(saved.getDrivers_license(), saved.getDrivers_license_the(),
                saved.getIndustry_qualification_certificate(), saved.getId_card(), saved.getId_card_the()));
    }

    @Test
    public void refusesMissingFieldsAndPhotos() {
        Backend.signIn();
        PostJobActivity activity = filledIn();
        type(activity, R.id.tv_job_phone, "");
        activity.findViewById(R.id.btn_now_post).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_job_phone, "13800004444");
        activity.findViewById(R.id.btn_now_post).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择驾驶证正页", ShadowToast.getTextOfLatestToast());
        ShadowDialog.reset();
        Photos.pick(activity, activity.findViewById(R.id.iv_upload_drive), 1);
        // the screen was held while the photo went up, so no other slot could be picked meanwhile
        Dialog held = ShadowDialog.getLatestDialog();
        assertTrue(held instanceof ProgressDialog);
        assertFalse(held.isShowing());
        activity.findViewById(R.id.btn_now_post).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择驾驶证副页", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
