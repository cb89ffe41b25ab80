/*
 * Plain mutable holder for one demand draft, written whole by PostNeedHelper.save and rebuilt by
 * PostNeedHelper.query through fastjson. fastjson reads the public getters to write the JSON, and
 * uses the no-argument constructor and setters to read it back, so these accessor names fix the
 * JSON keys. Renaming one makes a draft saved earlier load with that field null. fastjson leaves
 * null fields out of the written JSON by default, so they stay null after a reload.
 */
package com.drametor.mucktransportapp.database.dao;

import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;

/**
 * Local draft of the consumption-site demand form (PostNeedHelper). receiving_contact and
 * goods_list hold the JSON text of a ContactBean and a GoodsBean.
 */
public class PostNeedDao {

    /**
     * Every text field is kept exactly as handed in; nothing in this class validates, trims or
     * parses it.
     */
    private String area;
    private String money_type;
    private String receiving_contact;
    private String goods_list;
    private String remarks;
    private String contact_radio;
    private String site_img;
    private String startTime;
    private String endTime;
    /**
     * Written as a nested JSON object inside the same draft and restored with it, apart from the
     * draft PlaceDao keeps under its own key.
     */
    private ConsumtiveSiteBean consumtiveSiteBean;

    /**
     * fastjson needs this constructor when PostNeedHelper.query rebuilds the draft.
     */
    public PostNeedDao() {
    }

    /**
     * Arguments follow field order, and the first nine are all strings, so the compiler will not
     * catch two of them swapped.
     */
    public PostNeedDao(String area, String money_type, String receiving_contact, String goods_list, String remarks, String contact_radio, String site_img, String startTime, String endTime, ConsumtiveSiteBean consumtiveSiteBean) {
        this.area = area;
        this.money_type = money_type;
        this.receiving_contact = receiving_contact;
        this.goods_list = goods_list;
        this.remarks = remarks;
        this.contact_radio = contact_radio;
        this.site_img = site_img;
        this.startTime = startTime;
        this.endTime = endTime;
        this.consumtiveSiteBean = consumtiveSiteBean;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getReceiving_contact() {
        return receiving_contact;
    }

    public void setReceiving_contact(String receiving_contact) {
        this.receiving_contact = receiving_contact;
    }

    public String getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(String goods_list) {
        this.goods_list = goods_list;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getContact_radio() {
        return contact_radio;
    }

    public void setContact_radio(String contact_radio) {
        this.contact_radio = contact_radio;
    }

    public String getSite_img() {
        return site_img;
    }

    public void setSite_img(String site_img) {
        this.site_img = site_img;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ConsumtiveSiteBean getConsumtiveSiteBean() {
        return consumtiveSiteBean;
    }

    public void setConsumtiveSiteBean(ConsumtiveSiteBean consumtiveSiteBean) {
        this.consumtiveSiteBean = consumtiveSiteBean;
    }
}
