/*
 * Checks the car list that a car owner manages. Only cars not at work are listed, newest first. A
 * row opens the edit screen, the title-bar action opens an empty add screen, and delete asks for
 * confirmation before it removes the car from the backend. Helpers seed the data straight through
 * the backend services before the screen is launched. A second test shows that with the "extra"
 * flag false the screen only displays. Backend.start runs once for the class, before any service
 * is called.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.ok;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home job 21 and core job J5: my free cars, opening one, adding one, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class CarManageActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** A car of the owner driven by the owner himself. */
    static CarBean car(Auth owner, String plate) {
        CarService cars = Backend.service(CarService.class);
        // The owner's own staff id is used as the car's driver, so the car needs no other
        // employee.
        int self = ok(Backend.service(EmployeeService.class).queryStaff(owner.getId())).getId();
        Screens.done(cars.addCar("", owner.getId(), "武侯区", self, "", plate, 1, "自卸车", "6", "2.5", "1.5", "22.5", "30",
                "", "", "", "", "", "", "车队", "3", "5"));
        // Takes the first row of the first page as the car just added, so callers rely on the
        // newest car coming first.
        return ok(cars.carList(1, 10, owner.getId())).get(0);
    }

    /** The car is given a goods order, so it is at work. */
    private static void putToWork(Auth carOwner, CarBean car) {
        // A fresh goods owner publishes a task, the car applies for it and the goods owner agrees;
        // the first test then expects this car to be missing from the free list.
        Auth goods = Screens.goodsOwner();
        GoodsService service = Backend.service(GoodsService.class);
        Screens.done(service.publishTask(goods.getId(), 1, "工地", "地址", "104.0", "30.6", "", "", "2030-01-01 08:00",
                "2030-01-02 18:00", "", "", "", "2", "五证齐全", "1", "渣土", "1", "方", "20", "", "", "payment", "", "", "",
                "", "", "武侯区", "", "", "1"));
        FindGoodsBean task = ok(service.myTaskList(1, 10, goods.getId(), 1)).get(0);
        int staff = ok(Backend.service(EmployeeService.class).queryStaff(carOwner.getId())).getId();
        Screens.done(Backend.service(OrderService.class).carApplyGoods(task.getId(), staff, car.getId() + "", "", "0"));
        // Agrees to the first application on the task; the task is new, so that application is
        // this car's.
        Screens.done(service.isAgree(ok(service.sideApplyList(1, 10, task.getId())).get(0).getApplyId(), 0, "", "0", goods.getId()));
    }

    private static List<String> plates(CarManageActivity screen) {
        return screen.carAdapter.getData().stream().map(CarBean::getCar_number).collect(Collectors.toList());
    }

    private static CarManageActivity open(boolean editable) {
        Bundle extras = new Bundle();
        extras.putBoolean("extra", editable);
        CarManageActivity screen = Screens.launch(CarManageActivity.class, extras);
        // The list fills after launch, so reading it without waiting would see no rows.
        Backend.await(() -> !screen.carAdapter.getData().isEmpty());
        return screen;
    }

    @Test
    public void ownerSeesFreeCarsOpensAddsAndDeletes() {
        Auth owner = Screens.carOwner();
        CarBean working = car(owner, "川A" + owner.getId() + "W");
        CarBean kept = car(owner, "川A" + owner.getId() + "K");
        CarBean gone = car(owner, "川A" + owner.getId() + "G");
        putToWork(owner, working);
        Screens.signInAs(owner);

        CarManageActivity screen = open(true);
        // The working car is absent and the newest free car comes first, so row 0 is gone and row
        // 1 is kept.
        assertEquals(java.util.Arrays.asList(gone.getCar_number(), kept.getCar_number()), plates(screen));
        View row = Screens.row(screen.lvCar, 1);
        assertEquals("待接单", ((TextView) row.findViewById(R.id.tv_car_work_status)).getText().toString());

        click(row.findViewById(R.id.rl_item));
        // Tapping a row starts the edit screen with the chosen CarBean under "extra", checked here
        // by id.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(kept.getId(), ((CarBean) edit.getParcelableExtra("extra")).getId());
        click(screen.tvRight);
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), add.getComponent().getClassName());
        // The add action passes no extras at all, unlike the edit path.
        assertNull(add.getExtras());

        click(Screens.row(screen.lvCar, 0).findViewById(R.id.btn_delete));
        // Cancelling the dialog must leave both free cars in the backend.
        Screens.dialogButton("取消");
        assertEquals(2, ok(Backend.service(CarService.class).freeCarList(1, 10, owner.getId())).size());
        click(Screens.row(screen.lvCar, 0).findViewById(R.id.btn_delete));
        Screens.dialogButton("确定");
        // The delete result comes back after the dialog closes, so the test waits for the list to
        // drop to one row before it reads the toast.
        Backend.await(() -> screen.carAdapter.getData().size() == 1);
        assertEquals("删除成功", Screens.toast());
        assertEquals(java.util.Arrays.asList(kept.getCar_number()), plates(screen));
        List<CarBean> left = ok(Backend.service(CarService.class).carList(1, 10, owner.getId()));
        // Two cars remain in the full list: the working one and the kept one.
        assertEquals(2, left.size());
        assertFalse(left.stream().anyMatch(c -> c.getId() == gone.getId()));
    }

    @Test
    public void memberWithoutCarRightOnlyLooks() {
        Auth owner = Screens.carOwner();
        car(owner, "川B" + owner.getId());
        // Opened with the flag false and without signing in again; the list still has to show the
        // car.
        CarManageActivity screen = open(false);
        assertFalse(screen.tvRight.isEnabled());
        click(Screens.row(screen.lvCar, 0).findViewById(R.id.rl_item));
        // In this mode a row tap starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
