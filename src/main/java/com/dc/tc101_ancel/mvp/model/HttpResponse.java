/*
 * Generic envelope for a server reply, with the payload of type T in data and the status and extra
 * fields beside it. isSuccess decides the outcome from code alone.
 */
package com.dc.tc101_ancel.mvp.model;

import java.io.Serializable;

/**
 * Serialization succeeds at runtime only if the object held in data is itself Serializable.
 */
public class HttpResponse<T> implements Serializable {
    private int code;
    private String msgcode;
    private String msg;
    private String method;
    private T data;
    private String info;
    private String userId;
    private int valid;
    private String ssid;
    private String theme;
    private String parkImg;

    public HttpResponse() {
        // theme starts as an empty string; the other String fields start null until set.
        this.theme = "";
    }

    public boolean isSuccess() {
        // Only code is checked, not msgcode or valid; an unfilled response keeps code 0 and so
        // reports failure.
        return this.code == 200;
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public String getInfo() {
        return this.info;
    }

    public String getMethod() {
        return this.method;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getMsgcode() {
        return this.msgcode;
    }

    public String getParkImg() {
        return this.parkImg;
    }

    public String getSsid() {
        return this.ssid;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Getter without the get prefix; setValid is its setter.
     */
    public int valid() {
        return this.valid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setParkImg(String parkImg) {
        this.parkImg = parkImg;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }
}
