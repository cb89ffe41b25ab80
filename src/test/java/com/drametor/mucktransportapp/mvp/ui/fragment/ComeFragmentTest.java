package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.database.helper.GoodsHelper;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.CarConditionActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.GoodsActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.TeamManageActivity;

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

/** Home job 16 (出场 page of 发布货源) and core job J11: publishing a goods task that only has a loading place, and its draft. */
@RunWith(RobolectricTestRunner.class)
public class ComeFragmentTest {
    private PostGoodsActivityActivity post;
    private ComeFragment come;

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void noDraft() {
        GoodsHelper.delCome();
    }

    /** The publishing screen as the home page opens it, switched to its 出场 page. */
    private void open() {
        post = Screens.launch(PostGoodsActivityActivity.class, null);
        click(post.findViewById(R.id.rb_come));
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f instanceof ComeFragment) come = (ComeFragment) f;
        }
        Backend.await(() -> come.tvUnits.length() > 0);
    }

    private TextView contact(int id) {
        return come.llContact.getChildAt(0).findViewById(id);
    }

    @Test
    public void goodsOwnerPublishesLoadingOnlyTask() {
        Auth owner = Screens.goodsOwner();
        open();
        Screens.address(post, come.rlDeliverAddress, "一号工地", "天府广场", 30.657, 104.066, "青羊区");
        String[] times = Screens.times(post, come.llSelectTime, 1);
        come.etCarCount.setMsg("3");

        Intent request = Screens.tap(post, come.llCarCondition);
        CarConditionActivity condition = Screens.open(request);
        click(condition.findViewById(R.id.btn_sure_condition));
        Screens.answer(post, request, condition);
        assertEquals("长度不限/方量不限/五证齐全", come.tvCarCondition.getText().toString());

        request = Screens.tap(post, come.tvGoodsName);
        GoodsActivity goods = Screens.open(request);
        click(Screens.row(Screens.list(goods, R.id.lv_goods), 1));
        Screens.answer(post, request, goods);
        click(come.tvUnits);
        Screens.listItem(1);
        assertEquals("吨", come.tvUnits.getText().toString());
        come.etInputMoney.setText("25");
        click(come.rbSell);

        // the contact is picked from the team: the owner himself may send goods
        request = Screens.tap(post, contact(R.id.tv_select_contact));
        TeamManageActivity team = Screens.open(request);
        click(Screens.row(Screens.list(team, R.id.lv_team), 0).findViewById(R.id.team_item));
        Screens.answer(post, request, team);
        assertEquals(owner.getPhone(), contact(R.id.et_contact_phone).getText().toString());

        Screens.photo(post, come.ivSendGoodsImg);
        come.etStationNo.setText("8");
        come.etRemarkContent.setText("夜间装车");
        click(come.btnSurePost);
        Backend.await(post::isFinishing);
        assertEquals("发布成功", toast());

        List<FindGoodsBean> mine = Screens.ok(Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1));
        FindGoodsBean task = mine.get(0);
        assertEquals(1, mine.size());
        assertEquals(1, task.getTask_type());
        assertEquals("一号工地", task.getOutset_title());
        assertEquals("天府广场", task.getOutset_address());
        assertEquals(30.657, task.getOutset_latitude(), 1e-9);
        assertEquals(104.066, task.getOutset_longitude(), 1e-9);
        assertEquals(times[0], task.getStart_time().substring(0, 16));
        assertEquals(times[1], task.getEnd_time().substring(0, 16));
        assertEquals(3, task.getCar_number());
        assertEquals("长度不限/方量不限/五证齐全", task.getCar_claim());
        assertEquals("砂石", task.getGoods_name());
        assertEquals(2, task.getGoods_id());
        assertEquals("吨", task.getUnit_name());
        assertEquals(25, task.getUnit_price(), 1e-9);
        assertEquals("freight", task.getMoney_type());
        ContactListBean person = task.getDelivery_contact().getContactList().get(0);
        assertEquals(owner.getPhone(), person.getPhone());
        assertEquals("8", task.getDelivery_contact_radio());
        assertEquals("夜间装车", task.getRemarks());
        assertEquals("青羊区", task.getAreas());
        assertFalse(task.getDelivery_img().isEmpty());
        assertNull(GoodsHelper.queryCome());
    }

    @Test
    public void formChecksEachFieldAndServerRefusesUnverifiedOwner() {
        Backend.signIn();
        open();
        click(come.btnSurePost);
        assertEquals("请输入装货地点名称", toast());
        Screens.address(post, come.rlDeliverAddress, "一号工地", "天府广场", 30.657, 104.066, "青羊区");
        click(come.btnSurePost);
        assertEquals("请选择开始时间", toast());
        Screens.times(post, come.llSelectTime, 1);
        click(come.btnSurePost);
        assertEquals("请输入车辆数量", toast());
        String[][] counts = {{"0", "车辆数量不能为0"}, {"201", "车辆数量不能超过200"}, {"200", "请选择车辆要求"}};
        for (String[] c : counts) {
            come.etCarCount.setMsg(c[0]);
            click(come.btnSurePost);
            assertEquals(c[1], toast());
        }
        come.tvCarCondition.setText("长度不限/方量不限/五证齐全");
        click(come.btnSurePost);
        assertEquals("请选择货物类型", toast());
        Intent request = Screens.tap(post, come.tvGoodsName);
        GoodsActivity goods = Screens.open(request);
        click(Screens.row(Screens.list(goods, R.id.lv_goods), 0));
        Screens.answer(post, request, goods);
        click(come.btnSurePost);
        assertEquals("请输入单价", toast());
        come.etInputMoney.setText("0.01");
        click(come.btnSurePost);
        assertEquals("单价不能为0.01", toast());
        come.etInputMoney.setText("0.02");
        click(come.btnSurePost);
        assertEquals("请输入联系人姓名", toast());
        contact(R.id.et_contact_name).setText("张三");
        click(come.btnSurePost);
        assertEquals("请输入联系人电话", toast());
        contact(R.id.et_contact_phone).setText("13800000000");
        click(come.tvAddContact);
        click(come.tvAddContact);
        click(come.tvAddContact);
        assertEquals("最多添加3个联系人", toast());
        assertEquals(3, come.llContact.getChildCount());
        click(come.llContact.getChildAt(2).findViewById(R.id.iv_contact_delete));
        click(come.llContact.getChildAt(1).findViewById(R.id.iv_contact_delete));
        assertEquals(1, come.llContact.getChildCount());

        // every field is right, but the signed-in user is no verified goods owner
        click(come.btnSurePost);
        Backend.await(() -> "请先完成货方认证".equals(toast()));
        assertFalse(post.isFinishing());
    }

    @Test
    public void leavingOffersDraftWhichNextFormRestores() {
        Screens.goodsOwner();
        open();
        click(post.findViewById(R.id.toolbar_backs));
        assertTrue("untouched form closes without asking", post.isFinishing());

        open();
        fillSome();
        click(post.findViewById(R.id.toolbar_backs));
        Screens.dialogButton("取消");
        assertTrue(post.isFinishing());
        assertNull(GoodsHelper.queryCome());

        open();
        fillSome();
        click(post.findViewById(R.id.toolbar_backs));
        Screens.dialogButton("保存");
        assertTrue(post.isFinishing());

        open();
        assertEquals("二号工地", come.tvPositionName.getText().toString());
        assertEquals(View.VISIBLE, come.tvPositionName.getVisibility());
        assertEquals("春熙路", come.tvPositionAddress.getText().toString());
        assertEquals("5", come.etCarCount.getMsg());
        assertEquals("车", come.tvUnits.getText().toString());
        assertEquals("12", come.etInputMoney.getText().toString());
        assertTrue(come.rbAbsorptive.isChecked());
        assertEquals("李四", contact(R.id.et_contact_name).getText().toString());
    }

    private void fillSome() {
        Screens.address(post, come.rlDeliverAddress, "二号工地", "春熙路", 30.654, 104.078, "锦江区");
        come.etCarCount.setMsg("5");
        click(come.tvUnits);
        Screens.listItem(2);
        come.etInputMoney.setText("12");
        click(come.rbAbsorptive);
        contact(R.id.et_contact_name).setText("李四");
    }
}
