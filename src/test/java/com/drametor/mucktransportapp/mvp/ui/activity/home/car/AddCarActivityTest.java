package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.ok;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home job 22: adding a car (type and driver picked from their screens, size, area, photos) and editing it. */
@RunWith(RobolectricTestRunner.class)
public class AddCarActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static void save(AddCarActivity screen, String message) {
        click(screen.tvRight);
        assertEquals(message, toast());
    }

    @Test
    public void ownerAddsCarWithTypeDriverAreaAndPhotos() {
        Auth owner = Screens.carOwner();
        int leader = ok(Backend.service(EmployeeService.class).queryStaff(owner.getId())).getId();
        Screens.done(Backend.service(EmployeeService.class).addStaff("赵六", Backend.newPhone(), 8, "司机", "", leader, "6,8", 1));
        CarManageActivity cars = Screens.launch(CarManageActivity.class, null);
        click(cars.tvRight);
        AddCarActivity screen = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("添加车辆", screen.getTitle().toString());

        save(screen, "请输入车牌号");
        String plate = "川A" + owner.getId() + "N";
        screen.tvCarNumber.setMsg(plate);
        save(screen, "请选择车辆类型");
        Intent request = Screens.tap(screen, screen.tvCarType);
        Activity types = Screens.open(request);
        click(Screens.row(Screens.list(types, R.id.lv_type), 2));
        Screens.answer(screen, request, types);
        assertEquals("泥头车", screen.tvCarType.getMsg());
        save(screen, "请输入车辆尺寸");
        screen.etCarLength.setText("6");
        screen.etCarWidth.setText("2.5");
        screen.etCarHeight.setText("1.5");
        assertEquals("22.50", screen.tvCarLength.getMsg());
        save(screen, "请输入载重");
        screen.tvCarWeight.setText("30");
        save(screen, "请选择驾驶员");
        request = Screens.tap(screen, screen.tvCarDriver);
        Activity drivers = Screens.open(request);
        click(Screens.row(Screens.list(drivers, R.id.lv_driver), 1).findViewById(R.id.team_item));
        Screens.answer(screen, request, drivers);
        assertEquals("赵六", screen.tvCarDriver.getMsg());
        save(screen, "请选择所在区域");
        click(screen.tvCarAreas);
        Backend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        Screens.listChecked();
        Screens.listChecked();
        Screens.listChecked();
        assertEquals("武侯区", screen.tvCarAreas.getMsg());
        save(screen, "请上传车辆照片");
        Screens.photo(screen, screen.ivDrivingLicensePositive);
        Screens.photo(screen, screen.ivCarPhoto);
        screen.tvCarCompany.setMsg("顺达车队");
        screen.etLowPrice.setText("3");
        screen.etHeightPrice.setText("6");
        save(screen, "保存成功");
        assertTrue(screen.isFinishing());
        Backend.await(() -> cars.carAdapter.getData().size() == 1);

        CarBean car = ok(Backend.service(CarService.class).carList(1, 10, owner.getId())).get(0);
        assertEquals(plate, car.getCar_number());
        assertEquals(3, car.getType_id());
        assertEquals("泥头车", car.getType_name());
        assertEquals(22.5, Double.parseDouble(car.getVolume()), 1e-9);
        assertEquals("30", car.getLoad_capacity());
        assertEquals("赵六", car.getDriver_user_staff_name());
        assertEquals("武侯区", car.getAreas());
        assertEquals("顺达车队", car.getCompany_name());
        assertEquals("3", car.getFreight_price());
        assertEquals("6", car.getFreight_price_end());
        assertFalse(car.getCover_img().isEmpty());
        assertFalse(car.getDriver_license_positive().isEmpty());
        assertEquals("", car.getPolicy());
    }

    @Test
    public void ownerEditsCarButMayNotTakeAnotherCarsPlate() {
        Auth owner = Screens.carOwner();
        CarBean other = CarManageActivityTest.car(owner, "川A" + owner.getId() + "O");
        CarBean mine = CarManageActivityTest.car(owner, "川A" + owner.getId() + "M");
        Bundle extras = new Bundle();
        extras.putParcelable("extra", mine);
        AddCarActivity screen = Screens.launch(AddCarActivity.class, extras);
        assertEquals("编辑车辆", screen.getTitle().toString());
        assertEquals(mine.getCar_number(), screen.tvCarNumber.getMsg());
        assertEquals("自卸车", screen.tvCarType.getMsg());
        assertEquals("22.50", screen.tvCarLength.getMsg());

        screen.tvCarNumber.setMsg(other.getCar_number());
        Screens.photo(screen, screen.ivCarPhoto);
        click(screen.tvRight);
        Backend.await(() -> "该车牌号已登记".equals(toast()));
        assertFalse(screen.isFinishing());

        screen.tvCarNumber.setMsg(mine.getCar_number());
        screen.tvCarWeight.setText("32");
        save(screen, "保存成功");
        List<CarBean> cars = ok(Backend.service(CarService.class).carList(1, 10, owner.getId()));
        assertEquals(2, cars.size());
        CarBean saved = cars.stream().filter(c -> c.getId() == mine.getId()).findFirst().get();
        assertEquals("32", saved.getLoad_capacity());
        assertFalse(saved.getCover_img().isEmpty());
    }
}
