/*
 * Saves, loads and clears one PostNeedDao per account in SPUtils. The nested ConsumtiveSiteBean
 * travels inside the same JSON, so one save, query or del covers it too. The key uses the account
 * id current at each call.
 */
package com.drametor.mucktransportapp.database.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.database.dao.PostNeedDao;
import com.drametor.mucktransportapp.manage.AuthManager;

/**
 * The local draft of one form, one per account: fastjson JSON in SPUtils under AppConstants.POST_NEED_TABLE and the account id.
 */
public class PostNeedHelper {

    public static void save(PostNeedDao dao) {
        // Replaces the account's earlier draft, nested site included.
        SPUtils.getInstance().put(AppConstants.POST_NEED_TABLE + AuthManager.getAuth().getId(), JSONObject.toJSONString(dao));
    }

    /**
     * Null when no draft is saved.
     */
    public static PostNeedDao query() {
        String json = SPUtils.getInstance().getString(AppConstants.POST_NEED_TABLE + AuthManager.getAuth().getId());
        // Empty means never saved or cleared by del.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSONObject.parseObject(json, PostNeedDao.class);
    }

    public static void del() {
        // Empties the value rather than removing the key; query then yields null.
        SPUtils.getInstance().put(AppConstants.POST_NEED_TABLE + AuthManager.getAuth().getId(), "");
    }
}
