/*
 * Builds whole user journeys for tests out of small steps that each end by draining the main
 * looper. open starts a screen from an intent, tap clicks a trigger and takes the intent it
 * started, and answer feeds a finished screen's result back to its caller. pick, address and times
 * chain these to go through a second screen and return. The lower helpers create signed-in users
 * and server data through the app's Retrofit services, and any reply that is not a success fails
 * the test.
 */
package com.drametor.mucktransportapp;

import android.app.*;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.services.core.PoiItem;
import com.drametor.mucktransportapp.bean.*;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives screens as a user does; a picker screen is run on the intent its caller started and its result handed back. */
public final class Screens {
    private Screens() {
    }

    public static <A extends Activity> A launch(Class<A> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return open(intent);
    }

    /** Starts the screen a started intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent request) {
        try {
            // The class comes from the intent's component name, so an intent recorded by tap can
            // be opened as it is; setup takes the activity through create, start, resume and
            // becoming visible.
            A a = Robolectric.buildActivity((Class<A>) Class.forName(request.getComponent().getClassName()), request).setup().get();
            Backend.await(() -> true);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen's loading dialog has closed, that is its request has been answered. */
    public static void loaded() {
        // Also true when no dialog was ever shown, since instanceof on null is false.
        Backend.await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    public static void click(View v) {
        v.performClick();
        Backend.await(() -> true);
    }

    /** Taps the trigger and returns the intent of the screen it started. */
    public static Intent tap(Activity caller, View trigger) {
        click(trigger);
        // Takes the intent off the queue, so each started screen is returned once and the next
        // call sees only later starts.
        Intent request = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing started", request);
        return request;
    }

    /** Hands what the picker screen set as its result back to the caller. */
    public static void answer(Activity caller, Intent request, Activity picker) {
        // The picker must be finishing, so a screen that has not closed fails here instead of
        // handing back a result it never finished with.
        assertTrue(picker.isFinishing());
        answer(caller, request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static void answer(Activity caller, Intent request, int resultCode, Intent data) {
        shadowOf(caller).receiveResult(request, resultCode, data);
        Backend.await(() -> true);
    }

    /** Runs the picker screen the trigger opens, taps the choice on it, and hands its result back. */
    public static void pick(Activity caller, View trigger, Function<Activity, View> choice) {
        Intent request = tap(caller, trigger);
        // Order matters: the picker runs on the very intent the caller started, and only after the
        // choice is tapped is its result handed back.
        Activity picker = open(request);
        click(choice.apply(picker));
        answer(caller, request, picker);
    }

    /** A row of the picker's list. */
    public static Function<Activity, View> row(int list, int position) {
        // The picker is known only when the returned function is applied, so the list lookup and
        // its wait for data happen then.
        return p -> row(list(p, list), position);
    }

    /** A member row of a team list (the part that takes taps). */
    public static Function<Activity, View> member(int list, int position) {
        return p -> row(list(p, list), position).findViewById(R.id.team_item);
    }

    /** Enters a place through the address screen the trigger opens; the map screen answers with this point. */
    public static void address(Activity caller, View trigger, String name, String title, double lat, double lng, String district) {
        Intent request = tap(caller, trigger);
        Activity a = open(request);
        ((EditText) a.findViewById(R.id.et_loading_spot)).setText(name);
        // The map screen is never run; its request is answered directly with a PoiItem under the
        // key extra. tv_right then confirms the address screen, which must be finishing before its
        // result goes back to the caller.
        Intent map = tap(a, a.findViewById(R.id.tv_position_address));
        answer(a, map, Activity.RESULT_OK, new Intent().putExtra("extra", poi(title, lat, lng, district)));
        click(a.findViewById(R.id.tv_right));
        answer(caller, request, a);
    }

    public static PoiItem poi(String title, double lat, double lng, String district) {
        // The title is passed both as the first argument and as the title, with an empty snippet;
        // the district goes in through setAdName.
        PoiItem poi = new PoiItem(title, new LatLonPoint(lat, lng), title, "");
        poi.setAdName(district);
        return poi;
    }

    /** Picks a range through the time screen the trigger opens: start days ahead at 08:30, end a day later at 18:00. */
    public static String[] times(Activity caller, View trigger, int days) {
        Intent request = tap(caller, trigger);
        Activity t = open(request);
        Calendar start = Calendar.getInstance();
        // Dates are relative to today: days = 3 gives a start three days ahead and an end four
        // days ahead, and Calendar rolls over month ends.
        start.add(Calendar.DAY_OF_MONTH, days);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        time(t.findViewById(R.id.tv_start_time), start, 8, 30);
        time(t.findViewById(R.id.tv_end_time), end, 18, 0);
        click(t.findViewById(R.id.tv_sure_time));
        answer(caller, request, t);
        // %tF formats year-month-day, and the fixed times repeat those set in the dialogs, so the
        // caller can compare the strings with what the screen shows.
        return new String[]{String.format(Locale.CHINA, "%tF 08:30", start), String.format(Locale.CHINA, "%tF 18:00", end)};
    }

    /** Sets a date (and a time, when the screen asks for one) in the pickers the view opens. */
    public static void time(View view, Calendar day, int hour, int minute) {
        click(view);
        // The click must have opened a DatePickerDialog, or the cast fails; Calendar months are
        // zero based, as updateDate expects.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // When the screen asks for no time, the latest dialog is still the date picker, so hour
        // and minute are ignored.
        if (ShadowDialog.getLatestDialog() instanceof TimePickerDialog) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, minute);
            click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    /** Picks a photo through the image view's picker and waits for its upload. */
    public static void photo(Activity caller, View imageView) {
        Photos.pick(caller, imageView, 1);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the button of the latest dialog that shows this text. */
    public static void dialogButton(String text) {
        // Matches any TextView, buttons included, whose text equals the given text exactly; the
        // first such view in depth-first order is clicked.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())));
    }

    /** Types into the latest input dialog and confirms. */
    public static void input(String text) {
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        dialogButton("确定");
    }

    /** Taps an item of the latest list dialog (pickers). */
    public static void listItem(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        Backend.await(() -> true);
    }

    /** Taps the item the latest list dialog marks as chosen (pickers open on a preset choice). */
    public static void listChecked() {
        // getCheckedItemPosition is negative when nothing is checked, which the assertion rejects.
        int checked = ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition();
        assertTrue("nothing preset", checked >= 0);
        listItem(checked);
    }

    /**
     * Pre-order depth-first search: v is tested first, then each child in turn; returns null when
     * no view matches.
     */
    private static View find(View v, Predicate<View> wanted) {
        if (wanted.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen's list once the server's rows have filled it (an empty list shows one row saying so). */
    public static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Waits until an adapter is set and its data list is non-empty; the adapter must be a
        // BaseQuickAdapter or the cast fails.
        Backend.await(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    /** The item view of a list row, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 6000 pixel layout makes the RecyclerView create holders for the rows
        // that fit; a position beyond them has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Blocks on the first reply; an unsuccessful one fails the test with the server's message,
     * otherwise its data is returned.
     */
    public static <T> T ok(Observable<? extends BaseBean<T>> call) {
        BaseBean<T> reply = call.blockingFirst();
        assertTrue(reply.getMsg(), reply.isSuccess());
        return reply.getData();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void done(Observable<BaseBean> call) {
        // The raw cast lets an untyped reply go through ok; the data is dropped.
        ok((Observable) call);
    }

    /** Signs the user in with the permission record the app keeps (as its home page saves it). */
    public static Auth signInAs(Auth a) {
        // The session is saved before the staff query, and the permission record fetched for its
        // id is then saved as well.
        AuthManager.save(a);
        AuthManager.savePermission(ok(Backend.service(EmployeeService.class).queryStaff(a.getId())));
        return a;
    }

    /** A new user verified as goods owner (the server approves at once), signed in. */
    public static Auth goodsOwner() {
        // The role application is sent after sign-in and before signInAs, so the permission record
        // saved is the one after approval; names and addresses carry the user id so they differ
        // between users.
        Auth a = Backend.signIn();
        done(Backend.service(UserService.class).userGoodsApply("", a.getId() + "", a.getPhone(), "工地" + a.getId(), "武侯区工地路1号",
                "104.05", "30.62", "", "武侯区", "30", ""));
        return signInAs(a);
    }

    /** A new user verified as disposal site owner, signed in. */
    public static Auth conOwner() {
        Auth a = Backend.signIn();
        done(Backend.service(UserService.class).consumptiveApply("", a.getId() + "", a.getPhone(), "消纳场" + a.getId(), "双流区消纳路2号",
                "103.95", "30.50", "", "", "", ""));
        return signInAs(a);
    }

    /** A new user verified as car owner, signed in. */
    public static Auth carOwner() {
        Auth a = Backend.signIn();
        done(Backend.service(UserService.class).carApply("", a.getId() + "", a.getPhone(), "", "", "", "", "车队" + a.getId(), "", ""));
        return signInAs(a);
    }

    /** A disposal site of the owner, stored as the site form stores it. */
    public static ConsumtiveSiteBean site(Auth owner, String name, String district) {
        ConsumtiveService con = Backend.service(ConsumtiveService.class);
        done(con.addConsumtiveSize(0, owner.getId(), name, name + "路2号", 103.95, 30.50, owner.getPhone(), "渣土", "垃圾",
                "img", "license", "dust", "other", "is", "the", district));
        // The owner is expected to have just this site, so the first entry of its list is the one
        // added.
        return ok(con.getConsumtiveList(owner.getId())).get(0);
    }

    /** An open disposal need at the site taking 渣土 at 20 per 方 (processing fee), received by 王五. */
    public static AbsorptiveTaskBean conTask(Auth owner, ConsumtiveSiteBean site) {
        ConsumtiveService con = Backend.service(ConsumtiveService.class);
        done(con.postConsumtiveTask(owner.getId(), site.getAreas(), site.getId(), "processingFee",
                "{\"contactList\":[{\"contactName\":\"王五\",\"phone\":\"13900000005\",\"id\":0}]}",
                "{\"goodsList\":[{\"goodsId\":\"1\",\"goodsName\":\"渣土\",\"price\":\"20\",\"unit\":\"方\",\"unitId\":\"1\"}]}",
                "", "1", "site.jpg", "2020-01-01 07:00:00", "2099-01-01 19:00:00"));
        // Lists page 1 of size 10 for the owner and returns the first task, which for a new owner
        // is the one just posted.
        return ok(con.myTaskList(1, 10, owner.getId(), 1)).get(0);
    }
}
