/*
 * Builds server data for screen tests by calling the app's own services the way each kind of user
 * would. It signs in a user, registers it as a goods owner, disposal site or car owner, then
 * publishes tasks, adds cars, applies and agrees, and reads back orders and messages. Each maker
 * returns what the server lists afterwards, so callers get the ids the server assigned. Because
 * every Backend.signIn changes the current user, the order of calls decides who is signed in, and
 * signInAs switches back explicitly. The helpers at the end launch screens, read started intents,
 * lay out lists and confirm dialogs.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Server records made as their publishers make them, through the app's own services; the last user made is signed in. */
public final class Seed {
    private Seed() {
    }

    public static String time(long offsetMs) {
        // Formats now plus offsetMs in the default time zone as yyyy-MM-dd HH:mm:ss, so
        // time(86_400_000L) is the same moment tomorrow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMs));
    }

    /** Runs a call whose reply has no data and checks that it succeeded. */
    public static void done(Observable<BaseBean> call) {
        com.drametor.mucktransportapp.Screens.done(call);
    }

    public static <T> T ok(Observable<? extends BaseBean<T>> call) {
        return com.drametor.mucktransportapp.Screens.ok(call);
    }

    public static Auth goodsOwner() {
        Auth a = Backend.signIn();
        // The applied site is named 工地 plus the user's id, so the sites of different owners
        // differ.
        done(Backend.service(UserService.class).userGoodsApply("", a.getId() + "", a.getPhone(), "工地" + a.getId(), "武侯区工地路1号",
                "104.05", "30.62", "", "武侯区", "30", ""));
        return a;
    }

    /** A site-to-site (连场, task_type 0) goods task of the owner, open until tomorrow; linked to a disposal task when conTaskId is not 0. */
    public static FindGoodsBean goodsTask(Auth owner, String moneyType, int conTaskId) {
        GoodsService goods = Backend.service(GoodsService.class);
        done(goods.publishTask(owner.getId(), 0, "工地" + owner.getId(), "武侯区工地路1号", "104.05", "30.62",
                "消纳场", "双流区消纳路2号", time(0), time(86_400_000L), "103.95", "30.50", "18.5", "3", "自卸车/五证齐全",
                "1", "渣土", "1", "方", "20", "", conTaskId == 0 ? "" : conTaskId + "", moneyType, "", "", "备注" + owner.getId(),
                "0", "0", "武侯区", "", "", "1"));
        // Reads back the first row of page 1 of the owner's task list in state 1, which is the
        // task just published only when the owner has no other task listed there.
        return ok(goods.myTaskList(1, 10, owner.getId(), 1)).get(0);
    }

    public static Auth conOwner() {
        Auth a = Backend.signIn();
        done(Backend.service(UserService.class).consumptiveApply("", a.getId() + "", a.getPhone(), "消纳场" + a.getId(), "双流区消纳路2号",
                "103.95", "30.50", "", "", "", ""));
        // Adds the site that conTask later takes as the owner's first.
        done(Backend.service(ConsumtiveService.class).addConsumtiveSize(a.getId(), a.getId(), "消纳场" + a.getId(), "双流区消纳路2号",
                103.95, 30.50, a.getPhone(), "渣土", "", "", "", "", "", "", "", "双流区"));
        return a;
    }

    /** A disposal task of the owner's first site taking 渣土 20/方 and 砂石 30/方, ending endOffsetMs from now. */
    public static AbsorptiveTaskBean conTask(Auth owner, String moneyType, long endOffsetMs) {
        ConsumtiveService con = Backend.service(ConsumtiveService.class);
        // Uses the first of the owner's sites, which for a conOwner user is the one added there.
        int site = ok(con.getConsumtiveList(owner.getId())).get(0).getId();
        done(con.postConsumtiveTask(owner.getId(), "双流区", site, moneyType, "{\"name\":\"收货人\",\"phone\":\"" + owner.getPhone() + "\"}",
                "{\"goodsList\":[{\"goodsId\":\"1\",\"goodsName\":\"渣土\",\"price\":\"20\",\"unit\":\"方\",\"unitId\":\"1\"},"
                        + "{\"goodsId\":\"2\",\"goodsName\":\"砂石\",\"price\":\"30\",\"unit\":\"方\",\"unitId\":\"1\"}]}",
                "备注" + owner.getId(), "0", "", time(-86_400_000L), time(endOffsetMs)));
        // A task that ends in the future is read from list 1, and an ended one from list 2. For
        // example, endOffsetMs = -3_600_000 ends an hour ago and is found in list 2. The start is
        // always one day back.
        return ok(con.myTaskList(1, 10, owner.getId(), endOffsetMs > 0 ? 1 : 2)).get(0);
    }

    public static Auth carOwner() {
        Auth a = Backend.signIn();
        done(Backend.service(UserService.class).carApply("", a.getId() + "", a.getPhone(), "", "", "", "", "车队" + a.getId(), "", ""));
        return a;
    }

    public static CarBean car(Auth owner) {
        CarService cars = Backend.service(CarService.class);
        // The plate is 川A, the owner id, X and the phone from its eighth digit on, so id 42 with
        // phone 13800001111 gives 川A42X1111.
        done(cars.addCar("", owner.getId(), "武侯区", 0, "", "川A" + owner.getId() + "X" + owner.getPhone().substring(7), 1, "自卸车",
                "6", "2.5", "1.5", "20", "30", "", "", "", "", "", "", "车队" + owner.getId(), "3", "5"));
        return ok(cars.carList(1, 10, owner.getId())).get(0);
    }

