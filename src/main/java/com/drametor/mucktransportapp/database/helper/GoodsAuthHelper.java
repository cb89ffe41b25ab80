/*
 * Saves, loads and clears one GoodsAuthDao per account in SPUtils. The account id comes from
 * AuthManager.getAuth() on every call, so the draft used is always that of the account current at
 * the call.
 */
package com.drametor.mucktransportapp.database.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.database.dao.GoodsAuthDao;
import com.drametor.mucktransportapp.manage.AuthManager;

/**
 * The local draft of one form, one per account: fastjson JSON in SPUtils under AppConstants.GOODS_AUTH_TABLE and the account id.
 */
public class GoodsAuthHelper {

    public static void save(GoodsAuthDao dao) {
        // Overwrites the earlier draft for this account in full.
        SPUtils.getInstance().put(AppConstants.GOODS_AUTH_TABLE + AuthManager.getAuth().getId(), JSONObject.toJSONString(dao));
    }

    /**
     * Null when no draft is saved.
     */
    public static GoodsAuthDao query() {
        String json = SPUtils.getInstance().getString(AppConstants.GOODS_AUTH_TABLE + AuthManager.getAuth().getId());
        // An empty value means either nothing saved yet or a draft cleared by del.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSONObject.parseObject(json, GoodsAuthDao.class);
    }

    public static void del() {
        // Keeps the key but empties its value, which query turns into null.
        SPUtils.getInstance().put(AppConstants.GOODS_AUTH_TABLE + AuthManager.getAuth().getId(), "");
    }
}
