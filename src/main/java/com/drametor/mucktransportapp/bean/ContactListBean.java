/*
 * Represents a contact with a name, a phone and a numeric id. equals and hashCode let it work in
 * sets and maps, and it travels between components as a Parcelable. A nonzero id decides identity
 * on its own; with id 0, the name and phone decide.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ContactListBean implements Parcelable {
    private int id;
    private String contactName;
    private String phone;

    /**
     * Leaves id at 0, as for every typed contact; equals then compares name and phone.
     */
    public ContactListBean(String contactName, String phone) {
        this.contactName = contactName;
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof keeps any subclass instance unequal to a
        // plain ContactListBean.
        if (o == null || getClass() != o.getClass()) return false;
        ContactListBean that = (ContactListBean) o;
        // Example: ("A","1",5) equals ("B","2",5), and two ("A","1") contacts with id 0 are equal,
        // but id 5 never equals id 0.
        if (id != that.getId()) return false;
        // Typed contacts all have id 0: they are the same contact only with the same name and phone.
        return id != 0 || TextUtils.equals(contactName, that.contactName) && TextUtils.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        // Mirrors equals. Objects equal by id share the id as their hash, and id-0 objects hash
        // from name and phone, with null counting as 0, so equal objects always hash alike.
        if (id != 0) return id;
        int result = contactName != null ? contactName.hashCode() : 0;
        return 31 * result + (phone != null ? phone.hashCode() : 0);
    }

    public ContactListBean() {
    }

    public ContactListBean(String contactName, String phone, int id) {
        this.contactName = contactName;
        this.phone = phone;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is name, then phone, then id, and the Parcel constructor reads in that same
        // order.
        dest.writeString(this.contactName);
        dest.writeString(this.phone);
        dest.writeInt(this.id);
    }

    protected ContactListBean(Parcel in) {
        this.contactName = in.readString();
        this.phone = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<ContactListBean> CREATOR = new Creator<ContactListBean>() {
        @Override
        public ContactListBean createFromParcel(Parcel source) {
            return new ContactListBean(source);
        }

        @Override
        public ContactListBean[] newArray(int size) {
            return new ContactListBean[size];
        }
    };
}
