/*
 * Tests adding and editing a car. The first test sets up a car owner with a driver added through
 * EmployeeService under the owner's own staff record, then opens the add screen from the car list.
 * It saves after each field so that every toast names the next missing one, until the car is saved
 * and appears both in the list screen and in CarService.carList. The second test opens an existing
 * car for editing and is refused when it takes another car's plate. It then saves a new load once
 * the car keeps its own plate.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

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
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home job 22: adding a car (type and driver picked from their screens, size, area, photos) and editing it. */
@RunWith(RobolectricTestRunner.class)
public class AddCarActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Waits until the given toast is the latest, so the same helper serves both for field checks
     * and for saves that reply after a server call.
     */
    private static void save(AddCarActivity screen, String message) {
        click(screen.tvRight);
        Backend.await(() -> message.equals(toast()));
    }

    @Test
    public void ownerAddsCarWithTypeDriverAreaAndPhotos() {
        Auth owner = Screens.carOwner();
        // The owner's own staff record is the leader the new driver is filed under.
        int leader = ok(Backend.service(EmployeeService.class).queryStaff(owner.getId())).getId();
        // This staff member is the driver picked later as member row 1.
        Screens.done(Backend.service(EmployeeService.class).addStaff("赵六", Backend.newPhone(), 8, "司机", "", leader, "6,8", 1));
        CarManageActivity cars = Screens.launch(CarManageActivity.class, null);
        click(cars.tvRight);
        // The list screen's right button starts the add screen; that intent is opened here as the
        // activity under test.
        AddCarActivity screen = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("添加车辆", screen.getTitle().toString());

        save(screen, "请输入车牌号");
        // The owner id in the plate keeps it apart from plates saved by other tests on the same
        // server.
        String plate = "川A" + owner.getId() + "N";
        screen.tvCarNumber.setMsg(plate);
        save(screen, "请选择车辆类型");
        Screens.pick(screen, screen.tvCarType, Screens.row(R.id.lv_type, 2));
        assertEquals("泥头车", screen.tvCarType.getMsg());
        save(screen, "请输入车辆尺寸");
        screen.etCarLength.setText("6");
        screen.etCarWidth.setText("2.5");
        screen.etCarHeight.setText("1.5");
        // 6 × 2.5 × 1.5 gives a volume of 22.50, shown with two decimals and stored as 22.5.
        assertEquals("22.50", screen.tvCarLength.getMsg());
        save(screen, "请输入载重");
        screen.tvCarWeight.setText("30");
        save(screen, "请选择驾驶员");
        Screens.pick(screen, screen.tvCarDriver, Screens.member(R.id.lv_driver, 1));
        assertEquals("赵六", screen.tvCarDriver.getMsg());
        save(screen, "请选择所在区域");
        click(screen.tvCarAreas);
        Backend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // One list choice for each level of the area dialog, three in all; the field then shows
        // the choice from the last level.
        for (int level = 0; level < 3; level++) Screens.listChecked();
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

        CarBean c = ok(Backend.service(CarService.class).carList(1, 10, owner.getId())).get(0);
        // Type row 2 is stored as type id 3, and the policy stays empty because none was entered.
        assertEquals(String.join("|", plate, "3", "泥头车", "22.5", "30", "赵六", "武侯区", "顺达车队", "3", "6", ""),
                String.join("|", c.getCar_number(), c.getType_id() + "", c.getType_name(), Double.parseDouble(c.getVolume()) + "",
                        c.getLoad_capacity(), c.getDriver_user_staff_name(), c.getAreas(), c.getCompany_name(), c.getFreight_price(),
                        c.getFreight_price_end(), c.getPolicy()));
        assertFalse(c.getCover_img().isEmpty());
        assertFalse(c.getDriver_license_positive().isEmpty());
    }

    @Test
    public void ownerEditsCarButMayNotTakeAnotherCarsPlate() {
        Auth owner = Screens.carOwner();
        // Two cars whose plates carry the owner's id: one to edit, and one whose plate the edit
        // tries to take.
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
        // A car photo is added before the clash, so the duplicate plate is the check that fails.
        Screens.photo(screen, screen.ivCarPhoto);
        save(screen, "该车牌号已登记");
        assertFalse(screen.isFinishing());

        screen.tvCarNumber.setMsg(mine.getCar_number());
        screen.tvCarWeight.setText("32");
        save(screen, "保存成功");
        List<CarBean> cars = ok(Backend.service(CarService.class).carList(1, 10, owner.getId()));
        assertEquals(2, cars.size());
        // Finds the edited car by id among the two, so the check does not depend on list order.
        CarBean saved = cars.stream().filter(c -> c.getId() == mine.getId()).findFirst().get();
        assertEquals("32", saved.getLoad_capacity());
        assertFalse(saved.getCover_img().isEmpty());
    }
}
