package com.norleren.musicbank.model;

/**
 * 不带 data 的接口返回: {code, msg, id}。
 */
public class HttpResultNoData {
    private int code;//状态码
    private String msg;//提示信息
    private int id;//id

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }
}
