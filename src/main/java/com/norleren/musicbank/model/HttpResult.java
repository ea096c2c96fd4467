package com.norleren.musicbank.model;

/**
 * 接口返回的统一格式: {code, msg, data, id}。code 为 0 表示成功。
 */
public class HttpResult<T> {
    private int code;//状态码
    private String msg;//提示信息
    private T data;//数据
    private int id;//id(注册等接口返回)

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getId() {
        return id;
    }
}
