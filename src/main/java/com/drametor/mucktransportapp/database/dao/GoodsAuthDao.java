/*
 * Carries a goods-yard authentication record as string fields with accessors and no validation. It
 * is built either through the eleven-argument constructor or empty and filled by setters, and
 * unset fields stay null.
 */
package com.drametor.mucktransportapp.database.dao;

// 货场信息认证
public class GoodsAuthDao {
    private String goodsId;
    private String user_id;
    private String goodsPhone;
    private String side_name;
   private String goodsAddress;
    /**
     * Coordinates are text; parsing them into numbers is left to the caller.
     */
    private String goodsLongitude;
    private String goodsLatitude;
    private String goodsInfo;
    /**
     * goodsArea is a string too, so any unit or number format is up to the caller.
     */
    private String goodsArea;
    private String work;


    /**
     * Declared after work, yet the constructor takes workImg before work.
     */
    private String workImg;

    public String getWorkImg() {
        return workImg;
    }

    public void setWorkImg(String workImg) {
        this.workImg = workImg;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGoodsPhone() {
        return goodsPhone;
    }

    public void setGoodsPhone(String goodsPhone) {
        this.goodsPhone = goodsPhone;
    }

    public String getSide_name() {
        return side_name;
    }

    public void setSide_name(String side_name) {
        this.side_name = side_name;
    }

    public String getGoodsAddress() {
        return goodsAddress;
    }

    public void setGoodsAddress(String goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public String getGoodsLongitude() {
        return goodsLongitude;
    }

    public void setGoodsLongitude(String goodsLongitude) {
        this.goodsLongitude = goodsLongitude;
    }

    public String getGoodsLatitude() {
        return goodsLatitude;
    }

    public void setGoodsLatitude(String goodsLatitude) {
        this.goodsLatitude = goodsLatitude;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getGoodsArea() {
        return goodsArea;
    }

    public void setGoodsArea(String goodsArea) {
        this.goodsArea = goodsArea;
    }

    /**
     * The parameter order differs from the field order at the end: workImg comes before work. Both
     * are strings, so swapping them compiles silently and stores each value in the other's field.
     */
    public GoodsAuthDao(String goodsId, String user_id, String goodsPhone, String side_name, String goodsAddress, String goodsLongitude, String goodsLatitude, String goodsInfo, String goodsArea, String workImg,String work) {
        this.goodsId = goodsId;
        this.user_id = user_id;
        this.goodsPhone = goodsPhone;
        this.side_name = side_name;
        this.goodsAddress = goodsAddress;
        this.goodsLongitude = goodsLongitude;
        this.goodsLatitude = goodsLatitude;
        this.goodsInfo = goodsInfo;
        this.goodsArea = goodsArea;
        this.workImg = workImg;
        this.work = work;
    }

    /**
     * All fields start null.
     */
    public GoodsAuthDao() {
    }
}
