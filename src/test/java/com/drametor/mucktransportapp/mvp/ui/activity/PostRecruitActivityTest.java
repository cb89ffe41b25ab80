/*
 * Tests the recruitment post form against the local backend. pickPresetAddress answers the
 * three-level address picker with whatever each level has checked, and PostJobActivityTest reuses
 * it. post submits the form and returns the latest toast once the main looper idles. One test
 * fills every field, takes the label from a faked LableActivity result and checks the saved post;
 * the other checks the order in which missing fields are refused.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.mvp.model.api.service.RecruitmentService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.LableActivity;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostRecruitActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** Picks the preselected entry (四川 / 成都 / 武侯区) at each level of the address picker. */
    public static void pickPresetAddress() {
        for (int level = 0; level < 3; level++) {
            // Waits for a dialog to be showing, because each level appears only after the previous
            // pick has been handled.
            Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ListView list = dialog.getListView();
            int checked = list.getCheckedItemPosition();
            // Clicks the row view at the checked position; getChildAt needs the list to have
            // already built that child.
            list.performItemClick(list.getChildAt(checked), checked, checked);
            // Idling runs the work the pick posted, so the next level can show before the loop
            // waits again.
            shadowOf(getMainLooper()).idle();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((MyItemEditText) activity.findViewById(id)).getTv_msg().setText(text);
    }

    /**
     * Returns the latest toast after the click, which is the refusal when validation fails. On
     * success it may still be an older toast, so the full test waits for the activity to finish
     * instead.
     */
    private static String post(Activity activity) {
        activity.findViewById(R.id.btn_now_post).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void publishesAFilledInPost() {
        Auth auth = Backend.signIn();
        PostRecruitActivity activity = Robolectric.buildActivity(PostRecruitActivity.class).setup().get();
        type(activity, R.id.tv_position_name, "挖机司机");
        activity.findViewById(R.id.tv_job_lable).performClick();
        shadowOf(getMainLooper()).idle();
        // The label field opens LableActivity for a result; its answer is faked below instead of
        // running that screen.
        Intent lables = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LableActivity.class.getName(), lables.getComponent().getClassName());
        // Labels come back as one comma-joined string under "type" and are stored unchanged as the
        // post's label.
        shadowOf(activity).receiveResult(lables, Activity.RESULT_OK, new Intent().putExtra("type", "五险,包吃"));
        type(activity, R.id.tv_postion_price, "7500");
        type(activity, R.id.tv_company_introduce, "渣土公司");
        type(activity, R.id.tv_position_introduce, "夜班");
        type(activity, R.id.tv_contact_name, "刘经理");
        type(activity, R.id.tv_contact_phone, "13800003333");
        activity.findViewById(R.id.tv_areas).performClick();
        pickPresetAddress();
        // The field shows the full province, city and district, yet only the district is saved as
        // areas, as checked below.
        assertEquals("四川省 成都市 武侯区", ((MyItemTextView) activity.findViewById(R.id.tv_areas)).getMsg());
        type(activity, R.id.tv_address, "高新区1号");
        // The toast returned here is ignored; success is known only once the activity finishes.
        post(activity);

        Backend.await(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        RecruitMentBean saved = Backend.service(RecruitmentService.class).myRecruitMentList(auth.getId(), 1, 10).blockingFirst().getData().get(0);
        assertEquals("挖机司机", saved.getPosition_name());
        assertEquals("五险,包吃", saved.getLabel());
        assertEquals("7500", saved.getCompensation());
        assertEquals("13800003333", saved.getContact_phone());
        assertEquals("武侯区", saved.getAreas());
        assertEquals("高新区1号", saved.getAddress());
    }

    @Test
    public void refusesAnIncompleteForm() {
        Backend.signIn();
        PostRecruitActivity activity = Robolectric.buildActivity(PostRecruitActivity.class).setup().get();
        // The first refusal is for the position name, and the next for the label.
        assertEquals("职位名称不能为空", post(activity));
        type(activity, R.id.tv_position_name, "挖机司机");
        assertEquals("职位标签不能为空", post(activity));
        ((MyItemTextView) activity.findViewById(R.id.tv_job_lable)).setMsg("五险");
        type(activity, R.id.tv_postion_price, "7500");
        type(activity, R.id.tv_company_introduce, "渣土公司");
        type(activity, R.id.tv_position_introduce, "夜班");
        type(activity, R.id.tv_contact_phone, "13800003333");
        // The contact name is left empty, yet the refusal is about the area, so the name is not
        // checked before the area.
        assertEquals("区域选择不能为空", post(activity));
        assertFalse(activity.isFinishing());
    }
}
