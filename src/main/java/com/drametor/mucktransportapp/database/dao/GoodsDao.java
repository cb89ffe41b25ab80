/*
 * Holds one goods transport task: start and destination places, time window, distance, car needs,
 * goods and unit pricing, consumptive links, contacts, remarks, area and images. It is a plain
 * carrier with a thirty-argument constructor, a no-argument constructor and one getter and setter
 * per field, with no checks and no derived values. task_type and the four coordinates are
 * primitives, while every other field, prices and times included, is a string. The no-argument
 * constructor therefore leaves the numbers at zero and the strings null.
 */
package com.drametor.mucktransportapp.database.dao;

public class GoodsDao {
    /**
     * An int, so an unset task reads as 0 and cannot be told apart from a real type 0.
     */
    private int task_type;
    private String outset_title;
    private String outset_address;
    /**
     * Start coordinates are doubles, so a location that was never set reads as 0.0, 0.0 and is
     * indistinguishable from that point.
     */
    private double outset_longitude;
    private double outset_latitude;
    private String purpose_title;
    private String purpose_address;
    /**
     * Start and end times are strings; no format or order between them is checked, so an end
     * earlier than the start is kept as given.
     */
    private String start_time;
    private String end_time;
    /**
     * The destination coordinates come after the time fields in both declaration and constructor
     * order, not beside the destination title and address, which matters when passing arguments by
     * position.
     */
    private double purpose_longitude;
    private double purpose_latitude;
    /**
     * Distance is stored as text and is not computed from the coordinates here, so it keeps
     * whatever the caller supplied and can disagree with them.
     */
    private String distance;
    /**
     * Car count and requirement are strings, so numeric checks such as a positive count fall to
     * the caller.
     */
    private String car_number;
    private String car_claim;


    /**
     * The goods and unit fields pair an id with a display name; this class does not keep the two
     * consistent.
     */
    private String goods_id;
    private String goods_name;
    private String unit_id;
    private String unit_name;
    /**
     * Unit price is a string, so arithmetic needs parsing first, and a malformed value fails only
     * at that point.
     */
    private String unit_price;
    /**
     * String ids linking to a consumptive record and its task.
     */
    private String consumptive_id;
    private String consumptive_task_id;
    /**
     * Money type is free text; nothing restricts it to a fixed set of codes.
     */
    private String money_type;
    private String delivery_contact;
    private String receiving_contact;
    private String remarks;

    /**
     * The _radio companions of the two contact fields are strings as well; their allowed values
     * are not enforced here.
     */
    private String delivery_contact_radio;
    private String receiving_contact_radio;
    private String areas;
    /**
     * Image fields hold strings for the delivery and receiving sides.
     */
    private String delivery_img;
    private String receiving_img;

    /**
     * Takes all thirty values in field declaration order and copies each one unchanged. With many
     * adjacent string parameters, a swapped pair compiles and silently lands in the wrong field;
     * using setters after the no-argument constructor avoids depending on position.
     */
    public GoodsDao(int task_type, String outset_title, String outset_address, double outset_longitude, double outset_latitude, String purpose_title, String purpose_address, String start_time, String end_time, double purpose_longitude, double purpose_latitude, String distance, String car_number, String car_claim, String goods_id, String goods_name, String unit_id, String unit_name, String unit_price, String consumptive_id, String consumptive_task_id, String money_type, String delivery_contact, String receiving_contact, String remarks, String delivery_contact_radio, String receiving_contact_radio, String areas, String delivery_img, String receiving_img) {
        this.task_type = task_type;
        this.outset_title = outset_title;
        this.outset_address = outset_address;
        this.outset_longitude = outset_longitude;
        this.outset_latitude = outset_latitude;
        this.purpose_title = purpose_title;
        this.purpose_address = purpose_address;
        this.start_time = start_time;
        this.end_time = end_time;
        this.purpose_longitude = purpose_longitude;
        this.purpose_latitude = purpose_latitude;
        this.distance = distance;
        this.car_number = car_number;
        this.car_claim = car_claim;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.unit_id = unit_id;
        this.unit_name = unit_name;
        this.unit_price = unit_price;
        this.consumptive_id = consumptive_id;
        this.consumptive_task_id = consumptive_task_id;
        this.money_type = money_type;
        this.delivery_contact = delivery_contact;
        this.receiving_contact = receiving_contact;
        this.remarks = remarks;
        this.delivery_contact_radio = delivery_contact_radio;
        this.receiving_contact_radio = receiving_contact_radio;
        this.areas = areas;
        this.delivery_img = delivery_img;
        this.receiving_img = receiving_img;
    }

