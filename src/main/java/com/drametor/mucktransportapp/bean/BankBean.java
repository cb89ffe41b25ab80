/*
 * Holds one bank card record (an int id, a bank_name and a bank_card string) and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the three fields in a fixed order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankBean implements Parcelable {

    private int id;
    private String bank_name;
    private String bank_card;

    public BankBean() {
    }

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.bank_name);
        dest.writeString(this.bank_card);
    }

    /**
     * Reads the int first, then the two strings, mirroring writeToParcel; reordering only one side
     * would shift every later field into the wrong slot.
     */
    protected BankBean(Parcel in) {
        this.id = in.readInt();
        this.bank_name = in.readString();
        this.bank_card = in.readString();
    }

    public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };
}
