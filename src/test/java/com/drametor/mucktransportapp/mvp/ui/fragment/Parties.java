package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.MainActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Seeds the stand-in server through the app's own services: users with verified roles, goods tasks, cars,
 * applications, orders, disposal sites and needs; plus small screen helpers shared by the page tests.
 */
public final class Parties {
    private static final String[] GOODS = {"", "渣土", "砂石", "建筑垃圾", "黄土", "淤泥", "混凝土块"};

    private Parties() {
    }

    /** A new user (not signed in) verified for the given roles: "goods", "car", "con"; "pledge" pays the deposit. */
    public static Auth user(String... roles) {
        UserService users = Backend.service(UserService.class);
        String phone = Backend.newPhone();
        String code = String.valueOf(users.getCode(phone).blockingFirst().getData());
        Auth a = users.register(phone, "123456", code, "", "", "", "").blockingFirst().getData();
        String id = a.getId() + "";
        for (String role : roles) {
            BaseBean r;
            if (role.equals("goods")) {
                r = users.userGoodsApply("", id, phone, "工地" + id, "武侯区", "104.04", "30.64", "", "", "", "").blockingFirst();
            } else if (role.equals("car")) {
                r = users.carApply("", id, phone, "", "", "", "", "车队" + id, "", "").blockingFirst();
            } else if (role.equals("con")) {
                r = users.consumptiveApply("", id, phone, "消纳场" + id, "", "", "", "", "", "", "").blockingFirst();
            } else {
                pledge(a);
                continue;
            }
            assertTrue(r.getMsg(), r.isSuccess());
        }
        return a;
    }

    /** Pays the user's deposit from the balance. */
    public static void pledge(Auth a) {
        BaseBean r = Backend.service(BankService.class).payPledge(a.getId(), "1000", 1).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
    }

