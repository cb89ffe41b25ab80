/*
 * Tests the disposal-site detail screen against the test backend: the site header, its open tasks
 * and its licence images, then the permission-gated phone call and the warning shown for an
 * uncertified site. Sites and tasks are created through the app's own services first. The screen
 * then receives the fetched site bean under "extra". The static site helper is shared with
 * AbsorptiveListActivityTest.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.place.AddPlaceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.place.PlaceManageActivityTest;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbsPrakActivityTest {
    @BeforeClass
    public static void startServer() {
        // Runs once per class, before any test calls Backend.service or Backend.signIn.
        Backend.start();
    }

    @Before
    public void signedIn() {
        // Clears the app's shared preferences so no test sees values left by an earlier one.
        SPUtils.getInstance().clear();
    }

    @Test
    public void showsTheSiteAndItsOpenTasksAndItsLicences() {
        Auth owner = com.drametor.mucktransportapp.Screens.conOwner();
        // The site is created through the add-place form, not the service. The flow stops only
        // once the form finishes, so the server has the site before it is listed.
        AddPlaceActivity form = com.drametor.mucktransportapp.Screens.launch(AddPlaceActivity.class, null);
        PlaceManageActivityTest.fill(form);
        click(form, R.id.btn_apply_auth);
        Backend.await(form::isFinishing);
        // Takes the first site in the owner's list, which is the one the form just added.
        ConsumtiveSiteBean site = Backend.service(ConsumtiveService.class).getConsumtiveList(owner.getId()).blockingFirst().getData().get(0);
        // Publishes one open task for that site with one goods entry priced 10. Its start and end
        // times bracket the run time, so the task counts as open.
        assertTrue(Backend.service(ConsumtiveService.class).postConsumtiveTask(owner.getId(), "新都区", site.getId(), "processingFee", "",
                "{\"goodsList\":[{\"goodsId\":\"1\",\"goodsName\":\"渣土\",\"price\":\"10\",\"unit\":\"方\",\"unitId\":\"1\"}]}",
                "", "0", "", "2019-01-01 00:00:00", "2099-12-31 23:59:59").blockingFirst().isSuccess());

        // The screen receives the whole site bean under "extra", as a caller would pass it.
        AbsPrakActivity screen = Robolectric.buildActivity(AbsPrakActivity.class, new Intent().putExtra("extra", site)).setup().get();
        assertEquals("新都消纳场", text(screen, R.id.tv_absorptive_name));
        assertEquals("新都大道", text(screen, R.id.tv_absorptive_address));
        assertEquals("已认证", text(screen, R.id.tv_absorptive_warn));
        Photos.shown(screen.findViewById(R.id.banner));
        RecyclerView tasks = screen.findViewById(R.id.lv_abs);
        // Tasks load asynchronously. The test waits for exactly one row, then checks that it
        // belongs to this site.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().size() == 1);
        assertEquals(site.getId(), ((AbsorptiveTaskBean) ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().get(0)).getConsumptive_site_id());

        click(screen, R.id.tv_aptitude);
        Intent licences = Seed.started();
        assertEquals(AptitudeActivity.class.getName(), licences.getComponent().getClassName());
        AptitudeActivity images = Robolectric.buildActivity(AptitudeActivity.class, licences).setup().get();
        RecyclerView list = images.findViewById(R.id.lv_image);
        // The licence screen lists exactly five image fields in this order: licence, dust
        // approval, other, and the two ID-card images.
        assertEquals(Arrays.asList(site.getLicense(), site.getDust_approval(), site.getOther(), site.getId_card_is(), site.getId_card_the()),
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        for (int i = 0; i < 5; i++) Photos.shown(Seed.row(list, i).findViewById(R.id.iv_image));
    }

    @Test
    public void callsTheSiteOnlyWithThePhonePermissionAndWarnsOfAnUncertifiedOne() {
        Auth owner = Backend.signIn();
        // The phone in the name keeps it unique, so the name filter in site() finds only this
        // site.
        ConsumtiveSiteBean site = site(owner, "西郊消纳场" + owner.getPhone());
        AbsPrakActivity screen = Robolectric.buildActivity(AbsPrakActivity.class, new Intent().putExtra("extra", site)).setup().get();
        click(screen, R.id.tv_absorptive_phone);
        // The call goes through a confirm dialog first; button1 is its positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Without CALL_PHONE the screen only requests the permission, and no ACTION_CALL intent is
        // started.
        assertNotEquals(Intent.ACTION_CALL, Seed.started().getAction());

        // Once granted, the same two taps start a direct call to the site's phone, which site()
        // set to the owner's phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen, R.id.tv_absorptive_phone);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent call = Seed.started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:" + owner.getPhone()), call.getData());

        Gson gson = new Gson();
        // Builds an uncertified copy through a Gson round trip. This relies on Gson's compact
        // output (no space after the colon); replaceFirst changes only the first "state":1 it
        // meets.
        ConsumtiveSiteBean uncertified = gson.fromJson(gson.toJson(site).replaceFirst("\"state\":1", "\"state\":0"), ConsumtiveSiteBean.class);
        AbsPrakActivity warned = Robolectric.buildActivity(AbsPrakActivity.class, new Intent().putExtra("extra", uncertified)).setup().get();
        assertTrue(text(warned, R.id.tv_absorptive_warn).startsWith("注：未认证消纳场"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A disposal site the certified owner adds through the app's service, as the server lists it back. */
    static ConsumtiveSiteBean site(Auth owner, String name) {
        // The owner must first be approved as a disposal-side applicant before a site can be
        // added. Both calls must report success, or the test fails here.
        assertTrue(Backend.service(UserService.class).consumptiveApply("0", owner.getId() + "", owner.getPhone(), "场主", "一环路",
                "104.08", "30.63", "消纳", "lic.png", "dust.png", "").blockingFirst().isSuccess());
        ConsumtiveService sites = Backend.service(ConsumtiveService.class);
        assertTrue(sites.addConsumtiveSize(0, owner.getId(), name, "一环路南一段24号", 104.08, 30.63, owner.getPhone(), "08:00-18:00",
                "周日", "", "lic.png", "dust.png", "other.png", "id1.png", "id2.png", "武侯区").blockingFirst().isSuccess());
        List<ConsumtiveSiteBean> mine = sites.getConsumtiveList(owner.getId()).blockingFirst().getData();
        // Filters by name because the owner may have several sites. get() throws if no site
        // matches.
        return mine.stream().filter(s -> s.getSite_name().equals(name)).findFirst().get();
    }
}
