/*
 * Holds one consumption site record: site_name, address, areas, longitude and latitude as doubles,
 * a phone, several further strings and an int state, every field with a getter and setter. It can
 * be built empty, through the all-field constructor or from a Parcel, and is passed between
 * Android components as a Parcelable whose write and read orders must match field for field.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsumtiveSiteBean implements Parcelable {

    private int id;
    private String site_name;
    private String address;
    private String areas;
    /**
     * Plain doubles, so a site built without coordinates holds 0.0 rather than null.
     */
    private double longitude;
    private double latitude;
    private String phone;
    private String receive;
    private String refused;
    private String img;
    private String license;
    private String dust_approval;
    private String other;
    private String id_card_is;
    private String id_card_the;
    /**
     * Set only through setState or from a Parcel; the all-field constructor leaves it at 0.
     */
    private int state;

    public ConsumtiveSiteBean() {
    }

    /**
     * Parameters run in a different order from the fields and from the parcel layout, so callers
     * must match them by position: latitude sits in the middle and longitude comes last, and since
     * both are doubles a swap compiles without complaint. state is not a parameter and stays 0.
     */
    public ConsumtiveSiteBean(String receive, String img, String other, String address, int id, String refused, double latitude, String areas, String id_card_the, String site_name, String license, String phone, String id_card_is, String dust_approval, double longitude) {
        this.receive = receive;
        this.img = img;
        this.other = other;
        this.address = address;
        this.id = id;
        this.refused = refused;
        this.latitude = latitude;
        this.areas = areas;
        this.id_card_the = id_card_the;
        this.site_name = site_name;
        this.license = license;
        this.phone = phone;
        this.id_card_is = id_card_is;
        this.dust_approval = dust_approval;
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getRefused() {
        return refused;
    }

    public void setRefused(String refused) {
        this.refused = refused;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getDust_approval() {
        return dust_approval;
    }

    public void setDust_approval(String dust_approval) {
        this.dust_approval = dust_approval;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getId_card_is() {
        return id_card_is;
    }

    public void setId_card_is(String id_card_is) {
        this.id_card_is = id_card_is;
    }

    public String getId_card_the() {
        return id_card_the;
    }

    public void setId_card_the(String id_card_the) {
        this.id_card_the = id_card_the;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: int id, three strings, longitude then latitude as doubles, nine strings, then
        // int state, sixteen values in all.
        dest.writeInt(this.id);
        dest.writeString(this.site_name);
        dest.writeString(this.address);
        dest.writeString(this.areas);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.phone);
        dest.writeString(this.receive);
        dest.writeString(this.refused);
        dest.writeString(this.img);
        dest.writeString(this.license);
        dest.writeString(this.dust_approval);
        dest.writeString(this.other);
        dest.writeString(this.id_card_is);
        dest.writeString(this.id_card_the);
        dest.writeInt(this.state);
    }

    /**
     * Must read in exactly the written order: reading latitude before longitude would swap the
     * coordinates with no error, and one missed string shifts every later field, down to state
     * being read from the wrong bytes.
     */
    protected ConsumtiveSiteBean(Parcel in) {
        this.id = in.readInt();
        this.site_name = in.readString();
        this.address = in.readString();
        this.areas = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.phone = in.readString();
        this.receive = in.readString();
        this.refused = in.readString();
        this.img = in.readString();
        this.license = in.readString();
        this.dust_approval = in.readString();
        this.other = in.readString();
        this.id_card_is = in.readString();
        this.id_card_the = in.readString();
        this.state = in.readInt();
    }

    /**
     * Lets Android rebuild a site from a Parcel and size arrays for parcelled lists; both only
     * delegate to the Parcel constructor or to a new array.
     */
    public static final Creator<ConsumtiveSiteBean> CREATOR = new Creator<ConsumtiveSiteBean>() {
        @Override
        public ConsumtiveSiteBean createFromParcel(Parcel source) {
            return new ConsumtiveSiteBean(source);
        }

        @Override
        public ConsumtiveSiteBean[] newArray(int size) {
            return new ConsumtiveSiteBean[size];
        }
    };
}
