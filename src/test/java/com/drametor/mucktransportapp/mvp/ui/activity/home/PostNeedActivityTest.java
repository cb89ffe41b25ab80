package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.database.helper.PostNeedHelper;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home job 17: a disposal site publishes a disposal need (site, hours, contacts, goods with prices and units), and its draft. */
@RunWith(RobolectricTestRunner.class)
public class PostNeedActivityTest {
    private PostNeedActivity post;

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void noDraft() {
        PostNeedHelper.del();
    }

    private void open(Bundle extras) {
        post = Screens.launch(PostNeedActivity.class, extras);
        Screens.loaded();
    }

    private View goodsRow(int i) {
        return post.llAddGoods.getChildAt(i);
    }

    private TextView contact(int id) {
        return post.llContact.getChildAt(0).findViewById(id);
    }

    private void pickSite() {
        Intent request = Screens.tap(post, post.rlDeliverAddress);
        Activity sites = Screens.open(request);
        click(Screens.row(Screens.list(sites, R.id.lv_park), 0));
        Screens.answer(post, request, sites);
    }

    private void pickGoods(int row, int type) {
        Intent request = Screens.tap(post, goodsRow(row).findViewById(R.id.tv_select_goods_type));
        Activity goods = Screens.open(request);
        click(Screens.row(Screens.list(goods, R.id.lv_goods), type));
        Screens.answer(post, request, goods);
    }

    @Test
    public void siteOwnerPublishesDisposalNeed() {
        Auth owner = Screens.conOwner();
        ConsumtiveSiteBean site = Screens.site(owner, "龙泉消纳场", "龙泉驿区");
        open(null);
        pickSite();
        assertEquals("龙泉消纳场", post.tvPositionName.getText().toString());
        String[] times = Screens.times(post, post.llSelectTime, 1);

        Intent request = Screens.tap(post, contact(R.id.tv_select_contact));
        Activity team = Screens.open(request);
        click(Screens.row(Screens.list(team, R.id.lv_team), 0).findViewById(R.id.team_item));
        Screens.answer(post, request, team);
        assertEquals(owner.getPhone(), contact(R.id.et_contact_phone).getText().toString());

        pickGoods(0, 0);
        ((TextView) goodsRow(0).findViewById(R.id.et_goods_price)).setText("15");
        click(goodsRow(0).findViewById(R.id.iv_goods_add));
        pickGoods(1, 4);
        click(goodsRow(1).findViewById(R.id.tv_unit));
        Screens.listItem(1);
        ((TextView) goodsRow(1).findViewById(R.id.et_goods_price)).setText("40");
        click(post.rbDealAbsorptive);
        post.etStationNo.setText("1");
        post.etRemarkContent.setText("只收干土");
        Screens.photo(post, post.ivSendGoodsImg);
        click(post.btnSurePost);
        Backend.await(post::isFinishing);
        assertEquals("发布成功", toast());

        AbsorptiveTaskBean need = Screens.ok(Backend.service(ConsumtiveService.class).myTaskList(1, 10, owner.getId(), 1)).get(0);
        assertEquals(site.getId(), need.getConsumptive_site_id());
        assertEquals("龙泉驿区", need.getAreas());
        assertEquals(times[0], need.getOpen_time().substring(0, 16));
        assertEquals(times[1], need.getEnd_time().substring(0, 16));
        assertEquals("processingFee", need.getMoney_type());
        assertEquals(owner.getPhone(), need.getReceiving_contact().getContactList().get(0).getPhone());
        List<GoodsListBean> goods = need.getGoods_list().getGoodsList();
        assertEquals(2, goods.size());
        assertEquals("渣土", goods.get(0).getGoodsName());
        assertEquals("15", goods.get(0).getPrice());
        assertEquals("方", goods.get(0).getUnit());
        assertEquals("淤泥", goods.get(1).getGoodsName());
        assertEquals("5", goods.get(1).getGoodsId());
        assertEquals("吨", goods.get(1).getUnit());
        assertEquals("2", goods.get(1).getUnitId());
        assertEquals("40", goods.get(1).getPrice());
        assertEquals("只收干土", need.getRemarks());
        assertEquals("1", need.getContact_radio());
        assertFalse(need.getSite_img().isEmpty());
    }

    @Test
    public void formChecksEachField() {
        Auth owner = Screens.conOwner();
        Screens.site(owner, "龙泉消纳场", "龙泉驿区");
        open(null);
        click(post.btnSurePost);
        assertEquals("请选择消纳场地", toast());
        pickSite();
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
        pickGoods(0, 1);
        click(post.btnSurePost);
        assertEquals("请输入单价", toast());
        ((TextView) goodsRow(0).findViewById(R.id.et_goods_price)).setText("0.005");
        click(post.btnSurePost);
        assertEquals("单价不能小于0.01", toast());
        click(post.tvAddContact);
        click(post.tvAddContact);
        click(post.tvAddContact);
        assertEquals("最多添加3个联系人", toast());
        click(post.llContact.getChildAt(2).findViewById(R.id.iv_contact_delete));
        assertEquals(2, post.llContact.getChildCount());
        click(goodsRow(0).findViewById(R.id.iv_goods_add));
        click(goodsRow(1).findViewById(R.id.iv_goods_delete));
        assertEquals(1, post.llAddGoods.getChildCount());
        assertFalse(post.isFinishing());
    }

    @Test
    public void leavingWithInputSavesDraftAndPublishingClearsIt() {
        Auth owner = Screens.conOwner();
        Screens.site(owner, "龙泉消纳场", "龙泉驿区");
        open(null);
        click(post.back);
        assertTrue("untouched form closes without asking", post.isFinishing());

        open(null);
        pickSite();
        contact(R.id.et_contact_name).setText("王五");
        contact(R.id.et_contact_phone).setText("13800000005");
        pickGoods(0, 2);
        ((TextView) goodsRow(0).findViewById(R.id.et_goods_price)).setText("8");
        click(post.rbDealAbsorptive);
        click(post.back);
        Screens.dialogButton("保存");
        assertTrue(post.isFinishing());
        assertNotNull(PostNeedHelper.query());

        open(null);
        assertEquals("龙泉消纳场", post.tvPositionName.getText().toString());
        assertEquals("王五", contact(R.id.et_contact_name).getText().toString());
        assertEquals("建筑垃圾", ((TextView) goodsRow(0).findViewById(R.id.tv_select_goods_type)).getText().toString());
        assertEquals("8", ((TextView) goodsRow(0).findViewById(R.id.et_goods_price)).getText().toString());
        assertTrue(post.rbDealAbsorptive.isChecked());
        Screens.times(post, post.llSelectTime, 1);
        click(post.btnSurePost);
        Backend.await(post::isFinishing);
        assertNull(PostNeedHelper.query());
        AbsorptiveTaskBean need = Screens.ok(Backend.service(ConsumtiveService.class).myTaskList(1, 10, owner.getId(), 1)).get(0);
        assertEquals("建筑垃圾", need.getGoods_list().getGoodsList().get(0).getGoodsName());
        assertEquals("8", need.getGoods_list().getGoodsList().get(0).getPrice());

        // re-publishing from the history opens the need prefilled and leaves without a draft
        Bundle extras = new Bundle();
        extras.putParcelable("extra", need);
        open(extras);
        assertEquals("龙泉消纳场", post.tvPositionName.getText().toString());
        assertEquals("8", ((TextView) goodsRow(0).findViewById(R.id.et_goods_price)).getText().toString());
        post.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(post.isFinishing());
        assertNull(PostNeedHelper.query());
    }
}
