/*
 * Drives the add-site form under Robolectric against a backend that is started once for the whole
 * class. The first test checks that each press of submit reports the first field still missing.
 * The second test checks the draft: saved when leaving, restored on the next launch, then
 * submitted as a real site. The first test clicks submit, reads the latest toast and then fills
 * exactly that field, so its message and fill arrays must keep the same order and length. The
 * second test borrows PlaceManageActivityTest.fill to complete the form through the map and phone
 * screens.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.place;

import android.view.KeyEvent;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.database.helper.PlaceDao;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;

/** Home job 26: the site form's checks, and its draft, from leaving to adding the site from it. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceActivityTest {
    @BeforeClass
    public static void startServer() {
        // Runs once before every test here, so both tests share one server and its stored sites.
        Backend.start();
    }

    @Test
    public void formAsksForEveryFieldInTurn() {
        Screens.conOwner();
        AddPlaceActivity form = Screens.launch(AddPlaceActivity.class, null);
        String[] messages = {"请输入消纳场名称", "请输入具体地址", "请输入联系电话", "请输入可接受货物", "请输入拒收货物", "请选择装厂图片",
                "请选择消纳场许可证", "请选择扬尘文批文", "请选择其他证明", "请选择负责人身份证正面", "请选择负责人身份证反面"};
        Runnable[] fills = {
                () -> form.etPlaceName.setText("新都消纳场"),
                () -> form.tvPositionAddress.setText("新都大道"),
                () -> form.tvContactPhone.setMsg("13800000009"),
                () -> form.etGoodsInfo.setText("渣土"),
                () -> form.etRefuedGoods.setText("生活垃圾"),
                () -> Screens.photo(form, form.ivPlaceHead),
                () -> Screens.photo(form, form.ivAbsorptiveAllow),
                () -> Screens.photo(form, form.ivRaisedustApproval),
                () -> Screens.photo(form, form.ivCorrelationProve),
                () -> Screens.photo(form, form.ivPrincipalIdentityIs),
                () -> Screens.photo(form, form.ivPrincipalIdentityThe)};
        // Each pass expects the message for field i and then fills field i. For example, the first
        // click on the empty form gives the name prompt, and the name is typed next. After the
        // loop every listed field is set.
        for (int i = 0; i < messages.length; i++) {
            click(form.btnApplyAuth);
            assertEquals(messages[i], toast());
            fills[i].run();
        }
        // an address typed in but not picked on the map has no district
        click(form.btnApplyAuth);
        // The address was set with setText rather than through the map picker, so no district was
        // ever filled in and the form stops at this check.
        assertEquals("区域为空，请重新选择地址", toast());
    }

    @Test
    public void draftIsKeptAndTheSiteIsAddedFromIt() {
        Auth owner = Screens.conOwner();
        AddPlaceActivity form = Screens.launch(AddPlaceActivity.class, null);
        // BACK on a form nobody has touched must finish at once, without a save dialog.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue("untouched form closes without asking", form.isFinishing());

        form = Screens.launch(AddPlaceActivity.class, null);
        // fill picks the address on the map, which also supplies the district that the first test
        // never got.
        PlaceManageActivityTest.fill(form);
        form.etPlaceName.setText("草稿消纳场");
        // Leaving a filled form asks whether to keep it, and the save button writes the draft that
        // PlaceDao.query then finds.
        click(form.back);
        Screens.dialogButton("保存");
        assertTrue(form.isFinishing());
        assertNotNull(PlaceDao.query());

        // A fresh launch with no extras reloads the draft into the fields and is still titled as
        // an add, not an edit.
        AddPlaceActivity again = Screens.launch(AddPlaceActivity.class, null);
        assertEquals("添加场地", again.getTitle().toString());
        assertEquals(View.VISIBLE, again.back.getVisibility());
        assertEquals("草稿消纳场", again.etPlaceName.getText().toString());
        assertEquals("新都大道", again.tvPositionAddress.getText().toString());
        assertEquals("13800000009", again.tvContactPhone.getMsg());
        click(again.btnApplyAuth);
        Backend.await(again::isFinishing);
        assertEquals("保存成功", toast());
        // Posting the site clears the draft, so the next launch would start empty.
        assertNull(PlaceDao.query());
        List<ConsumtiveSiteBean> sites = Screens.ok(Backend.service(ConsumtiveService.class).getConsumtiveList(owner.getId()));
        assertEquals(1, sites.size());
        assertEquals("草稿消纳场", sites.get(0).getSite_name());
        // The district comes from the map pick in fill and survives the round trip through the
        // draft.
        assertEquals("新都区", sites.get(0).getAreas());
    }
}
