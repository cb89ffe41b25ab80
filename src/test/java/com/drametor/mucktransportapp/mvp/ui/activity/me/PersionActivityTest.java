package com.drametor.mucktransportapp.mvp.ui.activity.me;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PersionActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void profileIsSavedOnTheServerAndInTheSession() {
        Auth me = Backend.signIn();
        PersionActivity page = Robolectric.buildActivity(PersionActivity.class).setup().get();
        assertEquals(me.getPhone(), page.tvPhone.getText().toString());
        page.tvRight.performClick();
        Backend.await(() -> true);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        page.etNick.setText("老王");
        page.rgSex.check(R.id.rb_woman);
        String avatar = Photos.pick(page, page.ivHead, 1).get(0);
        page.tvRight.performClick();
        Backend.await(page::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Auth saved = Backend.service(UserService.class).userApprove(me.getId() + "").blockingFirst().getData();
        assertEquals("老王", saved.getName());
        assertEquals(2, saved.getSex());
        assertEquals(avatar, saved.getImg());
        assertEquals(me.getPhone(), saved.getPhone());
        assertEquals("老王", AuthManager.getAuth().getName());

        // reopened, the screen shows the saved profile
        page = Robolectric.buildActivity(PersionActivity.class).setup().get();
        assertEquals("老王", page.etNick.getText().toString());
        assertEquals(R.id.rb_woman, page.rgSex.getCheckedRadioButtonId());
    }

    @Test
    public void aRefusedSaveShowsTheServersReason() {
        Auth gone = Backend.signIn();
        gone.setId(Integer.MAX_VALUE); // a session whose account the server no longer has
        AuthManager.save(gone);
        PersionActivity page = Robolectric.buildActivity(PersionActivity.class).setup().get();
        page.etNick.setText("老王");
        page.tvRight.performClick();
        Backend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }
}
