/*
 * Checks the message inbox and the message detail screen against the local backend. verify files a
 * real-name application through UserService and asserts that it succeeded. Each test signs in and
 * verifies, then reads the messages either through the list screen or straight from the service,
 * and compares them with what the screens show.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** A real-name verification makes the server send the user a system message. */
    private static void verify(Auth auth) {
        // blockingFirst blocks until the call's first result arrives, so the message already
        // exists on the server before any screen is opened.
        assertTrue(Backend.service(UserService.class).userRealApply("", String.valueOf(auth.getId()), "王五", "510104199001011234",
                "/p/a.jpg", "/p/b.jpg", "/p/c.jpg").blockingFirst().isSuccess());
    }

    @Test
    public void listsMyMessagesAndOpensOne() {
        // Two accounts are verified in turn. The list below must still hold exactly one message,
        // so only the latest signed-in account's messages are shown.
        verify(Backend.signIn());
        verify(Backend.signIn());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_msg);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Measuring and laying out the RecyclerView makes it create its row views; before that,
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("认证提交", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString());

        // Tapping the row opens MessageInfoActivity with the whole MessageBean under "extra".
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), detail.getComponent().getClassName());
        MessageBean message = detail.getParcelableExtra("extra");
        assertEquals("您的认证资料已审核通过", message.getContent());
    }

    @Test
    public void messageDetailShowsTitleTimeAndContent() {
        Auth auth = Backend.signIn();
        verify(auth);
        // Reads the first page (page 1, size 10) from the service and takes its first message to
        // open the detail screen with.
        MessageBean message = Backend.service(UserService.class).message(auth.getId(), 1, 10).blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInfoActivity.class).putExtra("extra", message);
        MessageInfoActivity activity = Robolectric.buildActivity(MessageInfoActivity.class, intent).setup().get();
        assertEquals("认证提交", ((TextView) activity.findViewById(R.id.tv_msg_title)).getText().toString());
        // The time field shows only the first 16 characters of publish_time.
        assertEquals(message.getPublish_time().substring(0, 16), ((TextView) activity.findViewById(R.id.tv_msg_time)).getText().toString());
        assertEquals("您的认证资料已审核通过", ((TextView) activity.findViewById(R.id.tv_msg_content)).getText().toString());
    }
}
