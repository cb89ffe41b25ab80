/*
 * Holds one recruitment posting, an integer recruit_id and nine text fields from position_name to
 * contact_phone, and makes it Parcelable. Only getters exist, so the Parcel constructor is the
 * only shown code that sets the fields.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecruitMentBean implements Parcelable {

    /**
     * recruit_id is the only int. It is written with writeInt and read with readInt, while every
     * other field goes through writeString/readString.
     */
    private int recruit_id;
    private String position_name;
    private String label;
    private String compensation;
    private String areas;
    private String publish_time;
    private String job_description;
    private String company_intro;
    private String address;
    private String contact_phone;

    public RecruitMentBean() {
    }

    public int getRecruit_id() {
        return recruit_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getLabel() {
        return label;
    }

    public String getCompensation() {
        return compensation;
    }

    public String getAreas() {
        return areas;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getJob_description() {
        return job_description;
    }

    public String getCompany_intro() {
        return company_intro;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format: recruit_id, then the nine strings from position_name to
        // contact_phone. The Parcel constructor must read in exactly this order.
        dest.writeInt(this.recruit_id);
        dest.writeString(this.position_name);
        dest.writeString(this.label);
        dest.writeString(this.compensation);
        dest.writeString(this.areas);
        dest.writeString(this.publish_time);
        dest.writeString(this.job_description);
        dest.writeString(this.company_intro);
        dest.writeString(this.address);
        dest.writeString(this.contact_phone);
    }

    /**
     * Mirrors writeToParcel field by field. Because all nine strings share one type, a swapped
     * pair would not fail; it would silently put, for example, the address into company_intro.
     */
    protected RecruitMentBean(Parcel in) {
        this.recruit_id = in.readInt();
        this.position_name = in.readString();
        this.label = in.readString();
        this.compensation = in.readString();
        this.areas = in.readString();
        this.publish_time = in.readString();
        this.job_description = in.readString();
        this.company_intro = in.readString();
        this.address = in.readString();
        this.contact_phone = in.readString();
    }

    public static final Creator<RecruitMentBean> CREATOR = new Creator<RecruitMentBean>() {
        @Override
        public RecruitMentBean createFromParcel(Parcel source) {
            return new RecruitMentBean(source);
        }

        @Override
        public RecruitMentBean[] newArray(int size) {
            return new RecruitMentBean[size];
        }
    };
}
