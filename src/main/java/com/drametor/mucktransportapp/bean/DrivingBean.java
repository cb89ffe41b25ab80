/*
 * Carries one application's id and eleven text fields through getters only, and travels between
 * screens as a Parcelable written and read as one int followed by eleven strings in identical
 * order. No method here changes a field after construction, so an unparcelled copy holds the same
 * values as the sender's.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A job seeker's application (app/recruitment/*apply* lists). Passed as "extra" to ToEmployActivity,
 * which shows the fields sent by app/recruitment/publish_apply_job and deletes by id.
 */
public class DrivingBean implements Parcelable {

    /**
     * The id ToEmployActivity deletes by; the only int here and the first value in the parcel.
     */
    private int id;
    private String name;
    private String phone;
    private String areas;
    /**
     * driving_age and salary are strings, not numbers, so they are shown or sent as received and
     * need parsing before any arithmetic.
     */
    private String driving_age;
    private String salary;
    private String intro;
    private String drivers_license;
    private String drivers_license_the;
    private String Industry_qualification_certificate;
    private String id_card;
    private String id_card_the;

    public DrivingBean() {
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

    public String getAreas() {
        return areas;
    }

    public String getDriving_age() {
        return driving_age;
    }

    public String getSalary() {
        return salary;
    }

    public String getIntro() {
        return intro;
    }

    public String getDrivers_license() {
        return drivers_license;
    }

    public String getDrivers_license_the() {
        return drivers_license_the;
    }

    public String getIndustry_qualification_certificate() {
        return Industry_qualification_certificate;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_card_the() {
        return id_card_the;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, name, phone, areas, driving_age, salary, intro, the two drivers_license
        // fields, Industry_qualification_certificate, id_card, id_card_the; a new field must be
        // appended here and in the Parcel constructor at the same position.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.areas);
        dest.writeString(this.driving_age);
        dest.writeString(this.salary);
        dest.writeString(this.intro);
        dest.writeString(this.drivers_license);
        dest.writeString(this.drivers_license_the);
        dest.writeString(this.Industry_qualification_certificate);
        dest.writeString(this.id_card);
        dest.writeString(this.id_card_the);
    }

    /**
     * Every read after the first int is a string, so a misordered pair such as id_card and
     * id_card_the would swap silently with no exception.
     */
    protected DrivingBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.areas = in.readString();
        this.driving_age = in.readString();
        this.salary = in.readString();
        this.intro = in.readString();
        this.drivers_license = in.readString();
        this.drivers_license_the = in.readString();
        this.Industry_qualification_certificate = in.readString();
        this.id_card = in.readString();
        this.id_card_the = in.readString();
    }

    public static final Creator<DrivingBean> CREATOR = new Creator<DrivingBean>() {
        @Override
        public DrivingBean createFromParcel(Parcel source) {
            return new DrivingBean(source);
        }

        @Override
        public DrivingBean[] newArray(int size) {
            return new DrivingBean[size];
        }
    };
}
