/*
 * Keeps a task's site fields as the strings the server sent and turns goods_list and
 * receiving_contact into objects only on demand through fastjson. goods_list is parsed at most
 * once into a cached GoodsBean, and writeToParcel re-serialises that cache so edits travel with
 * the task, while receiving_contact is never cached. The Parcel constructor restores only the
 * strings, so on the receiving side the cache starts empty and the first getGoods_list call
 * rebuilds it from the written text.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * The consumption-site task nested in CarBean, CarOrderBean, OrderBean and OrderInfoBean.
 * goods_list and receiving_contact arrive as JSON text, as in AbsorptiveTaskBean.
 */
public class ConsumptiveTask implements Parcelable {

    private String goods_list;
    private String receiving_contact;
    private String contact_radio;
    private String site_img;
    private String remarks;
    private String open_time;
    private String end_time;
    private String money_type;
    /**
     * goods_list parsed once and kept, so changes made to the returned GoodsBean stay in this task
     * (AgreeActivity narrows the list before the task is parcelled on). Not part of the JSON.
     */
    private transient GoodsBean goodsBean;

    public ConsumptiveTask() {
    }

    /**
     * Null when goods_list is null or "".
     */
    public GoodsBean getGoods_list() {
        // Both tests matter: a cached bean is reused so every caller shares one object, and an
        // empty goods_list leaves the cache null, so the check repeats on each call and keeps
        // returning null.
        if (goodsBean == null && !TextUtils.isEmpty(goods_list)) {
            goodsBean = JSONObject.parseObject(goods_list, GoodsBean.class);
        }
        return goodsBean;
    }

    /**
     * Parsed again on each call; null when receiving_contact is null or "".
     */
    public ContactBean getReceiving_contact() {
        // Each call builds a new ContactBean, so changes made to a returned object are not kept
        // and are not parcelled.
        if (TextUtils.isEmpty(receiving_contact)) return null;
        return JSONObject.parseObject(receiving_contact, ContactBean.class);
    }

    public String getContact_radio() {
        return contact_radio;
    }

    public String getSite_img() {
        return site_img;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getMoney_type() {
        return money_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the goods as held (with any change made to them), else the raw text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: goods_list holds three goods, getGoods_list is called and the list is narrowed
        // to one; this writes JSON of the one-item list, while a task whose goods were never read
        // writes its text unchanged.
        dest.writeString(goodsBean != null ? JSONObject.toJSONString(goodsBean) : this.goods_list);
        dest.writeString(this.receiving_contact);
        dest.writeString(this.contact_radio);
        dest.writeString(this.site_img);
        dest.writeString(this.remarks);
        dest.writeString(this.open_time);
        dest.writeString(this.end_time);
        dest.writeString(this.money_type);
    }

    /**
     * Eight strings in write order; any change to writeToParcel must be matched here at the same
     * position.
     */
    protected ConsumptiveTask(Parcel in) {
        this.goods_list = in.readString();
        this.receiving_contact = in.readString();
        this.contact_radio = in.readString();
        this.site_img = in.readString();
        this.remarks = in.readString();
        this.open_time = in.readString();
        this.end_time = in.readString();
        this.money_type = in.readString();
    }

    public static final Creator<ConsumptiveTask> CREATOR = new Creator<ConsumptiveTask>() {
        @Override
        public ConsumptiveTask createFromParcel(Parcel source) {
            return new ConsumptiveTask(source);
        }

        @Override
        public ConsumptiveTask[] newArray(int size) {
            return new ConsumptiveTask[size];
        }
    };
}
