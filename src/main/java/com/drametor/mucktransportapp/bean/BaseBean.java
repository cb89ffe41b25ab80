/*
 * T is fixed per use, so one class reads success and msg for every reply while data takes each
 * endpoint's own type.
 */
package com.drametor.mucktransportapp.bean;

/**
 * Envelope of every server reply: {"success": true|false, "msg": "...", "data": ...}.
 */
public class BaseBean<T> {

    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
