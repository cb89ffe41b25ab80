/*
 * Static helpers shared by the app's pages. jumpToPage starts activities from whatever activity
 * AppManager reports on top, and falls back to the application context. startPicker opens the
 * image gallery, with the result delivered to the given activity or fragment. initBar lets a
 * header view extend under the status bar. The remaining methods turn server values into display
 * text: comma- and 、-separated lists, money with two decimals, and distances, with the private
 * parse reading bad numbers as 0.
 */
package com.drametor.mucktransportapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.drametor.mucktransportapp.app.MyApplication;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.jess.arms.integration.AppManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Page jumps, the photo picker, and the app's text formats for money, distance and lists.
 */
public class UIUtils {

    /**
     * Same as the two-argument form, without extras.
     */
    public static void jumpToPage(Class<?> page) {
        jumpToPage(page, null);
    }

    /**
     * Opens the page from the top activity, or from the application as a new task when there is
     * none.
     */
    public static void jumpToPage(Class<?> page, Bundle bundle) {
        // The null check on getAppManager() lets this run before any activity is tracked.
        Activity top = AppManager.getAppManager() == null ? null : AppManager.getAppManager().getTopActivity();
        Context context = top != null ? top : MyApplication.getApplication();
        Intent intent = new Intent(context, page);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context. Started from an activity, the new page joins the current task.
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPicker(Activity activity, int maxCount, int requestCode) {
        // maxCount caps how many images can be chosen. The selection comes back through
        // onActivityResult under requestCode.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxCount).forResult(requestCode);
    }

    public static void startPicker(Fragment fragment, int maxCount, int requestCode) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxCount).forResult(requestCode);
    }

    /**
     * Lays the page under a transparent status bar; the given bar view grows by the status bar's
     * height and keeps its content below it.
     */
    public static void initBar(Activity activity, View view) {
        // The translucent status flag only exists from KitKat on, so older devices leave the view
        // as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int bar = BarUtils.getStatusBarHeight();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height is grown. MATCH_PARENT and WRAP_CONTENT are negative constants and
        // are skipped; a wrapping view still grows through the added padding. For example, a 144
        // px header with a 72 px bar becomes 216 px.
        if (params != null && params.height > 0) {
            params.height += bar;
            view.setLayoutParams(params);
        }
        // Each call adds the bar height to the padding again, just as it does to a fixed height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + bar, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The district of the last location, "" before the first one.
     */
    public static String getPosition(Context context) {
        String areas = LocationManeger.getAreas();
        return areas == null ? "" : areas;
    }

    /**
     * The area as the server filters by it: "全部" (all) is sent as "".
     */
    public static String getCity(String areas) {
        // A null area also gives "", the same as "全部".
        if (TextUtils.isEmpty(areas) || "全部".equals(areas)) {
            return "";
        }
        return areas;
    }

    /**
     * "a,b,c" gives [a, b, c]; an empty text gives an empty list.
     */
    public static List<String> getListStringSplitValue(String value) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            // String.split drops trailing empty pieces but keeps inner ones, and the emptiness
            // check removes those: "a,,b," gives [a, b].
            for (String s : value.split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /**
     * The certificate part of a car claim, "行驶证、运输证", gives [行驶证, 运输证].
     */
    public static CopyOnWriteArrayList<String> getListStringSplitValues(String value) {
        // A CopyOnWriteArrayList can be changed while it is being iterated without a
        // ConcurrentModificationException.
        CopyOnWriteArrayList<String> list = new CopyOnWriteArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            for (String s : Arrays.asList(value.split("、"))) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /**
     * [a, b, c] gives "a,b,c"; null or empty gives "".
     */
    public static String getStringSplitValue(List<String> list) {
        // TextUtils.join on an empty list gives "".
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * 12.5 gives "¥12.50".
     */
    public static String getMoney(double money) {
        return "¥" + getMoneys(money);
    }

    /**
     * 12.5 gives "12.50".
     */
    public static String getMoneys(double money) {
        // Locale.CHINA keeps '.' as the decimal point whatever the device locale is. For example,
        // 3 gives "3.00".
        return String.format(Locale.CHINA, "%.2f", money);
    }

    /**
     * 6.0 gives "6", 6.50 gives "6.5".
     */
    public static String getDoubleString(double value) {
        // Building the BigDecimal from String.valueOf avoids the long binary expansion that new
        // BigDecimal(double) would give. toPlainString avoids exponent form: 60.0 strips to 6E+1
        // but prints as "60".
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * A distance in metres as text: "850m" below a kilometre, else "1.2km".
     */
    public static String getDistances(String meters) {
        // Null or non-numeric input reads as 0, which gives "0m".
        double m = parse(meters);
        if (m < 1000) {
            // The cast truncates, so 999.9 gives "999m".
            return (int) m + "m";
        }
        // For example, 1500 gives "1.5km".
        return String.format(Locale.CHINA, "%.1fkm", m / 1000);
    }

    /**
     * A distance in kilometres to two decimals at most: "12.345" gives "12.35".
     */
    public static String getDis(String km) {
        // Rounds half-up to two places on the decimal text, and getDoubleString then strips zeros:
        // "3.10" gives "3.1", and "abc" gives "0".
        return getDoubleString(new BigDecimal(String.valueOf(parse(km))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * parseDouble(null) throws NullPointerException; it falls back to 0, the same as text that is
     * not a number.
     */
    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
