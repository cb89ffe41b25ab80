package com.drametor.mucktransportapp.database.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.database.dao.GoodsAuthDao;

/**
 * The single local draft of one form, kept as fastjson JSON in SPUtils under AppConstants.GOODS_AUTH_TABLE.
 */
public class GoodsAuthHelper {

    public static void save(GoodsAuthDao dao) {
        SPUtils.getInstance().put(AppConstants.GOODS_AUTH_TABLE, JSONObject.toJSONString(dao));
    }

    /**
     * Null when no draft is saved.
     */
    public static GoodsAuthDao query() {
        String json = SPUtils.getInstance().getString(AppConstants.GOODS_AUTH_TABLE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSONObject.parseObject(json, GoodsAuthDao.class);
    }

    public static void del() {
        SPUtils.getInstance().put(AppConstants.GOODS_AUTH_TABLE, "");
    }
}
