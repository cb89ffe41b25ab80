package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.luck.picture.lib.config.PictureConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostJobActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** The keys the image upload reports, in order. */
    public static class Uploads {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void onEvent(UploadEvent event) {
            keys.add(event.getKey());
        }
    }

    /** Taps a photo slot, picks a new image file in the picker, and waits for its upload. */
    static void photo(Activity activity, int slot, Uploads uploads) throws IOException {
        activity.findViewById(slot).performClick();
        shadowOf(getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("photo", ".jpg");
        image.deleteOnExit();
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        int before = uploads.keys.size();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(image.getPath()))));
        Backend.await(() -> uploads.keys.size() > before);
    }

    private static void type(Activity activity, int id, String text) {
        ((MyItemEditText) activity.findViewById(id)).getTv_msg().setText(text);
    }

    private static PostJobActivity filledIn() {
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

    @Test
    public void publishesTheApplicationWithItsFivePhotos() throws IOException {
        Auth auth = Backend.signIn();
        PostJobActivity activity = filledIn();
        Uploads uploads = new Uploads();
        EventBus.getDefault().register(uploads);
        try {
            for (int slot : new int[]{R.id.iv_upload_drive, R.id.iv_upload_drive_the, R.id.iv_upload_occupational,
                    R.id.iv_upload_identity, R.id.iv_upload_identity_the}) {
                photo(activity, slot, uploads);
            }
        } finally {
            EventBus.getDefault().unregister(uploads);
        }
        activity.findViewById(R.id.btn_now_post).performClick();
        Backend.await(activity::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());

        DrivingBean saved = Backend.service(RecruitmentService.class).myApplyList(auth.getId(), 1, 10).blockingFirst().getData().get(0);
        assertEquals("赵六", saved.getName());
        assertEquals("武侯区", saved.getAreas());
        assertEquals("9500", saved.getSalary());
        assertEquals(uploads.keys, java.util.Arrays.asList(saved.getDrivers_license(), saved.getDrivers_license_the(),
                saved.getIndustry_qualification_certificate(), saved.getId_card(), saved.getId_card_the()));
    }

    @Test
    public void refusesMissingFieldsAndPhotos() throws IOException {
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
        Uploads uploads = new Uploads();
        EventBus.getDefault().register(uploads);
        photo(activity, R.id.iv_upload_drive, uploads);
        EventBus.getDefault().unregister(uploads);
        activity.findViewById(R.id.btn_now_post).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择驾驶证副页", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
