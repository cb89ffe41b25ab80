/*
 * Holds one feed entry's content text and its publish_time string, both read only through getters.
 */
package com.drametor.mucktransportapp.bean;

public class FeedBean {

    private String content;
    private String publish_time;

    public String getContent() {
        return content;
    }

    public String getPublish_time() {
        return publish_time;
    }
}
