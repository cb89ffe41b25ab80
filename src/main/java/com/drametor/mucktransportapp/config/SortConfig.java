/*
 * Builds the fixed list of sort options, each pairing a label with the field key it sorts on.
 */
package com.drametor.mucktransportapp.config;

import com.drametor.mucktransportapp.bean.Sort;

import java.util.ArrayList;
import java.util.List;

public class SortConfig {
    public static List<Sort> getSort() {
        // A new list is built on each call, and only the first entry passes the extra true
        // argument.
        List<Sort> sortList = new ArrayList<>();
        sortList.add(new Sort("智能排序", "publish_time",true));
        sortList.add(new Sort("离我最近", "distance"));
        sortList.add(new Sort("即将开始", "end_time"));
        return sortList;
    }
}
