/*
 * Wraps the goodsList parsed from ConsumptiveTask's goods_list JSON; its setter lets callers
 * replace the list before the task re-serialises it.
 */
package com.drametor.mucktransportapp.bean;

import java.util.List;

public class GoodsBean {

    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }
}
