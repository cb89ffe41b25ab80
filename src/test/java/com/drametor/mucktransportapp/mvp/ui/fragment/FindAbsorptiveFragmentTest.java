/*
 * Robolectric tests of the disposal page on the main screen, with its needs tab and its sites tab,
 * using the Parties helpers. Each test first creates sites on the server with site(...). open()
 * then signs in a new account, shows the main screen at the given coordinates, and waits until
 * both lists have rows. open() sets main, needs and sites, which the list helpers read, so it must
 * come before them. The tests check that the district follows the location, and how sorting and
 * filters change the rows. They also check which screen a row opens and that both tabs load ten
 * rows a page.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsPrakActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The disposal page: its needs tab (AbsorptiveTaskFragment) and its sites tab (AbsorptiveParkFragment). */
public class FindAbsorptiveFragmentTest extends Parties {
    private MainActivity main;
    private RecyclerView needs;
    private RecyclerView sites;

    /**
     * Waits for rows in both lists, so later assertions never read a list that has not loaded yet.
     */
    private void open(double lat, double lng) {
        signIn(Backend.signIn());
        main = mainAt(lat, lng, R.id.rb_find_absorptive);
        needs = main.findViewById(R.id.lv_task);
        sites = main.findViewById(R.id.lv_park);
        Backend.await(() -> !data(needs).isEmpty() && !data(sites).isEmpty());
    }

    private List<String> needSites() {
        return each(needs, AbsorptiveTaskBean::getSite_name);
    }

    private List<String> siteNames() {
        return each(sites, ConsumtiveSiteBean::getSite_name);
    }

    /**
     * Appends the fresh phone number from index 7 on, so names made by separate calls differ as
     * long as their phones do.
     */
    private static String name(String what) {
        return what + Backend.newPhone().substring(7);
    }

    @Test
    public void needsTabListsTheDistrictsNeedsAndFiltersThemByAreaSortAndType() {
        String near = name("近场"), far = name("远场"), pidu = name("郫场");
        // near sits almost on the device point, far is in the same district but farther away, and
        // pidu is in another district.
        site(near, "温江区", "黄土", "payment", "黄土", 30.7082, 103.8581);
        site(far, "温江区", "淤泥", "processingFee", "淤泥", 30.80, 103.95);
        site(pidu, "郫都区", "淤泥", "processingFee", "淤泥", 30.77, 103.99);
        open(30.70811, 103.85796);

        assertEquals("温江区", ((TextView) main.findViewById(R.id.tv_task_city)).getText().toString());
        // Default order puts far ahead of near, and pidu is absent because only the located
        // district is listed.
        assertTrue(needSites().indexOf(far) >= 0 && needSites().indexOf(far) < needSites().indexOf(near) && !needSites().contains(pidu));
        assertTrue(column(needs, R.id.tv_absorptive_task_goods).contains("货物类型：黄土¥15/方 "));

        pick(main.findViewById(R.id.ll_task_sort), "离我最近", needs);
        assertEquals(near, needSites().get(0));
        // Filters add up. 消纳费 keeps the processingFee site far and drops the payment site near.
        // Adding 黄土 then drops far as well. 淤泥 with a switch to 郫都区 shows pidu.
        pick(main.findViewById(R.id.ll_task_screen), "消纳费", needs);
        assertTrue(needSites().contains(far) && !needSites().contains(near));
        pick(main.findViewById(R.id.ll_task_screen), "黄土", needs);
        assertTrue(!needSites().contains(far) && !needSites().contains(near));
        pick(main.findViewById(R.id.ll_task_screen), "淤泥", needs);
        pick(main.findViewById(R.id.ll_task_city), "郫都区", needs);
        assertTrue(needSites().contains(pidu) && !needSites().contains(far));

        click(row(needs, pidu));
        // The need's id is passed as the int extra "id".
        Intent intent = started(main, AbsorptiveActivity.class);
        assertEquals(Parties.<AbsorptiveTaskBean>data(needs).get(needSites().indexOf(pidu)).getId(), intent.getIntExtra("id", 0));
    }

    @Test
    public void sitesTabListsTheDistrictsSitesAndFiltersThemByAreaAndGoods() {
        String loess = name("黄土场"), mud = name("淤泥场"), pidu = name("郫都场");
        site(loess, "温江区", "黄土,渣土", "payment", null, 30.71, 103.86);
        site(mud, "温江区", "淤泥", "payment", null, 30.72, 103.87);
        site(pidu, "郫都区", "淤泥", "payment", null, 30.77, 103.99);
        open(30.70811, 103.85796);
        click(main.findViewById(R.id.rb_absorptive_park));
        // The sites tab is page 1 of the view pager.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());

        assertTrue(siteNames().containsAll(java.util.Arrays.asList(loess, mud)) && !siteNames().contains(pidu));
        assertTrue(column(sites, R.id.tv_absorptive_park_receive).contains("接收：黄土,渣土"));
        pick(main.findViewById(R.id.ll_park_screen), "淤泥", sites);
        assertTrue(siteNames().contains(mud) && !siteNames().contains(loess));
        pick(main.findViewById(R.id.ll_park_city), "郫都区", sites);
        assertTrue(siteNames().contains(pidu) && !siteNames().contains(mud));

        click(row(sites, pidu));
        Intent intent = started(main, AbsPrakActivity.class);
        // A site row passes its whole bean as the parcelable extra "extra".
        assertEquals(pidu, intent.<ConsumtiveSiteBean>getParcelableExtra("extra").getSite_name());
    }

    @Test
    public void bothTabsLoadTenAPageAndTheNextPageOnScroll() {
        // Eleven sites, one more than a page, in a district of their own.
        for (int i = 0; i < 11; i++) site(name("龙泉场"), "龙泉驿区", "渣土", "payment", "渣土", 30.65, 104.19);
        open(30.651320, 104.191050);
        assertEquals(10, data(needs).size());
        scrollToEnd(needs);
        Backend.await(() -> data(needs).size() > 10);
        click(main.findViewById(R.id.rb_absorptive_park));
        assertEquals(10, data(sites).size());
        scrollToEnd(sites);
        Backend.await(() -> data(sites).size() > 10);
    }
}
