/*
 * Tests publishing a disposal need from a disposal site. The form takes a site, open hours, up to
 * three contacts, goods rows with a price and unit each, a deal choice, a count, remarks and a
 * photo. The first test fills in everything, checks the stored need field by field, and then opens
 * the need as a car owner. The second walks the validation order, one toast per missing field. The
 * third checks the draft saved on leaving, that publishing clears it, and that re-publishing from
 * an existing need saves none. The post field holds the form that each open call launches, and the
 * goods and contact helpers read views from its rows.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.database.helper.PostNeedHelper;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.CarListActivity;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.pick;
import static com.drametor.mucktransportapp.Screens.row;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;

/** Home job 17: a disposal site publishes a disposal need (site, hours, contacts, goods with prices and units), which a car owner then takes, and its draft. */
@RunWith(RobolectricTestRunner.class)
public class PostNeedActivityTest {
    /**
     * Replaced on every open call, so the helpers always read the form launched last.
     */
    private PostNeedActivity post;

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * A null bundle opens an empty form or a saved draft; a bundle with "extra" opens a need to
     * re-publish.
     */
    private void open(Bundle extras) {
        post = Screens.launch(PostNeedActivity.class, extras);
        Screens.loaded();
    }

    /** A view of goods row i. */
    private TextView goods(int i, int id) {
        return post.llAddGoods.getChildAt(i).findViewById(id);
    }

    private TextView contact(int id) {
        // Reads the first contact row only; the validation test reaches later rows by index.
        return post.llContact.getChildAt(0).findViewById(id);
    }

    private AbsorptiveTaskBean need(Auth owner) {
        // The first entry of the owner's first page of ten needs; each test publishes one need per
        // owner before reading it.
        return Screens.ok(Backend.service(ConsumtiveService.class).myTaskList(1, 10, owner.getId(), 1)).get(0);
    }

    @Test
    public void siteOwnerPublishesDisposalNeed() {
        // A fresh disposal-site owner with one site, so row 0 of the site picker is that site.
        Auth owner = Screens.conOwner();
        int site = Screens.site(owner, "龙泉消纳场", "龙泉驿区").getId();
        open(null);
        pick(post, post.rlDeliverAddress, row(R.id.lv_park, 0));
        assertEquals("龙泉消纳场", post.tvPositionName.getText().toString());
        // Returns the chosen start and end as strings, compared later with the first 16 characters
        // of the stored times.
        String[] times = Screens.times(post, post.llSelectTime, 1);
        pick(post, contact(R.id.tv_select_contact), Screens.member(R.id.lv_team, 0));
        assertEquals(owner.getPhone(), contact(R.id.et_contact_phone).getText().toString());
        pick(post, goods(0, R.id.tv_select_goods_type), row(R.id.lv_goods, 0));
        goods(0, R.id.et_goods_price).setText("15");
        click(post.llAddGoods.getChildAt(0).findViewById(R.id.iv_goods_add));
        pick(post, goods(1, R.id.tv_select_goods_type), row(R.id.lv_goods, 4));
        // Switches the second row's unit to list item 1, which is stored as unit id 2, while the
        // first row keeps unit id 1.
        click(goods(1, R.id.tv_unit));
        Screens.listItem(1);
        goods(1, R.id.et_goods_price).setText("40");
        click(post.rbDealAbsorptive);
        post.etStationNo.setText("1");
        post.etRemarkContent.setText("只收干土");
        Screens.photo(post, post.ivSendGoodsImg);
        click(post.btnSurePost);
        Backend.await(post::isFinishing);
        assertEquals("发布成功", toast());

        AbsorptiveTaskBean n = need(owner);
        // Joining the fields into one string reports every mismatch in a single failure; the
        // checked rbDealAbsorptive is stored as processingFee.
        assertEquals(String.join("|", site + "", "龙泉驿区", times[0], times[1], "processingFee", owner.getPhone(), "只收干土", "1"),
                String.join("|", n.getConsumptive_site_id() + "", n.getAreas(), n.getOpen_time().substring(0, 16),
                        n.getEnd_time().substring(0, 16), n.getMoney_type(), n.getReceiving_contact().getContactList().get(0).getPhone(),
                        n.getRemarks(), n.getContact_radio()));
        StringBuilder goods = new StringBuilder();
        for (GoodsListBean g : n.getGoods_list().getGoodsList()) {
            goods.append(String.join(",", g.getGoodsId(), g.getGoodsName(), g.getPrice(), g.getUnitId(), g.getUnit())).append(";");
        }
        // Each goods row gives id, name, price, unit id and unit, in the order the rows were
        // added; picker rows 0 and 4 became ids 1 and 5.
        assertEquals("1,渣土,15,1,方;5,淤泥,40,2,吨;", goods.toString());
        assertFalse(n.getSite_img().isEmpty());

        // a car owner takes it: the detail reads the times the form sent, and 立即接单 leads on to picking a car
        Screens.carOwner();
        Bundle task = new Bundle();
        task.putInt("id", n.getId());
        AbsorptiveActivity detail = Screens.launch(AbsorptiveActivity.class, task);
        MyItemTextView hours = detail.findViewById(R.id.tv_goods_name);
        // isCar is a private field read by reflection; the wait lasts until the detail has marked
        // the viewer as a car owner and filled in the hours.
        Backend.await(() -> ReflectionHelpers.<Boolean>getField(detail, "isCar") && !hours.getMsg().isEmpty());
        // The detail shows each time without its first five characters, with start and end joined
        // by a tilde.
        assertEquals(times[0].substring(5) + "~" + times[1].substring(5), hours.getMsg());
        assertTrue(detail.findViewById(R.id.tv_order_reminder).isEnabled());
        assertEquals(CarListActivity.class.getName(), Screens.tap(detail, detail.findViewById(R.id.tv_order_reminder)).getComponent().getClassName());
    }

