/*
 * Drives the 连场 page of the goods publishing screen under Robolectric, against a Backend started
 * once for the class. Each test opens PostGoodsActivityActivity through open, which also stores
 * the page's fragment in json and waits for its first load. The test then fills fields, taps post
 * or back, and checks toasts or the server's task list. The tests cover a fresh task and its
 * re-publishing from a stored task, the draft kept on leaving, and a task linked to a disposal
 * need. Every open call replaces post and json, so a test that opens the screen again works on the
 * newest one.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;

/** Home job 16 (连场 page of 发布货源): a goods task from a loading place to a receiving place, its draft, re-publishing, and goods for a disposal need. */
@RunWith(RobolectricTestRunner.class)
public class JsonFragmentTest {
    private PostGoodsActivityActivity post;
    private JsonFragment json;

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests; every open call below expects the backend to be
        // answering already.
        Backend.start();
    }

    /** The publishing screen with these extras; it opens on its 连场 page. */
    private void open(Bundle extras) {
        // Extras may be null for a blank form. With "contact" they carry a stored task; with
        // "extra" and "type" they carry a disposal need and one of its goods entries, as the tests
        // below pass them.
        post = Screens.launch(PostGoodsActivityActivity.class, extras);
        // Takes the JsonFragment from the activity's fragments. If none is found, json keeps the
        // previous screen's fragment.
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f instanceof JsonFragment) json = (JsonFragment) f;
        }
        // Waits until the unit label has text, the sign that the page has finished its first load,
        // so that the steps which follow act on a loaded page.
        Backend.await(() -> json.tvUnits.length() > 0);
    }

    /**
     * Looks up a field by id in the first row of a contact container; only that row is filled or
     * read here.
     */
    private static TextView contact(LinearLayout rows, int id) {
        return rows.getChildAt(0).findViewById(id);
    }

    /**
     * The owner's first page of tasks (page 1, 10 rows); the tests take index 0 as the task
     * published last.
     */
    private List<FindGoodsBean> mine(Auth owner) {
        return Screens.ok(Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1));
    }

    /**
     * Fills only the loading side: an address via Screens.address, 4 cars, a car condition and one
     * contact. The receiving side, the times and the money are left to each test.
     */
    private void fillLoadingSide() {
        Screens.address(post, json.rlDeliverAddress, "一号工地", "天府广场", 30.657, 104.066, "青羊区");
        json.etCarCount.setMsg("4");
        json.tvCarCondition.setText("长度6.0/方量20/五证齐全");
        contact(json.llContact, R.id.et_contact_name).setText("张三");
        contact(json.llContact, R.id.et_contact_phone).setText("13800000001");
    }

    @Test
    public void goodsOwnerPublishesSiteToSiteTaskAndRepublishesIt() {
        Auth owner = Screens.goodsOwner();
        open(null);
        assertTrue(((RadioButton) post.findViewById(R.id.rb_join)).isChecked());
        fillLoadingSide();
        Screens.address(post, json.rlReceivingAddress, "双流消纳场", "双流机场", 30.578, 103.947, "双流区");
        // The distance appears asynchronously once both addresses are set, so the check waits for
        // it before expecting 14.
        Backend.await(() -> !json.etDistance.getMsg().isEmpty());
        assertEquals("14", json.etDistance.getMsg());
        // The returned time strings are later compared with the first 16 characters of the stored
        // start time, its yyyy-MM-dd HH:mm part.
        String[] times = Screens.times(post, json.llSelectTime, 2);
        Screens.pick(post, json.tvGoodsName, Screens.row(R.id.lv_goods, 0));
        json.etInputMoney.setText("18.5");
        // Posting with the receiving contact empty first reports the missing name; once the name
        // is set, it reports the missing phone, so the name is checked before the phone.
        click(json.btnSurePost);
        assertEquals("联系人姓名不能为空", toast());
        contact(json.llContactCome, R.id.et_contact_name).setText("王五");
        click(json.btnSurePost);
        assertEquals("联系人电话不能为空", toast());
        contact(json.llContactCome, R.id.et_contact_phone).setText("13800000002");
        json.etComeStationNo.setText("2");
        click(json.btnSurePost);
        // A successful post finishes the activity; the success toast is read after that.
        Backend.await(post::isFinishing);
        assertEquals("发布成功", toast());

        FindGoodsBean t = mine(owner).get(0);
        // Compares the stored task in one joined string, so that a mismatch shows every field at
        // once. The fields are: task type 0, both titles, the receiving address and coordinates,
        // distance 14, the start time to the minute, 4 cars, goods and unit, money type freight,
        // both contact names, the receiving radio 2 from etComeStationNo, the loading area, and
        // consumptive task id 0 for an unlinked task.
        assertEquals(String.join("|", "0", "一号工地", "双流消纳场", "双流机场", "30.578", "103.947", "14", times[0], "4", "渣土", "方",
                "freight", "张三", "王五", "2", "青羊区", "0"),
                String.join("|", t.getTask_type() + "", t.getOutset_title(), t.getPurpose_title(), t.getPurpose_address(),
                        t.getPurpose_latitude() + "", t.getPurpose_longitude() + "", t.getDistance(), t.getStart_time().substring(0, 16),
                        t.getCar_number() + "", t.getGoods_name(), t.getUnit_name(), t.getMoney_type(),
                        t.getDelivery_contact().getContactList().get(0).getContactName(),
                        t.getReceiving_contact().getContactList().get(0).getContactName(), t.getReceiving_contact_radio(),
                        t.getAreas(), t.getConsumptive_task_id() + ""));

        // the history's 再发一单 opens the task filled in; only the time is chosen anew
        Bundle extras = new Bundle();
        // Reopening with the stored task under "contact" refills the form; the same bundle is used
        // again further down.
        extras.putParcelable("contact", t);
        open(extras);
        assertTrue(((RadioButton) post.findViewById(R.id.rb_join)).isChecked());
        // Receiving name, distance, unit, goods and receiving contact all come back from the
        // stored task.
        assertEquals("双流消纳场|14|方|渣土|王五", String.join("|", json.tvComePositionName.getText(), json.etDistance.getMsg(),
                json.tvUnits.getText(), json.tvGoodsName.getMsg(), contact(json.llContactCome, R.id.et_contact_name).getText()));
        // The start time is not carried over, so the first post asks for one.
        click(json.btnSurePost);
        assertEquals("请选择开始时间", toast());
        Screens.times(post, json.llSelectTime, 1);
        click(json.btnSurePost);
        Backend.await(post::isFinishing);
        // The republished task is a second row, at index 0, with the same receiving address.
        assertEquals(2, mine(owner).size());
        assertEquals("双流机场", mine(owner).get(0).getPurpose_address());

        open(extras);
        // A form opened from a stored task finishes at once on back, with no draft dialog.
        click(post.findViewById(R.id.toolbar_backs));
        assertTrue("an opened task closes without a draft", post.isFinishing());
    }

    @Test
    public void leavingWithInputSavesDraftForNextForm() {
        Screens.goodsOwner();
        open(null);
        // With nothing entered, back finishes without asking.
        click(post.findViewById(R.id.toolbar_backs));
        assertTrue("untouched form closes without asking", post.isFinishing());

        open(null);
        // Only the receiving address, the money, the receiving phone and the times are set before
        // leaving.
        Screens.address(post, json.rlReceivingAddress, "双流消纳场", "双流机场", 30.578, 103.947, "双流区");
        json.etInputMoney.setText("9");
        contact(json.llContactCome, R.id.et_contact_phone).setText("13800000002");
        String[] times = Screens.times(post, json.llSelectTime, 1);
        click(post.findViewById(R.id.toolbar_backs));
        // Choosing 保存 in the leave dialog keeps the input as a draft and finishes the screen.
        Screens.dialogButton("保存");
        assertTrue(post.isFinishing());

        // The next blank open restores the draft.
        open(null);
        assertEquals(View.VISIBLE, json.tvComePositionName.getVisibility());
        // The loading-side name stays empty, which is why the expected string ends with a bare
        // separator.
        assertEquals("双流消纳场|双流机场|9|13800000002|", String.join("|", json.tvComePositionName.getText(),
                json.tvComePositionAddress.getText(), json.etInputMoney.getText(),
                contact(json.llContactCome, R.id.et_contact_phone).getText(), json.tvPositionName.getText()));
        // The label shows both times with their first five characters (the yyyy- prefix) cut,
        // joined by 至.
        assertEquals(times[0].substring(5) + "至" + times[1].substring(5), json.tvSelectTime.getText().toString());
    }

    @Test
    public void goodsForDisposalNeedIsCappedAtItsPriceAndLinkedToIt() {
        // A consumptive user with one site publishes a need; its first goods entry goes in with
        // it.
        Auth site = Screens.conOwner();
        AbsorptiveTaskBean need = Screens.conTask(site, Screens.site(site, "青白江消纳场", "青白江区"));
        Auth owner = Screens.goodsOwner();
        Bundle extras = new Bundle();
        // The need under "extra" and its first goods entry under "type" open a form linked to that
        // need.
        extras.putParcelable("extra", need);
        extras.putParcelable("type", need.getGoods_list().getGoodsList().get(0));
        open(extras);
        // A linked form hides rg_type, fills the receiving side and goods from the need, and locks
        // the goods field.
        assertEquals(View.GONE, post.findViewById(R.id.rg_type).getVisibility());
        assertEquals("青白江消纳场|渣土|王五", String.join("|", json.tvComePositionName.getText(), json.tvGoodsName.getMsg(),
                contact(json.llContactCome, R.id.et_contact_name).getText()));
        assertFalse(json.tvGoodsName.isEnabled());

        fillLoadingSide();
        Backend.await(() -> !json.etDistance.getMsg().isEmpty());
        Screens.times(post, json.llSelectTime, 1);
        json.etInputMoney.setText("20.5");
        click(json.btnSurePost);
        // 20.5 is refused because freight may not exceed the need's goods price, while 20 passes
        // the same check.
        assertEquals("运价不能超过货款价", toast());
        json.etInputMoney.setText("20");
        click(json.btnSurePost);
        Backend.await(post::isFinishing);

        FindGoodsBean task = mine(owner).get(0);
        // The published task records the need's id, and the need's list of applied goods shows
        // that task first.
        assertEquals(need.getId(), task.getConsumptive_task_id());
        List<FindGoodsBean> offers = Screens.ok(Backend.service(ConsumtiveService.class).applyGoodsList(need.getId(), 1, 10));
        assertEquals(task.getId(), offers.get(0).getId());

        // leaving a linked form never offers a draft
        open(extras);
        // Even with input entered, back finishes without a dialog and the draft store stays empty.
        json.etInputMoney.setText("3");
        click(post.findViewById(R.id.toolbar_backs));
        assertTrue(post.isFinishing());
        assertNull(GoodsHelper.queryJson());
    }
}
