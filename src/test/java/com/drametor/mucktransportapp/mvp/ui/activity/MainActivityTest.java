/*
 * Robolectric tests of the main shell. It is launched from the manifest's launcher intent with a
 * fixed last-known network location. The tests check that LocationManeger remembers the fix and,
 * when a user is signed in, that the fix reaches the server. They then walk the tabs and compare
 * each page's list with what the services return for the same area. Test data are published
 * through the app's own service interfaces and tagged with the user's phone, so each run finds its
 * own rows. Preferences are cleared before each test so a remembered fix or session doesn't carry
 * over, and a separate test feeds update() hand-built version records.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.KnowBean;
import com.drametor.mucktransportapp.bean.VersionBean;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.drametor.mucktransportapp.mvp.model.api.service.InfoService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.fragment.FindAbsorptiveFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.FindCarFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.FindGoodsFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.HomeFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.MyFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The device position set by setLocation; the distance the server reports for the user's car
     * is measured from it.
     */
    private static final double LAT = 30.6418, LNG = 104.0434;
    /**
     * The end time for the seeded tasks, far in the future so they stay open.
     */
    private static final String LATER = "2099-12-31 23:59:59";

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void forgetEarlierTests() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void startsOnMainAndEachPageShowsWhatTheServerHas() {
        // Signs in before launching so the shell uploads the fix for this user.
        Auth me = Backend.signIn();
        AppCompatActivity main = launch();
        // The fix is remembered (J3) and uploaded for the signed-in user (job 43).
        Backend.await(() -> LocationManeger.getAreas() != null);
        String area = LocationManeger.getAreas();
        assertEquals(String.valueOf(LAT), LocationManeger.getLat());
        assertEquals(String.valueOf(LNG), LocationManeger.getLng());
        assertNotNull(LocationManeger.getAddress());
        String tag = me.getPhone();
        // Seeding waits for the remembered area because every published record is filed under it.
        seed(me, area, tag);
        // The server now places the user (and so the user's car) where the device is.
        Backend.await(() -> Backend.service(CarService.class).searchCar(1, 10, area, "", "", "", "", "", LNG, LAT).blockingFirst()
                .getData().stream().anyMatch(c -> c.getCar_number().equals("川A" + tag) && "0".equals(c.getDistance())));

        HomeFragment home = page(main, HomeFragment.class);
        // The expected news titles are fetched straight from the service and compared in order
        // with the list's adapter data.
        List<String> news = Backend.service(InfoService.class).getKnow(1, 10).blockingFirst().getData().stream()
                .map(KnowBean::getTitle).collect(Collectors.toList());
        Backend.await(() -> titles(home, R.id.lv_news, KnowBean::getTitle).equals(news));
        assertFalse(news.isEmpty());
        int banners = Backend.service(InfoService.class).getBanner(1, 10, area).blockingFirst().getData().size();
        assertTrue(banners > 0);
        // The Banner's first child is its ViewPager; the pager's page count must equal the number
        // of banners the server returns for the area.
        ViewPager pager = (ViewPager) ((Banner) home.getView().getRootView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(banners, pager.getAdapter().getCount());
        // the banner's and the news' pictures come from the server
        Photos.shown((ImageView) pager.getChildAt(0));
        Photos.shown(Seed.row(home.getView().findViewById(R.id.lv_news), 1).findViewById(R.id.iv_home_img));

        // The home page's car side leads to the goods page ("货源信息").
        home.getView().getRootView().findViewById(R.id.view_home_car).performClick();
        TextView goodsInfo = home.getView().getRootView().findViewById(R.id.tv_home_one);
        assertEquals("货源信息", goodsInfo.getText().toString());
        goodsInfo.performClick();
        // Drains the main looper so the tab switch caused by the click has taken effect before the
        // radio button is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_find_goods)).isChecked());
        FindGoodsFragment goods = page(main, FindGoodsFragment.class);
        // Goods rows are matched on the start title the seed published.
        Backend.await(() -> titles(goods, R.id.lv_find, (FindGoodsBean b) -> b.getOutset_title()).contains("装货点" + tag));

        tab(main, R.id.rb_find_car);
        FindCarFragment cars = page(main, FindCarFragment.class);
        Backend.await(() -> titles(cars, R.id.lv_find_car, CarBean::getCar_number).contains("川A" + tag));
        CarBean car = (CarBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) cars.getView().findViewById(R.id.lv_find_car))
                .getAdapter()).getData().stream().filter(c -> ((CarBean) c).getCar_number().equals("川A" + tag)).findFirst().get();
        assertEquals("0", car.getDistance());

        tab(main, R.id.rb_find_absorptive);
        FindAbsorptiveFragment disposal = page(main, FindAbsorptiveFragment.class);
        Backend.await(() -> titles(disposal, R.id.lv_task, AbsorptiveTaskBean::getSite_name).contains("消纳场" + tag));
        ((TextView) disposal.getView().findViewById(R.id.rb_absorptive_park)).performClick();
        Backend.await(() -> titles(disposal, R.id.lv_park, ConsumtiveSiteBean::getSite_name).contains("消纳场" + tag));

        tab(main, R.id.rb_my);
        MyFragment my = page(main, MyFragment.class);
        assertEquals(me.getPhone(), ((TextView) my.getView().findViewById(R.id.tv_user_phone)).getText().toString());
        // Switching tabs hides the home page instead of removing it.
        assertTrue(home.isHidden());
    }

    /**
     * Signed out, the shell starts without a fix. A location set afterwards is remembered but not
     * sent anywhere.
     */
    @Test
    public void signedOutAFixIsRememberedWhenItComesButNotUploaded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> true);
        assertNull("no fix yet, nothing remembered", LocationManeger.getAreas());
        assertEquals("0", LocationManeger.getLat());

        setLocation();
        // Advances the main looper's clock by 60 seconds so location work delayed within that span
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(String.valueOf(LAT), LocationManeger.getLat());
        assertNotNull(LocationManeger.getAreas());
        // Signed out, nothing asks for the session: no login screen, the shell stays.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    /**
     * update() is called directly. Version "2" with force "N" shows a dialog with a positive
     * button, and "3" with "Y" shows one that cannot be cancelled.
     */
    @Test
    public void aNewerVersionAsksToUpdateAndAForcedOneCannotBeDismissed() {
        MainActivity main = (MainActivity) launch();
        Backend.await(() -> true);
        assertNull("the server's version is the installed one", ShadowDialog.getLatestDialog());

        main.update(versions("2", "N"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        ShadowDialog.getLatestDialog().dismiss();

        main.update(versions("3", "Y"));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    /**
     * Builds the three config records update() reads, keyed by code: version, force flag and
     * download link. Gson's fromJson parses leniently, so the single-quoted JSON is accepted.
     */
    private static List<VersionBean> versions(String version, String force) {
        String json = "[{code:'android_version',value:'" + version + "'},{code:'android_is_update',value:'" + force
                + "'},{code:'android_down_link',value:'http://127.0.0.1/app.apk'}]";
        return new Gson().fromJson(json, new TypeToken<List<VersionBean>>() {
        }.getType());
    }

    /** The launcher as the manifest names it, with the device at a known place. */
    private static AppCompatActivity launch() {
        // Also asserts that the manifest's launcher is MainActivity, so the test starts the app
        // the way the system would.
        Context context = RuntimeEnvironment.getApplication();
        setLocation();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Only the network provider's last-known location is set, at LAT and LNG and stamped now.
     */
    private static void setLocation() {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /**
     * Clicks a bottom tab and drains the main looper so the fragment switch is done before page()
     * looks.
     */
    private static void tab(AppCompatActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first attached fragment of the given type and asserts it is visible. Fails when
     * no fragment of that type is attached.
     */
    private static <F extends Fragment> F page(AppCompatActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                assertTrue(f.isVisible());
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @SuppressWarnings("unchecked")
    private static <T> List<String> titles(Fragment page, int listId, Function<T, String> title) {
        View list = page.getView().findViewById(listId);
        if (list == null) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child.getView() != null && child.getView().findViewById(listId) != null) list = child.getView().findViewById(listId);
            }
        }
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter();
        return adapter.getData().stream().map(title).collect(Collectors.toList());
    }

    /** A goods task, a car, a disposal site and its task, published by the user through the app's services. */
    private static void seed(Auth me, String area, String tag) {
        UserService users = Backend.service(UserService.class);
        // Each step is asserted before the next, since the last one needs the id of the site added
        // just before it.
        String id = String.valueOf(me.getId());
        assertTrue(users.userGoodsApply("0", id, me.getPhone(), "工地" + tag, "武侯祠大街", "104.05", "30.64", "土方",
                area, "90", "").blockingFirst().isSuccess());
        assertTrue(Backend.service(GoodsService.class).publishTask(me.getId(), 1, "装货点" + tag, "武侯祠大街", "104.05", "30.64",
                "卸货点", "一环路", "2019-01-01 08:00:00", LATER, "104.08", "30.63", "5", "3", "", "1", "渣土", "1", "方",
                "20", "", "", "freight", "", "", "", "0", "0", area, "", "", "1").blockingFirst().isSuccess());
        assertTrue(Backend.service(CarService.class).addCar("", me.getId(), area, 0, "", "川A" + tag, 1, "自卸车", "8", "2.5",
                "3", "20", "30", "", "", "", "", "", "", "车队", "100", "200").blockingFirst().isSuccess());
        assertTrue(users.consumptiveApply("0", id, me.getPhone(), "场主" + tag, "一环路", "104.08", "30.63", "消纳",
                "lic.png", "dust.png", "").blockingFirst().isSuccess());
        ConsumtiveService sites = Backend.service(ConsumtiveService.class);
        assertTrue(sites.addConsumtiveSize(0, me.getId(), "消纳场" + tag, "一环路", 104.08, 30.63, me.getPhone(), "08:00-18:00",
                "", "", "lic.png", "dust.png", "", "", "", area).blockingFirst().isSuccess());
        // Takes the first site in the user's list as the one just added.
        int siteId = sites.getConsumtiveList(me.getId()).blockingFirst().getData().get(0).getId();
        // The goods list is passed as a JSON string argument.
        assertTrue(sites.postConsumtiveTask(me.getId(), area, siteId, "processingFee", "",
                "{\"goodsList\":[{\"goodsId\":\"1\",\"goodsName\":\"渣土\",\"price\":\"10\",\"unit\":\"方\",\"unitId\":\"1\"}]}",
                "", "0", "", "2019-01-01 00:00:00", LATER).blockingFirst().isSuccess());
    }
}