    @Test
    public void formChecksEachField() {
        Screens.site(Screens.conOwner(), "龙泉消纳场", "龙泉驿区");
        open(null);
        // Each click meets the next unmet check, so the toasts fix the order: site, start time,
        // contact name, phone, goods type, price, minimum price.
        click(post.btnSurePost);
        assertEquals("请选择消纳场地", toast());
        pick(post, post.rlDeliverAddress, row(R.id.lv_park, 0));
        click(post.btnSurePost);
        assertEquals("请选择开始时间", toast());
        Screens.times(post, post.llSelectTime, 1);
        click(post.btnSurePost);
        assertEquals("请输入联系人姓名", toast());
        contact(R.id.et_contact_name).setText("王五");
        click(post.btnSurePost);
        assertEquals("请输入联系人电话", toast());
        contact(R.id.et_contact_phone).setText("13800000005");
        click(post.btnSurePost);
        assertEquals("请选择货物类型", toast());
        pick(post, goods(0, R.id.tv_select_goods_type), row(R.id.lv_goods, 1));
        click(post.btnSurePost);
        assertEquals("请输入单价", toast());
        // 0.005 is below the 0.01 minimum.
        goods(0, R.id.et_goods_price).setText("0.005");
        click(post.btnSurePost);
        assertEquals("单价不能小于0.01", toast());
        // From one contact row, two adds reach three and the third add is refused; deleting the
        // third row then leaves two.
        for (int i = 0; i < 3; i++) click(post.tvAddContact);
        assertEquals("最多添加3个联系人", toast());
        click(post.llContact.getChildAt(2).findViewById(R.id.iv_contact_delete));
        assertEquals(2, post.llContact.getChildCount());
        click(post.llAddGoods.getChildAt(0).findViewById(R.id.iv_goods_add));
        // Adding a goods row and then deleting it returns the form to a single row.
        click(post.llAddGoods.getChildAt(1).findViewById(R.id.iv_goods_delete));
        assertEquals(1, post.llAddGoods.getChildCount());
        assertFalse(post.isFinishing());
    }

    @Test
    public void leavingWithInputSavesDraftAndPublishingClearsIt() {
        Auth owner = Screens.conOwner();
        Screens.site(owner, "龙泉消纳场", "龙泉驿区");
        open(null);
        click(post.back);
        // An untouched form finishes at once, with no save dialog.
        assertTrue("untouched form closes without asking", post.isFinishing());

        open(null);
        pick(post, post.rlDeliverAddress, row(R.id.lv_park, 0));
        contact(R.id.et_contact_name).setText("王五");
        contact(R.id.et_contact_phone).setText("13800000005");
        pick(post, goods(0, R.id.tv_select_goods_type), row(R.id.lv_goods, 2));
        goods(0, R.id.et_goods_price).setText("8");
        click(post.rbDealAbsorptive);
        String[] times = Screens.times(post, post.llSelectTime, 1);
        click(post.back);
        // Choosing save in the leave dialog stores the draft that PostNeedHelper.query then
        // returns.
        Screens.dialogButton("保存");
        assertTrue(post.isFinishing());
        assertNotNull(PostNeedHelper.query());

        open(null);
        // The reopened form is refilled from the draft, including the deal choice checked below.
        assertEquals("龙泉消纳场|王五|建筑垃圾|8", String.join("|", post.tvPositionName.getText(), contact(R.id.et_contact_name).getText(),
                goods(0, R.id.tv_select_goods_type).getText(), goods(0, R.id.et_goods_price).getText()));
        assertTrue(post.rbDealAbsorptive.isChecked());
        click(post.btnSurePost);
        Backend.await(post::isFinishing);
        // A successful publish removes the draft.
        assertNull(PostNeedHelper.query());
        AbsorptiveTaskBean n = need(owner);
        assertEquals("建筑垃圾|" + times[0] + "|" + times[1], n.getGoods_list().getGoodsList().get(0).getGoodsName() + "|"
                + n.getOpen_time().substring(0, 16) + "|" + n.getEnd_time().substring(0, 16));

        // re-publishing from the history opens the need filled in and leaves without a draft
        Bundle extras = new Bundle();
        extras.putParcelable("extra", n);
        open(extras);
        assertEquals("龙泉消纳场|8", post.tvPositionName.getText() + "|" + goods(0, R.id.et_goods_price).getText());
        // The back key closes a form opened from an existing need without storing a draft, even
        // though its fields are filled.
        post.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(post.isFinishing());
        assertNull(PostNeedHelper.query());
    }
}
