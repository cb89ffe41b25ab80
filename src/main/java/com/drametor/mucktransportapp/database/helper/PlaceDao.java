/*
 * Saves, loads and clears one ConsumtiveSiteBean per account in SPUtils, keyed by
 * AppConstants.PLACE_TABLE plus the current account id. PostNeedDao also holds this bean type, but
 * under a different key, so clearing one draft leaves the other intact.
 */
package com.drametor.mucktransportapp.database.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;

/**
 * A helper despite its name: the local draft of the consumption site form (AddPlaceActivity), one
 * per account, kept as fastjson JSON in SPUtils under AppConstants.PLACE_TABLE and the account id.
 */
public class PlaceDao {

    public static void save(ConsumtiveSiteBean bean) {
        // Overwrites any site draft already saved for this account.
        SPUtils.getInstance().put(AppConstants.PLACE_TABLE + AuthManager.getAuth().getId(), JSONObject.toJSONString(bean));
    }

    /**
     * Null when no draft is saved.
     */
    public static ConsumtiveSiteBean query() {
        String json = SPUtils.getInstance().getString(AppConstants.PLACE_TABLE + AuthManager.getAuth().getId());
        // A key that was never written and the empty string del leaves both return null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSONObject.parseObject(json, ConsumtiveSiteBean.class);
    }

    public static void del() {
        // Writes an empty string instead of removing the key.
        SPUtils.getInstance().put(AppConstants.PLACE_TABLE + AuthManager.getAuth().getId(), "");
    }
}
