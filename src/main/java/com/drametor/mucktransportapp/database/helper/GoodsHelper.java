/*
 * Saves, loads and clears two independent GoodsDao drafts per account, each under its own prefix
 * followed by AuthManager.getAuth().getId(). Save and delete build the full key inline, while both
 * loads go through the private query, which takes only the prefix and appends the id itself.
 * Clearing one draft leaves the other untouched.
 */
package com.drametor.mucktransportapp.database.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.database.dao.GoodsDao;
import com.drametor.mucktransportapp.manage.AuthManager;

/**
 * Local drafts of the two goods publishing forms, one per account, kept as fastjson JSON in SPUtils:
 * the site-to-site form (JsonFragment) under AppConstants.JSON_TABLE, the pickup form (ComeFragment)
 * under AppConstants.COME_TABLE, each followed by the account id.
 */
public class GoodsHelper {

    public static void saveJson(GoodsDao dao) {
        SPUtils.getInstance().put(AppConstants.JSON_TABLE + AuthManager.getAuth().getId(), JSONObject.toJSONString(dao));
    }

    /**
     * Null when no draft is saved.
     */
    public static GoodsDao queryJson() {
        // Passes the bare prefix; query appends the account id, giving the same key saveJson
        // wrote.
        return query(AppConstants.JSON_TABLE);
    }

    public static void delJson() {
        SPUtils.getInstance().put(AppConstants.JSON_TABLE + AuthManager.getAuth().getId(), "");
    }

    public static void saveCome(GoodsDao dao) {
        SPUtils.getInstance().put(AppConstants.COME_TABLE + AuthManager.getAuth().getId(), JSONObject.toJSONString(dao));
    }

    /**
     * Null when no draft is saved.
     */
    public static GoodsDao queryCome() {
        // Same as queryJson but with the COME_TABLE prefix used by saveCome and delCome.
        return query(AppConstants.COME_TABLE);
    }

    public static void delCome() {
        SPUtils.getInstance().put(AppConstants.COME_TABLE + AuthManager.getAuth().getId(), "");
    }

    /**
     * Callers must pass a prefix without the id, or the id is appended twice and no saved draft
     * ever matches.
     */
    private static GoodsDao query(String key) {
        String json = SPUtils.getInstance().getString(key + AuthManager.getAuth().getId());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSONObject.parseObject(json, GoodsDao.class);
    }
}