    /** A new user who joins the boss's team as 司机 with only the take-order right (6); signed in. */
    public static Auth driverOf(Auth boss) {
        int leader = ok(Backend.service(EmployeeService.class).queryStaff(boss.getId())).getId();
        // The boss's staff record is looked up first, because from this sign-in on the new member,
        // not the boss, is the current user.
        Auth member = Backend.signIn();
        done(Backend.service(EmployeeService.class).addStaff("司机" + member.getId(), member.getPhone(), 8, "司机", "", leader, "6", 1));
        return member;
    }

    /** Signs the user in with the permission the app keeps for it (as its start pages save it). */
    public static void signInAs(Auth a) {
        AuthManager.save(a);
        // Switches back to a user that a later signIn has replaced; the permission saved is that
        // user's staff record as the server returns it.
        AuthManager.savePermission(ok(Backend.service(EmployeeService.class).queryStaff(a.getId())));
    }

    /** The car owner applies for the goods task with the car, as the car side's own screens do. */
    public static void applyGoods(Auth carOwner, CarBean car, int taskId) {
        // The application is made under the car owner's staff record id, not the user id.
        int staff = ok(Backend.service(EmployeeService.class).queryStaff(carOwner.getId())).getId();
        done(Backend.service(OrderService.class).carApplyGoods(taskId, staff, car.getId() + "", "", "0"));
    }

    /** The car owner applies for the disposal task with the car, bringing the goods of that id. */
    public static void applyCon(Auth carOwner, CarBean car, int taskId, String goodsId) {
        int staff = ok(Backend.service(EmployeeService.class).queryStaff(carOwner.getId())).getId();
        done(Backend.service(OrderService.class).carApplyCon(taskId, car.getId() + "", staff, goodsId, "", "0"));
    }

    /** The publisher agrees, without paying, to every pending application for the goods task; returns its newest order. */
    public static OrderBean agreeGoods(Auth goods, int taskId) {
        // Joins every pending application id with commas, so ids 12 and 15 give "12,15" and a
        // single isAgree call accepts all of them.
        String ids = carApplies(taskId).stream().map(CarBean::getApplyId).collect(java.util.stream.Collectors.joining(","));
        done(Backend.service(GoodsService.class).isAgree(ids, 0, "", "0", goods.getId()));
        return ok(Backend.service(GoodsService.class).getOrder(1, 10, goods.getId(), 0)).get(0);
    }

    /** The site agrees, without paying, to every pending car application for the disposal task; returns its newest order. */
    public static OrderBean agreeCon(Auth site, int taskId) {
        String ids = conCarApplies(taskId).stream().map(CarBean::getApplyId).collect(java.util.stream.Collectors.joining(","));
        done(Backend.service(ConsumtiveService.class).isAgree(ids, 0, 0, "", "0", site.getId()));
        return ok(Backend.service(ConsumtiveService.class).orderList(1, 10, site.getId(), 0)).get(0);
    }

    /** The order as the server now holds it. */
    public static OrderBean order(int id) {
        // Fetches the order's detail reply and keeps only its order part.
        return ok(Backend.service(GoodsService.class).getOrderDetails(id + "")).getOrder();
    }

    /** Titles and texts of the user's messages, newest first. */
    public static List<String> messages(Auth a) {
        List<String> out = new java.util.ArrayList<>();
        // Each entry is the title and the content joined by a full-width colon, as in
        // title：content.
        for (MessageBean m : ok(Backend.service(UserService.class).message(a.getId(), 1, 10))) out.add(m.getTitle() + "：" + m.getContent());
        return out;
    }

    public static List<CarBean> carApplies(int goodsTaskId) {
        return ok(Backend.service(GoodsService.class).sideApplyList(1, 10, goodsTaskId));
    }

    public static List<CarBean> conCarApplies(int conTaskId) {
        return ok(Backend.service(ConsumtiveService.class).applyCarList(1, 10, conTaskId));
    }

    public static <A extends Activity> A launch(Class<A> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras may be null for a screen that needs none.
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the app started, from any context. */
    public static Intent started() {
        // Reads the application's queue, so starts from any activity or context are seen. Each
        // call takes one intent off the queue, and it gives null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The item view of a list row, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // Lays the list out at a fixed 1080×4000 and, unlike Screens.row, does not wait, so the
        // row must already be in the adapter and fit within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lets the list's first page settle: lays it out and waits until a next page that its load-more footer started
     * loading has come (that reply would otherwise land in whatever the screen shows next).
     */
    public static void settle(RecyclerView list) {
        // Lets 100 ms of main-looper time pass so that work posted with a short delay runs before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> {
            row(list, 0);
            View last = list.getChildAt(list.getChildCount() - 1);
            // The list has settled when its last child is not the 正在加载... footer, meaning no
            // further page is still loading.
            return !(last instanceof TextView) || !"正在加载...".equals(((TextView) last).getText().toString());
        });
    }

    public static void click(View v) {
        com.drametor.mucktransportapp.Screens.click(v);
    }

    /** Taps the right-hand (confirming) button of the latest ConfirmDialog. */
    public static void confirm() {
        // android.R.id.button1 is the dialog's positive button, so the latest dialog must have
        // one.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }
}
