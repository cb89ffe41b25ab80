/*
 * Keeps ten string fields, from carId and user_id through the permit and policy values to bank
 * type and number, each with a getter and a setter. It can be built empty and filled field by
 * field, or built at once through the ten-argument constructor.
 */
package com.drametor.mucktransportapp.database.dao;

/**
 * Local draft of the car-owner certification form (CarAuthHelper).
 */
public class CarAuthDao {

    /**
     * carId is a String like every other field here, so ids and phone numbers keep their text,
     * including any leading zeros.
     */
    private String carId;
    private String user_id;
    private String carPhone;
    /**
     * The license, permit and policy fields are strings. Nothing here checks them for empty or
     * null, so a partial draft is allowed.
     */
    private String carDriverLicense;
    private String muck_transport_permit;
    private String goods_transport_permit;
    private String policy;
    private String company;
    private String bank_type;
    private String bank_no;

    public CarAuthDao() {
    }

    /**
     * Parameters come in the same order as the fields, and all ten are strings. The compiler
     * therefore cannot catch two swapped arguments, such as bank_type and bank_no or the two
     * permit values, so callers must match this order exactly.
     */
    public CarAuthDao(String carId, String user_id, String carPhone, String carDriverLicense, String muck_transport_permit, String goods_transport_permit, String policy, String company, String bank_type, String bank_no) {
        this.carId = carId;
        this.user_id = user_id;
        this.carPhone = carPhone;
        this.carDriverLicense = carDriverLicense;
        this.muck_transport_permit = muck_transport_permit;
        this.goods_transport_permit = goods_transport_permit;
        this.policy = policy;
        this.company = company;
        this.bank_type = bank_type;
        this.bank_no = bank_no;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCarPhone() {
        return carPhone;
    }

    public void setCarPhone(String carPhone) {
        this.carPhone = carPhone;
    }

    public String getCarDriverLicense() {
        return carDriverLicense;
    }

    public void setCarDriverLicense(String carDriverLicense) {
        this.carDriverLicense = carDriverLicense;
    }

    public String getMuck_transport_permit() {
        return muck_transport_permit;
    }

    public void setMuck_transport_permit(String muck_transport_permit) {
        this.muck_transport_permit = muck_transport_permit;
    }

    public String getGoods_transport_permit() {
        return goods_transport_permit;
    }

    public void setGoods_transport_permit(String goods_transport_permit) {
        this.goods_transport_permit = goods_transport_permit;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }
}
