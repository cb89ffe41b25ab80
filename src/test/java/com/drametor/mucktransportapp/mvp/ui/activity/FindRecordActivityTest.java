/*
 * Robolectric test of the car side's find history. It seeds one goods task and one disposal task
 * and has the same car owner apply to both through the server. It then opens FindRecordActivity
 * and checks the order and text of the rows and the tap into the goods detail.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 32: the car side's find-goods history lists the tasks it applied for, newest first, and opens them. */
@RunWith(RobolectricTestRunner.class)
public class FindRecordActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void historyListsAppliedTasksAndOpensGoodsDetail() {
        FindGoodsBean goods = Seed.goodsTask(Seed.goodsOwner(), "freight", 0);
        AbsorptiveTaskBean site = Seed.conTask(Seed.conOwner(), "payment", 86_400_000L);
        Auth carOwner = Seed.carOwner();
        CarBean car = Seed.car(carOwner);
        Seed.applyGoods(carOwner, car, goods.getId());
        // Applying to a disposal task needs the owner's staff id, so it is looked up from
        // EmployeeService first; carApplyCon takes the car id as a string.
        int staff = Seed.ok(Backend.service(EmployeeService.class).queryStaff(carOwner.getId())).getId();
        Seed.done(Backend.service(OrderService.class).carApplyCon(site.getId(), car.getId() + "", staff, "2", "", "0"));

        FindRecordActivity history = Seed.launch(FindRecordActivity.class, null);
        // One row per applied task. Row 0 is the disposal task, which was applied to after the
        // goods task.
        Backend.await(() -> history.findAdapter.getData().size() == 2);
        // Disposal rows show the site name where goods rows show the start and end titles joined
        // by an arrow.
        assertEquals(site.getSite_name(), ((TextView) Seed.row(history.lvFind, 0).findViewById(R.id.tv_start_addr)).getText().toString());
        assertEquals("货物名称：砂石", ((TextView) Seed.row(history.lvFind, 0).findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals(goods.getOutset_title() + "→" + goods.getPurpose_title(),
                ((TextView) Seed.row(history.lvFind, 1).findViewById(R.id.tv_start_addr)).getText().toString());

        // Tapping the goods row opens FindGoodsInfoActivity with the task id under "id", the key
        // the detail screen reads.
        Seed.click(Seed.row(history.lvFind, 1));
        Intent next = Seed.started();
        assertEquals(FindGoodsInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goods.getId(), next.getIntExtra("id", 0));
    }
}
