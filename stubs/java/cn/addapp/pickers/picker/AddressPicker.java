// Stand-in for cn.addapp.pickers' AddressPicker (a linked province/city/county wheel): the levels are picked
// one after another in list dialogs. API provided:
//   AddressPicker(Activity, ArrayList<Province>); setHideProvince(boolean) (cities of the first province only);
//   setHideCounty(boolean) (county passed as null); setSelectedItem(String province, String city, String county)
//   (names to mark in the lists); setOnAddressPickListener(OnAddressPickListener); show().
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnAddressPickListener;

public class AddressPicker {
    private interface Next<A> {
        void picked(A area);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideProvince, hideCounty;
    private String selectedProvince, selectedCity, selectedCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        if (hideProvince) {
            pickCity(provinces.get(0));
        } else {
            choose("省份", provinces, selectedProvince, this::pickCity);
        }
    }

    private void pickCity(Province province) {
        choose("城市", province.getCities(), selectedCity, city -> {
            if (hideCounty || city.getCounties() == null || city.getCounties().isEmpty()) {
                done(province, city, null);
            } else {
                choose("区县", city.getCounties(), selectedCounty, county -> done(province, city, county));
            }
        });
    }

    private void done(Province province, City city, County county) {
        if (listener != null) {
            // This runs only once a row of the last list is tapped. The library's picker instead
            // tells the listener when its confirm button is pressed, with whatever each wheel
            // shows, so a pick there needs no touch on the wheels.
            listener.onAddressPicked(province, city, county);
        }
    }

    private <A extends Area> void choose(String title, List<A> areas, String selected, Next<A> next) {
        if (areas == null || areas.isEmpty()) {
            return;
        }
        String[] names = new String[areas.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
            if (selected != null && names[i] != null && names[i].startsWith(selected) && checked < 0) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    next.picked(areas.get(which));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
