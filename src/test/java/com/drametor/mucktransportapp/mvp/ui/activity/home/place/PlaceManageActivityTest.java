/*
 * Covers the disposal-site list and the form it opens for adding and editing, checked both on
 * screen and on the backend. open sets whether the list is editable; sites reads the owner's sites
 * straight from the server. fill completes every field of AddPlaceActivity, going through the map
 * and phone sub-screens and feeding their results back, and AddPlaceActivityTest reuses it. Each
 * step that starts another screen follows the same order: tap returns the request intent, open
 * builds that screen, and answer hands its result back. The list refreshes only once that result
 * is answered.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.place;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.ok;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home jobs 25 and 26: the disposal site list, adding a site through the site form, editing it. */
@RunWith(RobolectricTestRunner.class)
public class PlaceManageActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static PlaceManageActivity open(boolean editable) {
        // The boolean under "extra" makes the list editable: true shows the add button and lets
        // rows open the form, false hides it and rows start nothing.
        Bundle extras = new Bundle();
        extras.putBoolean("extra", editable);
        return Screens.launch(PlaceManageActivity.class, extras);
    }

    private static List<ConsumtiveSiteBean> sites(Auth owner) {
        // Checks go against the server's stored data, not the adapter, so fields the list never
        // displays can be compared too.
        return ok(Backend.service(ConsumtiveService.class).getConsumtiveList(owner.getId()));
    }

    /** Fills every field of a new site's form. */
    public static void fill(AddPlaceActivity form) {
        form.etPlaceName.setText("新都消纳场");
        // Tapping the address starts the map picker; answer returns a point with name, latitude,
        // longitude and district as if the user had chosen it.
        Intent map = Screens.tap(form, form.tvPositionAddress);
        Screens.answer(form, map, Activity.RESULT_OK, new Intent().putExtra("extra", Screens.poi("新都大道", 30.82, 104.16, "新都区")));
        Intent phone = Screens.tap(form, form.tvContactPhone);
        // The phone sub-screen rejects an empty number, then a 7-digit one, and accepts only 11
        // digits before its result is passed back to the form.
        Activity enter = Screens.open(phone);
        click(enter.findViewById(R.id.tv_right));
        assertEquals("联系电话不能为空!", toast());
        EditText number = enter.findViewById(R.id.et_contact_phone);
        number.setText("1380000");
        click(enter.findViewById(R.id.tv_right));
        assertEquals("请输入11位电话号码!", toast());
        number.setText("13800000009");
        click(enter.findViewById(R.id.tv_right));
        Screens.answer(form, phone, enter);
        form.etGoodsInfo.setText("渣土,砂石");
        form.etRefuedGoods.setText("生活垃圾");
        // All six image slots get a photo; the test later checks that the server stored a
        // non-empty value for each.
        for (View v : new View[]{form.ivPlaceHead, form.ivAbsorptiveAllow, form.ivRaisedustApproval, form.ivCorrelationProve,
                form.ivPrincipalIdentityIs, form.ivPrincipalIdentityThe}) {
            Screens.photo(form, v);
        }
    }

    @Test
    public void siteOwnerAddsSiteAndEditsIt() {
        Auth owner = Screens.conOwner();
        PlaceManageActivity list = open(true);
        assertEquals(View.VISIBLE, list.tvRight.getVisibility());
        Intent request = Screens.tap(list, list.tvRight);
        AddPlaceActivity add = Screens.open(request);
        assertEquals("添加场地", add.getTitle().toString());
        fill(add);
        click(add.btnApplyAuth);
        Backend.await(add::isFinishing);
        assertEquals("保存成功", toast());
        Screens.answer(list, request, add);
        // The list reloads only after the add screen's result is answered, and the fetch is
        // asynchronous, so this waits for the single row.
        Backend.await(() -> list.lvPlace.getAdapter().getItemCount() == 1);

        ConsumtiveSiteBean s = sites(owner).get(0);
        // All text fields are joined with '|' so a single assertion compares them. Latitude and
        // longitude become strings with + "", so 30.82 must come back as exactly "30.82".
        assertEquals("新都消纳场|新都大道|30.82|104.16|新都区|13800000009|渣土,砂石|生活垃圾", String.join("|", s.getSite_name(), s.getAddress(),
                s.getLatitude() + "", s.getLongitude() + "", s.getAreas(), s.getPhone(), s.getReceive(), s.getRefused()));
        for (String img : new String[]{s.getImg(), s.getLicense(), s.getDust_approval(), s.getOther(), s.getId_card_is(), s.getId_card_the()}) {
            assertFalse(img.isEmpty());
        }

        // In an editable list, tapping a row opens the same form titled as an edit and prefilled
        // from that site.
        request = Screens.tap(list, Screens.row(list.lvPlace, 0));
        AddPlaceActivity edit = Screens.open(request);
        assertEquals("编辑场地", edit.getTitle().toString());
        assertEquals("新都大道", edit.tvPositionAddress.getText().toString());
        edit.etRefuedGoods.setText("生活垃圾,淤泥");
        click(edit.btnApplyAuth);
        Backend.await(edit::isFinishing);
        Screens.answer(list, request, edit);
        List<ConsumtiveSiteBean> now = sites(owner);
        assertEquals(1, now.size());
        assertEquals("生活垃圾,淤泥", now.get(0).getRefused());
        // The edit touched only the refused goods, so the district must stay the one set when the
        // site was added.
        assertEquals("新都区", now.get(0).getAreas());
    }

    @Test
    public void listOnlyToLookAt() {
        Auth owner = Screens.conOwner();
        Screens.site(owner, "温江消纳场", "温江区");
        PlaceManageActivity list = open(false);
        Backend.await(() -> list.lvPlace.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.tvRight.getVisibility());
        click(Screens.row(list.lvPlace, 0));
        // In view-only mode a row click starts no screen and leaves the list unchanged.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(list.lvPlace.getAdapter().getItemCount() == 1);
    }
}
