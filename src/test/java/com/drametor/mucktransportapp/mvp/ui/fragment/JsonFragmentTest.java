package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.database.helper.GoodsHelper;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.GoodsActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home job 16 (连场 page of 发布货源): a goods task from a loading place to a receiving place, its draft, and the task-linked and re-publish forms. */
@RunWith(RobolectricTestRunner.class)
public class JsonFragmentTest {
    private PostGoodsActivityActivity post;
    private JsonFragment json;

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void noDraft() {
        GoodsHelper.delJson();
    }

    /** The publishing screen with these extras; it opens on its 连场 page. */
    private void open(Bundle extras) {
        post = Screens.launch(PostGoodsActivityActivity.class, extras);
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f instanceof JsonFragment) json = (JsonFragment) f;
        }
        Backend.await(() -> json.tvUnits.length() > 0);
    }

    private static TextView contact(LinearLayout rows, int id) {
        return rows.getChildAt(0).findViewById(id);
    }

    private void pickGoods(int row) {
        Intent request = Screens.tap(post, json.tvGoodsName);
        GoodsActivity goods = Screens.open(request);
        click(Screens.row(Screens.list(goods, R.id.lv_goods), row));
        Screens.answer(post, request, goods);
    }

    @Test
    public void goodsOwnerPublishesSiteToSiteTask() {
        Auth owner = Screens.goodsOwner();
        open(null);
        assertTrue(((android.widget.RadioButton) post.findViewById(R.id.rb_join)).isChecked());
        Screens.address(post, json.rlDeliverAddress, "一号工地", "天府广场", 30.657, 104.066, "青羊区");
        Screens.address(post, json.rlReceivingAddress, "双流消纳场", "双流机场", 30.578, 103.947, "双流区");
        Backend.await(() -> !json.etDistance.getMsg().isEmpty());
        assertEquals("14", json.etDistance.getMsg());
        String[] times = Screens.times(post, json.llSelectTime, 2);
        json.etCarCount.setMsg("4");
        json.tvCarCondition.setText("长度6.0/方量20/五证齐全");
        pickGoods(0);
        json.etInputMoney.setText("18.5");
        contact(json.llContact, R.id.et_contact_name).setText("张三");
        contact(json.llContact, R.id.et_contact_phone).setText("13800000001");
        click(json.btnSurePost);
        assertEquals("联系人姓名不能为空", toast());
        contact(json.llContactCome, R.id.et_contact_name).setText("王五");
        click(json.btnSurePost);
        assertEquals("联系人电话不能为空", toast());
        contact(json.llContactCome, R.id.et_contact_phone).setText("13800000002");
        json.etComeStationNo.setText("2");
        click(json.btnSurePost);
        Backend.await(post::isFinishing);
        assertEquals("发布成功", toast());

        FindGoodsBean task = Screens.ok(Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1)).get(0);
        assertEquals(0, task.getTask_type());
        assertEquals("一号工地", task.getOutset_title());
        assertEquals("双流消纳场", task.getPurpose_title());
        assertEquals("双流机场", task.getPurpose_address());
        assertEquals(30.578, task.getPurpose_latitude(), 1e-9);
        assertEquals(103.947, task.getPurpose_longitude(), 1e-9);
        assertEquals("14", task.getDistance());
        assertEquals(times[0], task.getStart_time().substring(0, 16));
        assertEquals(4, task.getCar_number());
        assertEquals("渣土", task.getGoods_name());
        assertEquals("方", task.getUnit_name());
        assertEquals("freight", task.getMoney_type());
        assertEquals("张三", task.getDelivery_contact().getContactList().get(0).getContactName());
        assertEquals("王五", task.getReceiving_contact().getContactList().get(0).getContactName());
        assertEquals("2", task.getReceiving_contact_radio());
        assertEquals("青羊区", task.getAreas());
        assertEquals(0, task.getConsumptive_task_id());
    }

    @Test
    public void leavingWithInputSavesDraftForNextForm() {
        Screens.goodsOwner();
        open(null);
        click(post.findViewById(R.id.toolbar_backs));
        assertTrue("untouched form closes without asking", post.isFinishing());

        open(null);
        Screens.address(post, json.rlReceivingAddress, "双流消纳场", "双流机场", 30.578, 103.947, "双流区");
        json.etInputMoney.setText("9");
        contact(json.llContactCome, R.id.et_contact_phone).setText("13800000002");
        click(post.findViewById(R.id.toolbar_backs));
        Screens.dialogButton("保存");
        assertTrue(post.isFinishing());

        open(null);
        assertEquals("双流消纳场", json.tvComePositionName.getText().toString());
        assertEquals(View.VISIBLE, json.tvComePositionName.getVisibility());
        assertEquals("双流机场", json.tvComePositionAddress.getText().toString());
        assertEquals("9", json.etInputMoney.getText().toString());
        assertEquals("13800000002", contact(json.llContactCome, R.id.et_contact_phone).getText().toString());
        assertEquals("", json.tvPositionName.getText().toString());
    }

    @Test
    public void goodsForDisposalNeedIsCappedAtItsPriceAndLinkedToIt() {
        Auth site = Screens.conOwner();
        AbsorptiveTaskBean need = Screens.conTask(site, Screens.site(site, "青白江消纳场", "青白江区"));
        Auth owner = Screens.goodsOwner();
        Bundle extras = new Bundle();
        extras.putParcelable("extra", need);
        extras.putParcelable("type", need.getGoods_list().getGoodsList().get(0));
        open(extras);
        assertEquals(View.GONE, post.findViewById(R.id.rg_type).getVisibility());
        assertEquals("青白江消纳场", json.tvComePositionName.getText().toString());
        assertEquals("渣土", json.tvGoodsName.getMsg());
        assertFalse(json.tvGoodsName.isEnabled());
        assertEquals("王五", contact(json.llContactCome, R.id.et_contact_name).getText().toString());

        Screens.address(post, json.rlDeliverAddress, "一号工地", "天府广场", 30.657, 104.066, "青羊区");
        Backend.await(() -> !json.etDistance.getMsg().isEmpty());
        Screens.times(post, json.llSelectTime, 1);
        json.etCarCount.setMsg("2");
        json.tvCarCondition.setText("长度不限/方量不限/五证齐全");
        json.etInputMoney.setText("20.5");
        contact(json.llContact, R.id.et_contact_name).setText("张三");
        contact(json.llContact, R.id.et_contact_phone).setText("13800000001");
        click(json.btnSurePost);
        assertEquals("运价不能超过货款价", toast());
        json.etInputMoney.setText("20");
        click(json.btnSurePost);
        Backend.await(post::isFinishing);

        FindGoodsBean task = Screens.ok(Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1)).get(0);
        assertEquals(need.getId(), task.getConsumptive_task_id());
        assertEquals("青羊区", task.getAreas());
        List<FindGoodsBean> offers = Screens.ok(Backend.service(ConsumtiveService.class).applyGoodsList(need.getId(), 1, 10));
        assertEquals(task.getId(), offers.get(0).getId());

        // leaving a linked form never offers a draft
        open(extras);
        json.etInputMoney.setText("3");
        click(post.findViewById(R.id.toolbar_backs));
        assertTrue(post.isFinishing());
        assertNull(GoodsHelper.queryJson());
    }

    @Test
    public void historyTaskOpensPrefilledForRepublishing() {
        Auth owner = Screens.goodsOwner();
        Screens.done(Backend.service(GoodsService.class).publishTask(owner.getId(), 0, "旧工地", "旧地址", "104.0", "30.6",
                "旧消纳场", "旧收货地址", "2030-01-01 08:00", "2030-01-02 18:00", "103.9", "30.5", "12", "6", "五证齐全",
                "4", "黄土", "2", "吨", "30", "", "", "freight",
                "{\"contactList\":[{\"contactName\":\"张三\",\"phone\":\"13800000001\",\"id\":0}]}",
                "{\"contactList\":[{\"contactName\":\"王五\",\"phone\":\"13800000002\",\"id\":0}]}",
                "旧备注", "1", "2", "武侯区", "", "", "1"));
        FindGoodsBean old = Screens.ok(Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1)).get(0);
        Bundle extras = new Bundle();
        extras.putParcelable("contact", old);
        open(extras);
        assertTrue(((android.widget.RadioButton) post.findViewById(R.id.rb_join)).isChecked());
        assertEquals("旧消纳场", json.tvComePositionName.getText().toString());
        assertEquals("12", json.etDistance.getMsg());
        assertEquals("吨", json.tvUnits.getText().toString());
        assertEquals("黄土", json.tvGoodsName.getMsg());
        assertEquals("王五", contact(json.llContactCome, R.id.et_contact_name).getText().toString());

        click(json.btnSurePost);
        assertEquals("请选择开始时间", toast());
        Screens.times(post, json.llSelectTime, 1);
        click(json.btnSurePost);
        Backend.await(post::isFinishing);
        List<FindGoodsBean> mine = Screens.ok(Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1));
        assertEquals(2, mine.size());
        assertEquals("黄土", mine.get(0).getGoods_name());
        assertEquals(2, mine.get(0).getUnit_id());
        assertEquals("旧备注", mine.get(0).getRemarks());

        open(extras);
        click(post.findViewById(R.id.toolbar_backs));
        assertTrue("an opened task closes without a draft", post.isFinishing());
    }
}