    /**
     * Lets requests and image loads still running (also those of an earlier test's screens) come back and be
     * handled, so that none lands in a later step or test; then empties the device store, which SPUtils keeps
     * across tests.
     */
    public static void cleanUp() {
        Backend.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getState() == Thread.State.RUNNABLE
                && (t.getName().startsWith("RxCachedThreadScheduler") || t.getName().startsWith("glide-"))));
        SPUtils.getInstance().clear();
    }

    /** Starts from a clean device store holding the user's session, or none for null. */
    public static void signIn(Auth a) {
        cleanUp();
        if (a != null) AuthManager.save(a);
    }

    public static String time(long fromNowMinutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNowMinutes * 60000));
    }

    /** Publishes a goods task (task type 1 = 出场, 0 = 连场) and returns its id. */
    public static int task(Auth owner, String title, String areas, int taskType, int goodsId, double lat, double lng, long endMinutes) {
        String contact = "{\"contactList\":[{\"contactName\":\"张三\",\"phone\":\"13800000011\",\"id\":0}]}";
        BaseBean r = Backend.service(GoodsService.class).publishTask(owner.getId(), taskType, title, title + "1号", lng + "", lat + "",
                taskType == 0 ? "消纳点" : "", "", time(-60), time(endMinutes), "104.1", "30.6", "5", "3", "", goodsId + "", GOODS[goodsId],
                "1", "方", "20", "", "", "freight", contact, contact, "", "", "", areas, "", "", "1").blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return Backend.service(GoodsService.class).myTaskList(1, 10, owner.getId(), 1).blockingFirst().getData().get(0).getId();
    }

    /** Adds a car for the owner and returns its id. */
    public static int car(Auth owner, String plate, int typeId, String areas) {
        BaseBean r = Backend.service(CarService.class).addCar("", owner.getId(), areas, 0, "", plate, typeId, "类型" + typeId,
                "8", "2.5", "3", "20", "30", "", "", "", "", "", "", "", "", "").blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        for (CarBean c : Backend.service(CarService.class).carList(1, 10, owner.getId()).blockingFirst().getData()) {
            if (c.getCar_number().equals(plate)) return c.getId();
        }
        throw new AssertionError("car not stored");
    }

    public static String plate() {
        return "川A" + Backend.newPhone().substring(6);
    }

    /** The car owner applies with the car for the goods task; returns the application id. */
    public static int apply(Auth carOwner, int taskId, int carId) {
        int staff = Backend.service(EmployeeService.class).queryStaff(carOwner.getId()).blockingFirst().getData().getId();
        BaseBean r = Backend.service(OrderService.class).carApplyGoods(taskId, staff, carId + "", "", "0").blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return Backend.service(CarService.class).getAgreeList(1, 10, carOwner.getId()).blockingFirst().getData().get(0).getId();
    }

    /** A goods order (status 1, to arrive) between a new goods owner's task and a new car owner's car. */
    public static OrderBean order(Auth goodsOwner, Auth carOwner, int taskType) {
        int task = task(goodsOwner, "装货点" + goodsOwner.getId(), "锦江区", taskType, 1, 30.65, 104.08, 600);
        int apply = apply(carOwner, task, car(carOwner, plate(), 1, "锦江区"));
        BaseBean r = Backend.service(GoodsService.class).isAgree(apply + "", 0, "", "0", goodsOwner.getId()).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return Backend.service(GoodsService.class).getOrder(1, 10, goodsOwner.getId(), 0).blockingFirst().getData().get(0);
    }

    /** Moves a goods order on from status 1 (to arrive) to 11 (arrived), 2 (loaded) or 3 (done). */
    public static void advance(OrderBean o, Auth goodsOwner, int to) {
        String id = o.getId() + "";
        List<BaseBean> steps = new ArrayList<>();
        steps.add(Backend.service(OrderService.class).carChange(id).blockingFirst());
        if (to != 11) steps.add(Backend.service(GoodsService.class).orderDelivery(id, "20", 1, goodsOwner.getId()).blockingFirst());
        if (to == 3) steps.add(Backend.service(GoodsService.class).orderConfirm(id, "20", 1, goodsOwner.getId()).blockingFirst());
        for (BaseBean r : steps) assertTrue(r.getMsg(), r.isSuccess());
    }

    /** A disposal site of a new consumptive user (with a need on it when goods is non-null); returns the user. */
    public static Auth site(String name, String areas, String receive, String moneyType, String goods, double lat, double lng) {
        Auth con = user("con");
        ConsumtiveService service = Backend.service(ConsumtiveService.class);
        BaseBean r = service.addConsumtiveSize(con.getId(), con.getId(), name, name + "路1号", lng, lat, "13800000012", receive, "",
                "", "", "", "", "", "", areas).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        if (goods != null) {
            int siteId = service.getConsumtiveList(con.getId()).blockingFirst().getData().get(0).getId();
            String list = "{\"goodsList\":[{\"goodsName\":\"" + goods + "\",\"goodsId\":\"1\",\"price\":\"15\",\"unit\":\"方\",\"unitId\":\"1\"}]}";
            String contact = "{\"contactList\":[{\"contactName\":\"李四\",\"phone\":\"13800000013\",\"id\":0}]}";
            r = service.postConsumtiveTask(con.getId(), areas, siteId, moneyType, contact, list, "", "", "", time(-60), time(600)).blockingFirst();
            assertTrue(r.getMsg(), r.isSuccess());
        }
        return con;
    }

    /** A disposal order (status 2, to unload) of a new car of the car owner at the consumptive user's need. */
    public static OrderBean conOrder(Auth con, Auth carOwner) {
        int apply = applyCon(carOwner, con);
        BaseBean r = Backend.service(ConsumtiveService.class).isAgree(apply + "", 0, 1, "", "0", con.getId()).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return Backend.service(ConsumtiveService.class).orderList(1, 10, con.getId(), 0).blockingFirst().getData().get(0);
    }

    /** A new car of the car owner applies for the consumptive user's latest need; returns the application id. */
    public static int applyCon(Auth carOwner, Auth con) {
        int need = Backend.service(ConsumtiveService.class).myTaskList(1, 10, con.getId(), 1).blockingFirst().getData().get(0).getId();
        int staff = Backend.service(EmployeeService.class).queryStaff(carOwner.getId()).blockingFirst().getData().getId();
        int car = car(carOwner, plate(), 1, "锦江区");
        BaseBean r = Backend.service(OrderService.class).carApplyCon(need, car + "", staff, "1", "", "0").blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return Backend.service(CarService.class).getAgreeList(1, 10, carOwner.getId()).blockingFirst().getData().get(0).getId();
    }

    // ---- screen helpers ----

    /** The controller of the screen mainAt opened last. */
    public static ActivityController<MainActivity> screen;

    /** The main screen with the device at the given place, showing the page of the given bottom tab. */
    public static MainActivity mainAt(double lat, double lng, int tab) {
        Context context = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle();
        click(main.findViewById(tab));
        return main;
    }

    /** Opens a header's drop-down, taps its entry (then confirms, if it has a confirm button) and waits for the new list. */
    public static void pick(View header, String entry, RecyclerView list) {
        Object before = data(list);
        Backend.await(() -> { // a drop-down holds its choices once they have arrived: close it and try again until then
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) popup.dismiss();
            click(header);
            return entry(entry) != null;
        });
        click(entry(entry));
        View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure);
        if (sure != null) click(sure);
        Backend.await(() -> data(list) != before);
    }

    /** The orders screen of the side (0 goods, 1 car, 2 disposal) for the user, its permissions saved as the home page does. */
    public static OrdersActivity ordersOf(Auth user, int type) {
        signIn(user);
        AuthManager.savePermission(Backend.service(EmployeeService.class).queryStaff(user.getId()).blockingFirst().getData());
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("type", type)).setup().get();
        idle();
        return orders;
    }

    /** The list of the orders screen's tab page of the given class. */
    public static RecyclerView tabList(OrdersActivity orders, Class<? extends Fragment> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) return f.getView().findViewById(R.id.lv_order);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    public static void select(OrdersActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tab_order)).getTabAt(tab).select();
        idle();
    }

    /** Waits for a dialog showing the text and taps its confirm button. */
    public static void confirm(String text) {
        Backend.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /** The shown text inside the shown drop-down's lists, or null. */
    private static View entry(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) return null;
        View root = popup.getContentView();
        for (int id : new int[]{R.id.lv_sort, R.id.lv_transport, R.id.lv_goods}) {
            if (root.findViewById(id) != null) laidOut(root.findViewById(id));
        }
        return find(root, text);
    }

    /** Scrolls a list to its end the way a user does, so its load-more footer asks for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets ButterKnife's posted click run. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** The rows the list's adapter holds. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Lays out a list so that its rows are bound. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The text of the view with the given id in each bound row of the list. */
    public static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The first bound row holding the text, or null. */
    public static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (first(list.getChildAt(i), t -> t.getText().toString().contains(text)) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The first shown view whose text is the given text, or null. */
    public static TextView find(View root, String text) {
        return first(root, t -> t.getText().toString().equals(text) && t.getVisibility() == View.VISIBLE);
    }

    private static TextView first(View v, Predicate<TextView> test) {
        if (v instanceof TextView && test.test((TextView) v)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = first(((ViewGroup) v).getChildAt(i), test);
            if (t != null) return t;
        }
        return null;
    }
}
