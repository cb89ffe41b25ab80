/*
 * Robolectric tests of the find-car page on the main screen. They create cars on the server, open
 * the page at given coordinates, and check its list. The district follows the location, the type
 * and area filters change the rows, a row opens CarActivity with its car, and the list loads ten a
 * page with more on scroll. open() sets main and list, so it must come before plates() and the
 * list checks.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.ui.activity.CarActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindCarFragmentTest extends Parties {
    private MainActivity main;
    private RecyclerView list;

    private void open(double lat, double lng) {
        signIn(Backend.signIn());
        main = mainAt(lat, lng, R.id.rb_find_car);
        list = main.findViewById(R.id.lv_find_car);
        Backend.await(() -> !data(list).isEmpty());
    }

    private List<String> plates() {
        return each(list, CarBean::getCar_number);
    }

    @Test
    public void listsTheDistrictsCarsFiltersThemByAreaAndTypeAndOpensOne() {
        // One car owner registers every car in the test.
        Auth owner = user("car");
        String tipper = plate(), mud = plate(), pidu = plate();
        // The third argument is the car type. Choosing 泥头车 keeps the type 3 car mud and drops the
        // type 2 car tipper.
        car(owner, tipper, 2, "温江区");
        car(owner, mud, 3, "温江区");
        car(owner, pidu, 3, "郫都区");
        open(30.70811, 103.85796);

        assertEquals("温江区", ((TextView) main.findViewById(R.id.tv_find_city)).getText().toString());
        assertTrue(plates().containsAll(java.util.Arrays.asList(tipper, mud)) && !plates().contains(pidu));
        // The size column is expected to show the length, volume and weight, then the type.
        assertTrue(column(list, R.id.tv_car_size).contains("8米,20方,30吨 类型2"));

        pick(main.findViewById(R.id.ll_find_screen), "泥头车", list);
        assertTrue(plates().contains(mud) && !plates().contains(tipper));
        // The type filter stays chosen, so after the area switch the list shows pidu, also type 3.
        pick(main.findViewById(R.id.ll_find_city), "郫都区", list);
        assertTrue(plates().contains(pidu) && !plates().contains(mud));
        assertEquals("郫都区", ((TextView) main.findViewById(R.id.tv_find_city)).getText().toString());

        click(row(list, pidu));
        Intent intent = started(main, CarActivity.class);
        assertEquals(pidu, intent.<CarBean>getParcelableExtra("extra").getCar_number());
    }

    @Test
    public void loadsTenCarsAPageAndTheNextPageOnScroll() {
        Auth owner = user("car");
        // Eleven cars, one more than a page.
        for (int i = 0; i < 11; i++) car(owner, plate(), 1, "龙泉驿区");
        open(30.651320, 104.191050);
        assertEquals(10, data(list).size());
        scrollToEnd(list);
        Backend.await(() -> data(list).size() > 10);
    }
}
