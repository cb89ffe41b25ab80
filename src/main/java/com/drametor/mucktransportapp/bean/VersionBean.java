package com.drametor.mucktransportapp.bean;

public class VersionBean {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
