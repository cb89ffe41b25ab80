package com.drametor.mucktransportapp.database.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.database.dao.DriverAuthDao;

/**
 * The single local draft of one form, kept as fastjson JSON in SPUtils under AppConstants.DRIVER_AUTH_TABLE.
 */
public class DriverAuthHelper {

    public static void save(DriverAuthDao dao) {
        SPUtils.getInstance().put(AppConstants.DRIVER_AUTH_TABLE, JSONObject.toJSONString(dao));
    }

    /**
     * Null when no draft is saved.
     */
    public static DriverAuthDao query() {
        String json = SPUtils.getInstance().getString(AppConstants.DRIVER_AUTH_TABLE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSONObject.parseObject(json, DriverAuthDao.class);
    }

    public static void del() {
        SPUtils.getInstance().put(AppConstants.DRIVER_AUTH_TABLE, "");
    }
}
