/*
 * Holds one person record: id, name, phone, photo, personnel_ids, position_name and two further
 * int ids, p_id and check_position_id, read through getters only. It is Parcelable so it can be
 * passed between components, and CarInfoBean carries one as userStaff. The parcel layout is an
 * int, five strings, then two ints, and the reader must keep that sequence.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeBean implements Parcelable {

    private int id;
    private String name;
    private String phone;
    private String photo;
    /**
     * A single string rather than a list, so any splitting into separate ids happens outside this
     * class.
     */
    private String personnel_ids;
    private String position_name;
    private int p_id;
    private int check_position_id;

    public EmployeeBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPersonnel_ids() {
        return personnel_ids;
    }

    public String getPosition_name() {
        return position_name;
    }

    public int getP_id() {
        return p_id;
    }

    public int getCheck_position_id() {
        return check_position_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeString(this.personnel_ids);
        dest.writeString(this.position_name);
        dest.writeInt(this.p_id);
        dest.writeInt(this.check_position_id);
    }

    /**
     * Reading p_id and check_position_id in reversed order would still succeed and swap them
     * silently, since both are ints.
     */
    protected EmployeeBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.personnel_ids = in.readString();
        this.position_name = in.readString();
        this.p_id = in.readInt();
        this.check_position_id = in.readInt();
    }

    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
        @Override
        public EmployeeBean createFromParcel(Parcel source) {
            return new EmployeeBean(source);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            return new EmployeeBean[size];
        }
    };
}
