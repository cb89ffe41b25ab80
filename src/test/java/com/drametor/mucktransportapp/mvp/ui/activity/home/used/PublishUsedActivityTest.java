/*
 * Tests publishing a used car under Robolectric against the backend: a full form with two photos
 * is posted and read back, and an incomplete form is refused field by field. type sets a text
 * field by id. publish clicks the publish button and runs the main looper so the posted toast
 * appears, then returns its text. publishWithPhotos is public and static so other tests can
 * publish a car, and it returns the photos' upload answers so callers can compare them with the
 * stored image field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.used;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserdCarService;
import com.drametor.mucktransportapp.mvp.ui.activity.PostRecruitActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishUsedActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String publish(Activity activity) {
        // Clicking only queues the work; idling the main looper runs it so the toast exists before
        // it is read. The returned text may still be an older toast if this click showed none.
        activity.findViewById(R.id.tv_right).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills in the form, picks two photos in the picker and publishes the car; returns what their uploads answered. */
    public static List<String> publishWithPhotos() {
        PublishUsedActivity activity = Robolectric.buildActivity(PublishUsedActivity.class).setup().get();
        type(activity, R.id.et_used_title, "豪沃自卸车");
        type(activity, R.id.et_used_distance, "20");
        type(activity, R.id.et_used_price, "18");
        type(activity, R.id.et_used_phone, "13800006666");
        type(activity, R.id.et_used_content, "一手车");
        activity.findViewById(R.id.tv_used_area).performClick();
        // The area row opens the region picker, and the shared helper chooses its preset address,
        // which is stored later as the car's district.
        PostRecruitActivityTest.pickPresetAddress();
        GridView grid = activity.findViewById(R.id.gv_post_img);
        // Grid cell 0 is the add cell; picking two photos leaves three cells, the two photos plus
        // that add cell.
        List<String> photos = Photos.pick(activity, grid.getAdapter().getView(0, null, grid), 2);
        assertEquals(3, grid.getAdapter().getCount());
        publish(activity);
        // Uploads and the post run asynchronously, and the screen closes only after they succeed.
        Backend.await(activity::isFinishing);
        return photos;
    }

    @Test
    public void publishesTheCarWithItsPhotos() {
        Auth auth = Backend.signIn();
        List<String> photos = publishWithPhotos();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The car just posted is expected as the first entry of page 1, fetched 10 per page for
        // the signed-in user.
        UsedCarBean saved = Backend.service(UserdCarService.class).getMyCarList(1, 10, auth.getId()).blockingFirst().getData().get(0);
        assertEquals("豪沃自卸车", saved.getTitle());
        assertEquals("20", saved.getMileage());
        assertEquals("18", saved.getPrice());
        assertEquals("13800006666", saved.getPhone());
        assertEquals("武侯区", saved.getAreas());
        // The stored image field is the upload answers joined by commas, in the order the photos
        // were picked.
        assertEquals(String.join(",", photos), saved.getImg());
    }

    @Test
    public void refusesAnIncompleteFormAndCapsTheContent() {
        Backend.signIn();
        PublishUsedActivity activity = Robolectric.buildActivity(PublishUsedActivity.class).setup().get();
        // The checks run in order. Title, mileage and price are filled together, so the next
        // message is the phone's.
        assertEquals("请输入内容标题", publish(activity));
        type(activity, R.id.et_used_title, "豪沃自卸车");
        type(activity, R.id.et_used_distance, "20");
        type(activity, R.id.et_used_price, "18");
        assertEquals("请输入联系电话", publish(activity));
        type(activity, R.id.et_used_phone, "13800006666");
        StringBuilder longText = new StringBuilder();
        // 250 characters are typed, but the field keeps only 200, and the counter shows the length
        // against that cap.
        for (int i = 0; i < 250; i++) longText.append('字');
        type(activity, R.id.et_used_content, longText.toString());
        assertEquals(200, ((EditText) activity.findViewById(R.id.et_used_content)).getText().length());
        assertEquals("200/200", ((TextView) activity.findViewById(R.id.tv_input_count)).getText().toString());
        // Content is not required to pass this point; the missing area stops the post and the
        // screen stays open.
        assertEquals("请输入发布地区", publish(activity));
        assertFalse(activity.isFinishing());
    }
}
