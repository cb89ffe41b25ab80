/*
 * Saves the login record and the permission record as JSON strings through SPUtils, under the keys
 * "auth" and "permission", and reads them back with fastjson. The role checks pass an id string to
 * UIUtils.getListStringSplitValue and then look for fixed ids in the resulting list. The overloads
 * without arguments read the saved permission and return false when none was saved. The goods, car
 * and absorptive checks test its position_id, while checkPermission and isFinance() test its
 * personnel_ids. getAuth has a side effect: when no login is saved, it opens the login screen.
 */
package com.drametor.mucktransportapp.manage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.app.MyApplication;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.utils.UIUtils;

import java.util.List;

/**
 * @描述: 登录信息
 */
public class AuthManager {

    /**
     * Overwrites any earlier value, and from then on isLogin reports true.
     */
    public static void save(Auth auth) {
        SPUtils.getInstance().put("auth", JSONObject.toJSONString(auth));
    }

    /**
     * Writes empty strings instead of removing the keys; every reader here treats an empty value
     * as logged out and an empty permission as none saved.
     */
    public static void clear() {
        SPUtils.getInstance().put("auth", "");
        SPUtils.getInstance().put("permission", "");
    }

    /**
     * Only checks whether the stored string is empty; it is never parsed. A missing key and the
     * empty string written by clear() both count as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("auth"));
    }

    /**
     * Never returns null. When nothing is saved, it returns an empty Auth, so callers must cope
     * with its unset fields.
     */
    public static Auth getAuth() {
        String auth = SPUtils.getInstance().getString("auth");
        if (TextUtils.isEmpty(auth)) {
            // Stops a second login screen from opening when one is already in the back stack.
            if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)) {
                return new Auth();
            }
            Activity activity = ActivityUtils.getTopActivity();
            Intent intent = new Intent(MyApplication.getApplication().getApplicationContext(), LoginActivity.class);
            // NEW_TASK is needed because startActivity is called on the application context, not
            // on an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getApplication().getApplicationContext().startActivity(intent);
            // Finishes the screen that was on top so that pressing back does not return to it.
            activity.finish();
            return new Auth();
        }
        return JSONObject.parseObject(auth, Auth.class);
    }

    public static void savePermission(JurisdictionBean permission) {
        SPUtils.getInstance().put("permission", JSONObject.toJSONString(permission));
    }

    /**
     * Returns null when nothing is saved, so every caller here checks for null first.
     */
    public static JurisdictionBean getPermission() {
        String auth = SPUtils.getInstance().getString("permission");
        if (TextUtils.isEmpty(auth)) {
            return null;
        }
        return JSONObject.parseObject(auth, JurisdictionBean.class);
    }

    /**
     * Uses equals on each entry. If the split gives ["1","12"], the result is false; if it gives
     * ["1","2"], the result is true.
     */
    public static boolean isGoods(String personnel_ids) {
        List<String> result = UIUtils.getListStringSplitValue(personnel_ids);
        for (String s : result) {
            if (s.equals("2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isGoods(String), applied to the position of the saved permission.
     */
    public static boolean isGoods() {
        JurisdictionBean permission = getPermission();
        return permission != null && isGoods(permission.getPosition_id());
    }

    public static boolean isCar(String personnel_ids) {
        List<String> result = UIUtils.getListStringSplitValue(personnel_ids);
        for (String s : result) {
            if (s.equals("6")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and parses the stored permission again on each call.
     */
    public static boolean isCar() {
        JurisdictionBean permission = getPermission();
        return permission != null && isCar(permission.getPosition_id());
    }

    public static boolean isFinance(String personnel_ids) {
        List<String> result = UIUtils.getListStringSplitValue(personnel_ids);
        for (String s : result) {
            if (s.equals("3")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAbsorptive(String personnel_ids) {
        List<String> result = UIUtils.getListStringSplitValue(personnel_ids);
        for (String s : result) {
            if (s.equals("9")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAbsorptive() {
        JurisdictionBean permission = getPermission();
        return permission != null && isAbsorptive(permission.getPosition_id());
    }

    public static boolean isDriver(String personnel_ids) {
        List<String> result = UIUtils.getListStringSplitValue(personnel_ids);
        for (String s : result) {
            if (s.equals("8")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Tests the saved personnel_ids, not position_id. getPermission is called twice, so the stored
     * JSON is parsed twice.
     */
    public static boolean checkPermission(String personnel_id) {
        if (getPermission() == null) {
            return false;
        }
        List<String> result = UIUtils.getListStringSplitValue(getPermission().getPersonnel_ids());
        if (result.contains(personnel_id)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * "" + position turns the int into text so that contains can match it. For example, 4 becomes
     * "4".
     */
    public static boolean isOrder(String personnel_ids, int position) {
        if (UIUtils.getListStringSplitValue(personnel_ids).contains("" + position)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * True as soon as the split yields at least one entry, whatever its value.
     */
    public static boolean isTeam(String personnel_ids) {
        if (UIUtils.getListStringSplitValue(personnel_ids).size() > 0) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isSend(String personnel_ids) {
        if (UIUtils.getListStringSplitValue(personnel_ids).contains("2")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Either id "3" or id "10" is enough.
     */
    public static boolean isCome(String personnel_ids) {
        List<String> data = UIUtils.getListStringSplitValue(personnel_ids);
        if (data.contains("3") || data.contains("10")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Unlike isFinance(String), which looks for "3", this reads personnel_ids and accepts any of
     * 4, 5, 7, 8, 11 or 12.
     */
    public static boolean isFinance() {
        if (getPermission() == null) {
            return false;
        }
        List<String> roules = UIUtils.getListStringSplitValue(getPermission().getPersonnel_ids());
        if (roules.contains("4") || roules.contains("5") || roules.contains("7") || roules.contains("8") || roules.contains("11") || roules.contains("12")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Mixes the position checks (goods, absorptive, car) with the personnel check (finance). Each
     * helper reads preferences again.
     */
    public static boolean isSeeOrder() {
        if (getPermission() == null) {
            return false;
        }
        if (isGoods() || isAbsorptive() || isCar() || isFinance()) {
            return true;
        }
        return false;
    }
}
