package com.drametor.mucktransportapp.database.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.database.dao.CarAuthDao;

/**
 * The single local draft of one form, kept as fastjson JSON in SPUtils under AppConstants.CAR_AUTH_TABLE.
 */
public class CarAuthHelper {

    public static void save(CarAuthDao dao) {
        SPUtils.getInstance().put(AppConstants.CAR_AUTH_TABLE, JSONObject.toJSONString(dao));
    }

    /**
     * Null when no draft is saved.
     */
    public static CarAuthDao query() {
        String json = SPUtils.getInstance().getString(AppConstants.CAR_AUTH_TABLE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSONObject.parseObject(json, CarAuthDao.class);
    }

    public static void del() {
        SPUtils.getInstance().put(AppConstants.CAR_AUTH_TABLE, "");
    }
}
