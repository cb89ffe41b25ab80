/*
 * Robolectric tests of the 出场 page of the goods publishing screen, run against the Backend server.
 * open() fills the shared fields post and come, which every helper and test reads, so it must be
 * called first in each test and again after the screen closes. The first test fills every field
 * and publishes. It then reads the task back from the server as one joined string and lets a car
 * owner open it. The second walks the validation messages in order and the contact row limit. The
 * third covers leaving with or without saving a draft, and restoring that draft in the next form.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.os.Bundle;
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
import com.drametor.mucktransportapp.mvp.ui.activity.CarListActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.member;
import static com.drametor.mucktransportapp.Screens.pick;
import static com.drametor.mucktransportapp.Screens.row;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;

/** Home job 16 (出场 page of 发布货源) and core job J11: publishing a goods task that only has a loading place, which a car owner then takes, and its draft. */
@RunWith(RobolectricTestRunner.class)
public class ComeFragmentTest {
    /**
     * Replaced on every open(); the previous screen is left finished or unused.
     */
    private PostGoodsActivityActivity post;
    private ComeFragment come;

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** The publishing screen as the home page opens it, switched to its 出场 page. */
    private void open() {
        post = Screens.launch(PostGoodsActivityActivity.class, null);
        // Switches the screen to its 出场 tab, then takes the ComeFragment from the fragment
        // manager; with several matches the last one wins.
        click(post.findViewById(R.id.rb_come));
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f instanceof ComeFragment) come = (ComeFragment) f;
        }
        // Waits until the unit field shows text, so a test does not act on the form before it is
        // filled.
        Backend.await(() -> come.tvUnits.length() > 0);
    }

    /**
     * Always reads from the first contact row, the row the form starts with.
     */
    private TextView contact(int id) {
        return come.llContact.getChildAt(0).findViewById(id);
    }

    @Test
    public void goodsOwnerPublishesLoadingOnlyTask() {
        Auth owner = Screens.goodsOwner();
        open();
        Screens.address(post, come.rlDeliverAddress, "一号工地", "天府广场", 30.657, 104.066, "青羊区");
        // Returns the start and end time strings chosen; the server's times are cut to 16
        // characters before they are compared with them.
        String[] times = Screens.times(post, come.llSelectTime, 1);
        come.etCarCount.setMsg("3");
        // Confirming the condition picker without changes gives the text checked on the next line,
        // which is also what the server receives.
        pick(post, come.llCarCondition, p -> p.findViewById(R.id.btn_sure_condition));
        assertEquals("长度不限/方量不限/五证齐全", come.tvCarCondition.getText().toString());
        // Row 1 of the goods list and list item 1 of the units are expected back as goods id 2
        // "砂石" and unit id 2 "吨" in the joined check below.
        pick(post, come.tvGoodsName, row(R.id.lv_goods, 1));
        click(come.tvUnits);
        Screens.listItem(1);
        come.etInputMoney.setText("25");
        // Choosing rbSell makes the task's money type "freight"; the price of 25 reads back as
        // "25.0".
        click(come.rbSell);
        // the contact is picked from the team: the owner himself may send goods
        pick(post, contact(R.id.tv_select_contact), member(R.id.lv_team, 0));
        assertEquals(owner.getPhone(), contact(R.id.et_contact_phone).getText().toString());
        // "13800000001".substring(10) is "1", so the typed rows are named 联系人1 and 联系人2.
        for (String phone : new String[]{"13800000001", "13800000002"}) { // typed contacts: each one is sent
            click(come.tvAddContact);
            // tvAddContact appends its row last, so the last child is the one just added.
            View row = come.llContact.getChildAt(come.llContact.getChildCount() - 1);
            ((TextView) row.findViewById(R.id.et_contact_name)).setText("联系人" + phone.substring(10));
            ((TextView) row.findViewById(R.id.et_contact_phone)).setText(phone);
        }
        Screens.photo(post, come.ivSendGoodsImg);
        come.etStationNo.setText("8");
        come.etRemarkContent.setText("夜间装车");
        click(come.btnSurePost);
        Backend.await(post::isFinishing);
        assertEquals("发布成功", toast());

        // The owner's first page of ten tasks; exactly one is expected, the one just published.
        List<FindGoodsBean> mine = Screens.ok(Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1));
        assertEquals(1, mine.size());
        FindGoodsBean t = mine.get(0);
        // All fields are compared as one joined string, so a mismatch shows every field at once.
        // The phones must come in row order, team pick first. The station number "8" comes back as
        // delivery_contact_radio.
        assertEquals(String.join("|", "1", "一号工地", "天府广场", "30.657", "104.066", times[0], times[1], "3", "长度不限/方量不限/五证齐全",
                "2", "砂石", "2", "吨", "25.0", "freight", owner.getPhone() + ",13800000001,13800000002", "8", "夜间装车", "青羊区"),
                String.join("|", t.getTask_type() + "", t.getOutset_title(), t.getOutset_address(), t.getOutset_latitude() + "",
                        t.getOutset_longitude() + "", t.getStart_time().substring(0, 16), t.getEnd_time().substring(0, 16),
                        t.getCar_number() + "", t.getCar_claim(), t.getGoods_id() + "", t.getGoods_name(), t.getUnit_id() + "",
                        t.getUnit_name(), t.getUnit_price() + "", t.getMoney_type(),
                        t.getDelivery_contact().getContactList().stream().map(ContactListBean::getPhone).collect(Collectors.joining(",")),
                        t.getDelivery_contact_radio(), t.getRemarks(), t.getAreas()));
        assertFalse(t.getDelivery_img().isEmpty());
        // A successful publish leaves no saved 出场 draft.
        assertNull(GoodsHelper.queryCome());

        // a car owner takes it: the detail reads the times the form sent, and 接单 leads on to picking a car
        Screens.carOwner();
        Bundle task = new Bundle();
        task.putInt("id", t.getId());
        FindGoodsInfoActivity detail = Screens.launch(FindGoodsInfoActivity.class, task);
        MyItemTextView loading = detail.findViewById(R.id.tv_truck_loading_time);
        // isCar is a private field of the detail screen, read by reflection; the wait ends once it
        // is true and the loading time is filled.
        Backend.await(() -> ReflectionHelpers.<Boolean>getField(detail, "isCar") && !loading.getMsg().isEmpty());
        // substring(5) drops the first five characters of each time, so a value of the form
        // "YYYY-MM-DD HH:mm" shows as "MM-DD HH:mm", joined by "-".
        assertEquals(times[0].substring(5) + "-" + times[1].substring(5), loading.getMsg());
        assertTrue(detail.findViewById(R.id.tv_order_reminder).isEnabled());
        // tap returns the intent the button started; 接单 is expected to open CarListActivity.
        assertEquals(CarListActivity.class.getName(), Screens.tap(detail, detail.findViewById(R.id.tv_order_reminder)).getComponent().getClassName());
    }

    @Test
    public void formChecksEachFieldAndServerRefusesUnverifiedOwner() {
        // A plain account without goods-owner verification, so that only the server's final
        // refusal is left once every field is right.
        Backend.signIn();
        open();
        click(come.btnSurePost);
        assertEquals("请输入装货地点名称", toast());
        Screens.address(post, come.rlDeliverAddress, "一号工地", "天府广场", 30.657, 104.066, "青羊区");
        click(come.btnSurePost);
        assertEquals("请选择开始时间", toast());
        Screens.times(post, come.llSelectTime, 1);
        // Each row sets the car count and expects a message. Empty and 0 are refused, and so is
        // 201. 200 passes, so the last row already shows the next message, for the vehicle
        // requirement.
        String[][] steps = {{"", "请输入车辆数量"}, {"0", "车辆数量不能为0"}, {"201", "车辆数量不能超过200"}, {"200", "请选择车辆要求"}};
        for (String[] s : steps) {
            come.etCarCount.setMsg(s[0]);
            click(come.btnSurePost);
            assertEquals(s[1], toast());
        }
        // Setting the text directly is enough for the form's vehicle requirement check.
        come.tvCarCondition.setText("长度不限/方量不限/五证齐全");
        click(come.btnSurePost);
        assertEquals("请选择货物类型", toast());
        pick(post, come.tvGoodsName, row(R.id.lv_goods, 0));
        // 0.01 is refused, while 0.02 passes the price check and moves on to the contact name.
        steps = new String[][]{{"", "请输入单价"}, {"0.01", "单价不能为0.01"}, {"0.02", "请输入联系人姓名"}};
        for (String[] s : steps) {
            come.etInputMoney.setText(s[0]);
            click(come.btnSurePost);
            assertEquals(s[1], toast());
        }
        contact(R.id.et_contact_name).setText("张三");
        click(come.btnSurePost);
        assertEquals("请输入联系人电话", toast());
        contact(R.id.et_contact_phone).setText("13800000000");
        // Starting from one row, two taps add rows two and three; the third tap is refused with
        // the limit message and adds nothing.
        for (int i = 0; i < 3; i++) click(come.tvAddContact);
        assertEquals("最多添加3个联系人", toast());
        assertEquals(3, come.llContact.getChildCount());
        // The last row is deleted first, so index 1 still names an existing row.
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
        // 取消 runs first and must leave no draft; 保存 runs last, so the final open() restores the
        // draft it saved.
        for (String button : new String[]{"取消", "保存"}) {
            open();
            Screens.address(post, come.rlDeliverAddress, "二号工地", "春熙路", 30.654, 104.078, "锦江区");
            come.etCarCount.setMsg("5");
            Screens.times(post, come.llSelectTime, 1);
            click(come.tvUnits);
            // Unit list item 2 is expected back as "车" in the restored form.
            Screens.listItem(2);
            click(come.rbAbsorptive);
            contact(R.id.et_contact_name).setText("李四");
            click(post.findViewById(R.id.toolbar_backs));
            Screens.dialogButton(button);
            assertTrue(post.isFinishing());
            assertEquals(button.equals("保存"), GoodsHelper.queryCome() != null);
        }
        open();
        assertEquals("二号工地|春熙路|5|车|李四", String.join("|", come.tvPositionName.getText(), come.tvPositionAddress.getText(),
                come.etCarCount.getMsg(), come.tvUnits.getText(), contact(R.id.et_contact_name).getText()));
        assertTrue(come.rbAbsorptive.isChecked());
        click(come.btnSurePost);
        // With car count and times restored, the first missing field is the vehicle requirement,
        // so this message shows that the time range came back too.
        assertEquals("the draft's time range is restored", "请选择车辆要求", toast());
    }
}
