/*
 * Holds what the page tests share: a Backend started once per test class, a cleanUp after every
 * test, and helpers that seed data through the app's own Observable-returning services, checking
 * each reply with ok. Seeding goes in steps: user registers and verifies roles, task publishes
 * goods, car adds a car, apply links car and task, order accepts the application, advance moves
 * the order on; site, applyCon and conOrder do the same on the disposal side. Helpers that need
 * the newest row read index 0 of a first page of 10. The screen helpers open activities, drain the
 * main looper after clicks, lay lists out so their rows are bound, and search view trees for text.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.app.Activity;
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
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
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

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the page tests: starts the stand-in server, seeds it through the app's own services (users with verified
 * roles, goods tasks, cars, applications, orders, disposal sites and needs) and drives the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Parties {
    /**
     * Goods names indexed by goods id: slot 0 is blank, so id 1 maps to 渣土, and an id above 6
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] GOODS = {"", "渣土", "砂石", "建筑垃圾", "黄土", "淤泥", "混凝土块"};

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @After
    public void after() {
        // Runs after every test so that no pending request or stored value reaches the next one.
        cleanUp();
    }

    /** Runs a call and checks that the server took it; returns its data. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> T ok(Observable call) {
        // Blocks for the first emission. The cast is unchecked, so a wrong T only fails later,
        // where the data is used. A refused call fails the test with the server's message as the
        // assertion text.
        BaseBean<T> r = (BaseBean<T>) call.blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return r.getData();
    }

    /** A new user (not signed in) verified for the given roles: "goods", "car", "con"; "pledge" pays the deposit. */
    public static Auth user(String... roles) {
        UserService users = Backend.service(UserService.class);
        String phone = Backend.newPhone();
        // Registers with password 123456 and the code that getCode returns for the phone; unlike
        // the role calls, this reply is not checked with ok.
        Auth a = users.register(phone, "123456", String.valueOf(users.getCode(phone).blockingFirst().getData()), "", "", "", "")
                .blockingFirst().getData();
        String id = a.getId() + "";
        // Roles run in the given order. Unknown strings are ignored, and a repeated role is
        // submitted again.
        for (String role : roles) {
            // The goods application names the site 工地 plus the user id, in 武侯区, at longitude
            // 104.04 and latitude 30.64.
            if (role.equals("goods")) ok(users.userGoodsApply("", id, phone, "工地" + id, "武侯区", "104.04", "30.64", "", "", "", ""));
            if (role.equals("car")) ok(users.carApply("", id, phone, "", "", "", "", "车队" + id, "", ""));
            if (role.equals("con")) ok(users.consumptiveApply("", id, phone, "消纳场" + id, "", "", "", "", "", "", ""));
            if (role.equals("pledge")) pledge(a);
        }
        return a;
    }

    /** A new user added to the boss's team (type 0 goods, 1 car) at the position with the permissions. */
    public static Auth member(Auth boss, int position, String permissions, int type) {
        Auth m = user();
        // The boss is passed as its staff record id from staff, not its user id.
        ok(Backend.service(EmployeeService.class).addStaff("成员" + m.getId(), m.getPhone(), position, "", "", staff(boss), permissions, type));
        return m;
    }

    /** Pays the user's deposit from the balance. */
    public static void pledge(Auth a) {
        // Pays 1000 from the balance; MyFragmentTest counts on that amount.
        ok(Backend.service(BankService.class).payPledge(a.getId(), "1000", 1));
    }

    /**
     * Lets requests and image loads still running (also those of an earlier test's screens) come back and be
     * handled, so that none lands in a later step or test; then empties the device store, which SPUtils keeps
     * across tests.
     */
    public static void cleanUp() {
        // Polls until no thread named like an Rx cached scheduler or a Glide worker is RUNNABLE;
        // idle workers parked in another state don't hold it up. Only after that is SPUtils
        // cleared, so a late reply cannot write into the emptied store.
        Backend.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getState() == Thread.State.RUNNABLE
                && (t.getName().startsWith("RxCachedThreadScheduler") || t.getName().startsWith("glide-"))));
        SPUtils.getInstance().clear();
    }

    /** Starts from a clean device store holding the user's session, or none for null. */
    public static void signIn(Auth a) {
        // Cleaning first keeps late replies of an earlier screen from writing into the new
        // session.
        cleanUp();
        if (a != null) AuthManager.save(a);
    }

    private static String time(long fromNowMinutes) {
        // Formats now plus the offset as yyyy-MM-dd HH:mm:ss; -60 gives one hour ago. The long
        // multiplication keeps large offsets from overflowing int.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNowMinutes * 60000));
    }

    private static int staff(Auth a) {
        // The user's staff record id, which the team and application calls take in place of the
        // user id.
        return Parties.<JurisdictionBean>ok(Backend.service(EmployeeService.class).queryStaff(a.getId())).getId();
    }

    /** Publishes a goods task (task type 1 = 出场, 0 = 连场, to 消纳点) and returns its id. */
    public static int task(Auth owner, String title, String areas, int taskType, int goodsId, double lat, double lng, long endMinutes) {
        // One 张三 contact as JSON, sent as both the delivery and the receiving contact.
        String contact = "{\"contactList\":[{\"contactName\":\"张三\",\"phone\":\"13800000011\",\"id\":0}]}";
        GoodsService goods = Backend.service(GoodsService.class);
        // The task starts an hour ago and ends endMinutes from now, with the goods name from
        // GOODS, unit 方 and money type freight. Only type 0 passes 消纳点 in the title slot after the
        // coordinates; type 1 passes an empty string there.
        ok(goods.publishTask(owner.getId(), taskType, title, title + "1号", lng + "", lat + "", taskType == 0 ? "消纳点" : "", "",
                time(-60), time(endMinutes), "104.1", "30.6", "5", "3", "", goodsId + "", GOODS[goodsId], "1", "方", "20", "", "",
                "freight", contact, contact, "", "", "", areas, "", "", "1"));
        // Reads back index 0 of the owner's first page as the task just published.
        return Parties.<List<FindGoodsBean>>ok(goods.myTaskList(1, 10, owner.getId(), 1)).get(0).getId();
    }

    /** Adds a car for the owner and returns its id. */
    public static int car(Auth owner, String plate, int typeId, String areas) {
        CarService cars = Backend.service(CarService.class);
        ok(cars.addCar("", owner.getId(), areas, 0, "", plate, typeId, "类型" + typeId, "8", "2.5", "3", "20", "30",
                "", "", "", "", "", "", "", "", ""));
        // Finds the new car by plate among the first 10. A plate not found there throws
        // NoSuchElementException, and a reused plate can match an older car.
        return Parties.<List<CarBean>>ok(cars.carList(1, 10, owner.getId())).stream().filter(c -> c.getCar_number().equals(plate))
                .findFirst().get().getId();
    }

    public static String plate() {
        // Builds the plate from the tail, from index 6 on, of a fresh Backend.newPhone number, so
        // plates vary with the numbers it hands out.
        return "川A" + Backend.newPhone().substring(6);
    }

    /** The car owner's latest application. */
    private static int lastApply(Auth carOwner) {
        // Index 0 of the first page of the car owner's applications is taken as the latest.
        return Parties.<List<CarOrderBean>>ok(Backend.service(CarService.class).getAgreeList(1, 10, carOwner.getId())).get(0).getId();
    }

    /** The car owner applies with the car for the goods task; returns the application id. */
    public static int apply(Auth carOwner, int taskId, int carId) {
        // The car owner applies under its staff id, with the car id as text.
        ok(Backend.service(OrderService.class).carApplyGoods(taskId, staff(carOwner), carId + "", "", "0"));
        return lastApply(carOwner);
    }

    /** A goods order (status 1, to arrive) on a new task of the goods owner and a new car of the car owner. */
    public static OrderBean order(Auth goodsOwner, Auth carOwner, int taskType) {
        // A task of the given type, goods id 1, ending 600 minutes from now, and a new car of type
        // 1 in 锦江区 for the application.
        int task = task(goodsOwner, "装货点" + goodsOwner.getId(), "锦江区", taskType, 1, 30.65, 104.08, 600);
        int apply = apply(carOwner, task, car(carOwner, plate(), 1, "锦江区"));
        GoodsService goods = Backend.service(GoodsService.class);
        // The goods owner accepts the application; the order this makes is read back as index 0 of
        // the owner's orders.
        ok(goods.isAgree(apply + "", 0, "", "0", goodsOwner.getId()));
        return Parties.<List<OrderBean>>ok(goods.getOrder(1, 10, goodsOwner.getId(), 0)).get(0);
    }

    /** Moves a goods order on from status 1 (to arrive) to 11 (arrived), 2 (loaded) or 3 (done). */
    public static void advance(OrderBean o, Auth goodsOwner, int to) {
        String id = o.getId() + "";
        // Every target starts with carChange, which takes the order to 11. A target of 2 adds
        // orderDelivery, and a target of 3 also adds orderConfirm, so to=3 runs all three calls in
        // that order.
        ok(Backend.service(OrderService.class).carChange(id));
        if (to != 11) ok(Backend.service(GoodsService.class).orderDelivery(id, "20", 1, goodsOwner.getId()));
        if (to == 3) ok(Backend.service(GoodsService.class).orderConfirm(id, "20", 1, goodsOwner.getId()));
    }

    /** A disposal site of a new consumptive user (with a need on it when goods is non-null); returns the user. */
    public static Auth site(String name, String areas, String receive, String moneyType, String goods, double lat, double lng) {
        Auth con = user("con");
        ConsumtiveService service = Backend.service(ConsumtiveService.class);
        // The consumptive user's id fills both id arguments, and the site gets the given name,
        // name plus 路1号 as its address, and the given coordinates.
        ok(service.addConsumtiveSize(con.getId(), con.getId(), name, name + "路1号", lng, lat, "13800000012", receive, "",
                "", "", "", "", "", "", areas));
        if (goods != null) {
            // The need goes on the user's first site, with one goods entry priced 15 per 方, a 李四
            // contact and a window from an hour ago to 600 minutes ahead.
            int site = Parties.<List<ConsumtiveSiteBean>>ok(service.getConsumtiveList(con.getId())).get(0).getId();
            String list = "{\"goodsList\":[{\"goodsName\":\"" + goods + "\",\"goodsId\":\"1\",\"price\":\"15\",\"unit\":\"方\",\"unitId\":\"1\"}]}";
            String contact = "{\"contactList\":[{\"contactName\":\"李四\",\"phone\":\"13800000013\",\"id\":0}]}";
            ok(service.postConsumtiveTask(con.getId(), areas, site, moneyType, contact, list, "", "", "", time(-60), time(600)));
        }
        return con;
    }

    /** A disposal order (status 2, to unload) of a new car of the car owner at the consumptive user's need. */
    public static OrderBean conOrder(Auth con, Auth carOwner) {
        ConsumtiveService service = Backend.service(ConsumtiveService.class);
        // Accepts the new application on the disposal side, then returns index 0 of the
        // consumptive user's orders.
        ok(service.isAgree(applyCon(carOwner, con) + "", 0, 1, "", "0", con.getId()));
        return Parties.<List<OrderBean>>ok(service.orderList(1, 10, con.getId(), 0)).get(0);
    }

    /** A new car of the car owner applies for the consumptive user's latest need; returns the application id. */
    public static int applyCon(Auth carOwner, Auth con) {
        // The latest need is index 0 of the user's first page; each call adds another new 锦江区 car
        // for the application.
        int need = Parties.<List<AbsorptiveTaskBean>>ok(Backend.service(ConsumtiveService.class).myTaskList(1, 10, con.getId(), 1)).get(0).getId();
        ok(Backend.service(OrderService.class).carApplyCon(need, car(carOwner, plate(), 1, "锦江区") + "", staff(carOwner), "1", "", "0"));
        return lastApply(carOwner);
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
        // Sets the network provider's last known fix before the activity starts, so any
        // last-known-location read returns this place.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // setup runs create through resume; idle then lets posted work finish before the tab is
        // tapped.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle();
        click(main.findViewById(tab));
        return main;
    }

    /** Opens a header's drop-down, taps its entry (then confirms, if it has a confirm button) and waits for the new list. */
    public static void pick(View header, String entry, RecyclerView list) {
        // Keeps the list object the adapter holds now. The final wait compares by reference, so it
        // ends only when the adapter holds a different list object.
        Object before = data(list);
        Backend.await(() -> { // a drop-down holds its choices once they have arrived: close it and try again until then
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) popup.dismiss();
            click(header);
            return entry(entry) != null;
        });
        click(entry(entry));
        // Taps tv_sure only when the popup's content has one.
        View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure);
        if (sure != null) click(sure);
        Backend.await(() -> data(list) != before);
    }

    /** The orders screen of the side (0 goods, 1 car, 2 disposal) for the user, its permissions saved as the home page does. */
    public static OrdersActivity ordersOf(Auth user, int type) {
        signIn(user);
        // Permissions are read from the server's staff record and saved before the activity is
        // built, because this screen is opened without the home page.
        AuthManager.savePermission(ok(Backend.service(EmployeeService.class).queryStaff(user.getId())));
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("type", type)).setup().get();
        idle();
        return orders;
    }

    /** The list of the orders screen's tab page of the given class. */
    public static RecyclerView tabList(OrdersActivity orders, Class<? extends Fragment> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Matches the exact class, so a subclass of tab is not found; a missing tab fails with
            // AssertionError.
            if (f.getClass() == tab) return f.getView().findViewById(R.id.lv_order);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Selects the tab by index, then drains the looper so the tab's page is set up.
     */
    public static void select(OrdersActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tab_order)).getTabAt(tab).select();
        idle();
    }

    /** Waits for a dialog showing the text and taps its confirm button. */
    public static void confirm(String text) {
        // Polls until the latest dialog is showing and holds the text in a visible view; only then
        // is its positive button tapped.
        Backend.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /** The shown text inside the shown drop-down's lists, or null. */
    private static View entry(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No showing popup means no entry yet, which makes pick's wait try again.
        if (popup == null || !popup.isShowing()) return null;
        View root = popup.getContentView();
        for (int id : new int[]{R.id.lv_sort, R.id.lv_transport, R.id.lv_goods}) {
            // Lays out whichever of the known lists the popup holds, since rows of a list that has
            // not been laid out are not bound and can't be searched.
            if (root.findViewById(id) != null) laidOut(root.findViewById(id));
        }
        return find(root, text);
    }

    /** Scrolls a list to its end the way a user does, so its load-more footer asks for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        // Idles 100 ms before and after the scroll, so the footer's load-more request is posted
        // and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void idle() {
        // Runs what is queued on the main looper; most helpers call this after acting.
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
        // A list without an adapter yields a new empty list; an adapter other than
        // BaseQuickAdapter fails the cast.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The value of each row the list's adapter holds. */
    public static <T, R> List<R> each(RecyclerView list, Function<T, R> value) {
        // T is the adapter's row type; value turns each row into the reported value.
        return Parties.<T>data(list).stream().map(value).collect(Collectors.toList());
    }

    /** The screen the activity started next, checked by class. */
    public static Intent started(Activity from, Class<?> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // With no started activity, null is compared with the class name, so the failure names the
        // expected page.
        assertEquals(page.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Lays out a list so that its rows are bound. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Measures exactly 1080 by 20000 pixels, so a long list binds all its rows at once instead
        // of a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The text of the view with the given id in each bound row of the list. */
    public static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a TextView of that id are skipped, so the result can be shorter than
            // the row count.
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The first bound row holding the text, or null. */
    public static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on contains, so a row whose text merely includes the given text also counts.
            if (first(list.getChildAt(i), t -> t.getText().toString().contains(text)) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The first shown view whose text is the given text, or null. */
    public static TextView find(View root, String text) {
        // Needs exact text, and only the view itself must be VISIBLE; a visible view under a
        // hidden parent still matches.
        return first(root, t -> t.getText().toString().equals(text) && t.getVisibility() == View.VISIBLE);
    }

    private static TextView first(View v, Predicate<TextView> test) {
        // Searches depth-first, checking a view before its children, so the first match in
        // view-tree order is returned.
        if (v instanceof TextView && test.test((TextView) v)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = first(((ViewGroup) v).getChildAt(i), test);
            if (t != null) return t;
        }
        return null;
    }
}