    /**
     * The getters and setters below each read or write a single field with no side effects, so
     * changing one value never updates a related one, such as distance after a coordinate changes.
     */
    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getOutset_title() {
        return outset_title;
    }

    public void setOutset_title(String outset_title) {
        this.outset_title = outset_title;
    }

    public String getOutset_address() {
        return outset_address;
    }

    public void setOutset_address(String outset_address) {
        this.outset_address = outset_address;
    }

    public double getOutset_longitude() {
        return outset_longitude;
    }

    public void setOutset_longitude(double outset_longitude) {
        this.outset_longitude = outset_longitude;
    }

    public double getOutset_latitude() {
        return outset_latitude;
    }

    public void setOutset_latitude(double outset_latitude) {
        this.outset_latitude = outset_latitude;
    }

    public String getPurpose_title() {
        return purpose_title;
    }

    public void setPurpose_title(String purpose_title) {
        this.purpose_title = purpose_title;
    }

    public String getPurpose_address() {
        return purpose_address;
    }

    public void setPurpose_address(String purpose_address) {
        this.purpose_address = purpose_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public double getPurpose_longitude() {
        return purpose_longitude;
    }

    public void setPurpose_longitude(double purpose_longitude) {
        this.purpose_longitude = purpose_longitude;
    }

    public double getPurpose_latitude() {
        return purpose_latitude;
    }

    public void setPurpose_latitude(double purpose_latitude) {
        this.purpose_latitude = purpose_latitude;
    }

    /**
     * Returns the stored distance text as given, not a value recomputed from the current
     * coordinates.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_claim() {
        return car_claim;
    }

    public void setCar_claim(String car_claim) {
        this.car_claim = car_claim;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    /**
     * Returns the raw price string; callers parse it before use.
     */
    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getConsumptive_id() {
        return consumptive_id;
    }

    public void setConsumptive_id(String consumptive_id) {
        this.consumptive_id = consumptive_id;
    }

    public String getConsumptive_task_id() {
        return consumptive_task_id;
    }

    public void setConsumptive_task_id(String consumptive_task_id) {
        this.consumptive_task_id = consumptive_task_id;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getDelivery_contact() {
        return delivery_contact;
    }

    public void setDelivery_contact(String delivery_contact) {
        this.delivery_contact = delivery_contact;
    }

    public String getReceiving_contact() {
        return receiving_contact;
    }

    public void setReceiving_contact(String receiving_contact) {
        this.receiving_contact = receiving_contact;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDelivery_contact_radio() {
        return delivery_contact_radio;
    }

    public void setDelivery_contact_radio(String delivery_contact_radio) {
        this.delivery_contact_radio = delivery_contact_radio;
    }

    public String getReceiving_contact_radio() {
        return receiving_contact_radio;
    }

    public void setReceiving_contact_radio(String receiving_contact_radio) {
        this.receiving_contact_radio = receiving_contact_radio;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getDelivery_img() {
        return delivery_img;
    }

    public void setDelivery_img(String delivery_img) {
        this.delivery_img = delivery_img;
    }

    public String getReceiving_img() {
        return receiving_img;
    }

    public void setReceiving_img(String receiving_img) {
        this.receiving_img = receiving_img;
    }

    /**
     * Leaves the strings null and task_type and the coordinates at zero, ready to be filled
     * through setters.
     */
    public GoodsDao() {
    }
}
