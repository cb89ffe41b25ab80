/*
 * Holds one account's certification record and makes it Parcelable, so screens can pass it in a
 * Bundle. The record covers a status with describe text, identity details and image paths, driver
 * documents, company account, transport permits and disposal venue fields. The class has getters
 * only; apart from the Parcel constructor, nothing in it assigns the fields.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthStatusBean implements Parcelable {

    /**
     * id and status are ints, so an absent value reads as 0 rather than null.
     */
    private int id;
    private int status;
    private String describe;
    private String real_name;
    private String id_card;
    private String positive_img;
    private String negative_img;
    private String hand_img;
    private String driver_name;
    private String phone;
    private String drivers_license_positive;
    private String drivers_license_anti;
    private String professional_prove;
    private String company_name;
    private String account_name;
    private String account;
    private String driver_license;
    private String muck_transport_permit;
    private String goods_transport_permit;
    private String policy;
    private String side_name;
    private String address;
    private String duration;
    private String info;
    private String area;
    private String drawings;
    /**
     * Latitude and longitude are kept as strings, so callers that need numbers must parse them and
     * handle null.
     */
    private String latitude;
    private String longitude;
    private String venue_name;
    private String license;
    private String approval;
    private String prove;

    /**
     * This constructor leaves every string null and both ints 0.
     */
    public AuthStatusBean() {
    }

    public int getId() {
        return id;
    }

    /**
     * This returns the raw status code; the class gives its values no meaning.
     */
    public int getStatus() {
        return status;
    }

    public String getDescribe() {
        return describe;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getPositive_img() {
        return positive_img;
    }

    public String getNegative_img() {
        return negative_img;
    }

    public String getHand_img() {
        return hand_img;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDrivers_license_positive() {
        return drivers_license_positive;
    }

    public String getDrivers_license_anti() {
        return drivers_license_anti;
    }

    public String getProfessional_prove() {
        return professional_prove;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount() {
        return account;
    }

    public String getDriver_license() {
        return driver_license;
    }

    public String getMuck_transport_permit() {
        return muck_transport_permit;
    }

    public String getGoods_transport_permit() {
        return goods_transport_permit;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSide_name() {
        return side_name;
    }

    public String getAddress() {
        return address;
    }

    public String getDuration() {
        return duration;
    }

    public String getInfo() {
        return info;
    }

    public String getArea() {
        return area;
    }

    public String getDrawings() {
        return drawings;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public String getLicense() {
        return license;
    }

    public String getApproval() {
        return approval;
    }

    public String getProve() {
        return prove;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: two ints, then thirty strings. The Parcel
        // constructor must read the same fields in the same order and type, so a new field has to
        // be added at the same point in both methods.
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip.
        dest.writeString(this.describe);
        dest.writeString(this.real_name);
        dest.writeString(this.id_card);
        dest.writeString(this.positive_img);
        dest.writeString(this.negative_img);
        dest.writeString(this.hand_img);
        dest.writeString(this.driver_name);
        dest.writeString(this.phone);
        dest.writeString(this.drivers_license_positive);
        dest.writeString(this.drivers_license_anti);
        dest.writeString(this.professional_prove);
        dest.writeString(this.company_name);
        dest.writeString(this.account_name);
        dest.writeString(this.account);
        dest.writeString(this.driver_license);
        dest.writeString(this.muck_transport_permit);
        dest.writeString(this.goods_transport_permit);
        dest.writeString(this.policy);
        dest.writeString(this.side_name);
        dest.writeString(this.address);
        dest.writeString(this.duration);
        dest.writeString(this.info);
        dest.writeString(this.area);
        dest.writeString(this.drawings);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.venue_name);
        dest.writeString(this.license);
        dest.writeString(this.approval);
        dest.writeString(this.prove);
    }

    /**
     * This mirrors writeToParcel field by field; any mismatch shifts every later field, for
     * example reading a string where an int was written.
     */
    protected AuthStatusBean(Parcel in) {
        this.id = in.readInt();
        this.status = in.readInt();
        this.describe = in.readString();
        this.real_name = in.readString();
        this.id_card = in.readString();
        this.positive_img = in.readString();
        this.negative_img = in.readString();
        this.hand_img = in.readString();
        this.driver_name = in.readString();
        this.phone = in.readString();
        this.drivers_license_positive = in.readString();
        this.drivers_license_anti = in.readString();
        this.professional_prove = in.readString();
        this.company_name = in.readString();
        this.account_name = in.readString();
        this.account = in.readString();
        this.driver_license = in.readString();
        this.muck_transport_permit = in.readString();
        this.goods_transport_permit = in.readString();
        this.policy = in.readString();
        this.side_name = in.readString();
        this.address = in.readString();
        this.duration = in.readString();
        this.info = in.readString();
        this.area = in.readString();
        this.drawings = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.venue_name = in.readString();
        this.license = in.readString();
        this.approval = in.readString();
        this.prove = in.readString();
    }

    /**
     * Android finds this field by its exact name, CREATOR, to rebuild the bean when it is read
     * from a Bundle or Intent.
     */
    public static final Creator<AuthStatusBean> CREATOR = new Creator<AuthStatusBean>() {
        @Override
        public AuthStatusBean createFromParcel(Parcel source) {
            return new AuthStatusBean(source);
        }

        @Override
        public AuthStatusBean[] newArray(int size) {
            // This only allocates the array; its elements stay null until filled.
            return new AuthStatusBean[size];
        }
    };
}
