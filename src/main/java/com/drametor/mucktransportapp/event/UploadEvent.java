/*
 * Each constructor fills exactly one of the two fields.
 */
package com.drametor.mucktransportapp.event;

import java.util.List;

/**
 * Result of an upload: the address (key) of a single uploaded file, or the addresses of a multi-file upload.
 */
public class UploadEvent {

    /**
     * Only one of key and url is ever set, so the other getter returns null, which lets a reader
     * tell the two cases apart.
     */
    private String key;
    private List<String> url;

    public UploadEvent(String key) {
        this.key = key;
    }

    public UploadEvent(List<String> url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public List<String> getUrl() {
        return url;
    }
}
