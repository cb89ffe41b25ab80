/*
 * Reads and parses the province list off the main thread, then, on the main thread, either reports
 * failure through the callback or builds an AddressPicker with the hide flags and preselected
 * names and shows it. The callback and flags must be set before execute, since onPostExecute reads
 * them. The names passed to execute are stored by doInBackground for onPostExecute.
 */
package com.drametor.mucktransportapp.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnAddressPickListener;
import cn.addapp.pickers.picker.AddressPicker;

/**
 * Loads the address data (city.json beside this class: areaId/areaName, cities, counties) in the
 * background, then shows the province/city/county picker with execute's names preselected.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private final Activity activity;
    /**
     * Also serves as the picker's pick listener; it has to be set before the task finishes.
     */
    private Callback callback;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * Empty until execute passes names; written in the background and read in onPostExecute, which
     * AsyncTask orders after it.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * params: province, city, county names to preselect, each optional.
     */
    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<>();
        // Loaded from the classpath beside this class; a missing resource yields null, the read
        // then throws, and the list stays empty.
        try (InputStream in = AddressPickTask.class.getResourceAsStream("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded only after the whole stream is buffered, so multibyte characters split
            // across reads stay intact.
            data.addAll(JSON.parseArray(out.toString("UTF-8"), Province.class));
        } catch (Exception e) {
            // Any read or parse failure leaves data empty, which onPostExecute treats as failure.
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty list, from a failure or an empty file, never reaches the picker.
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    /**
     * One object receives both the picked address and the load failure.
     */
    public interface Callback extends OnAddressPickListener {
        void onAddressInitFailed();
    }
}
