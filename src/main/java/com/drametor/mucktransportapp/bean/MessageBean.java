/*
 * Holds a message's title, publish time and content as three strings and makes them Parcelable.
 * Only getters are offered, so the Parcel constructor is the only shown code that sets the fields.
 */
package com.drametor.mucktransportapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {

    private String title;
    private String publish_time;
    private String content;

    public MessageBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.publish_time);
        dest.writeString(this.content);
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, and a null field comes back
     * as null.
     */
    protected MessageBean(Parcel in) {
        this.title = in.readString();
        this.publish_time = in.readString();
        this.content = in.readString();
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
