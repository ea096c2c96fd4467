/*
 * Serializable order record with id, order number, amount, payment time, status, payment type,
 * buyer name and phone, and the CoursePackage bought. Every field is read through a getter, and
 * status is the only one with a setter.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;

/**
 * 订单。status: "0"未付款, "1"已付款, "2"退款中, "3"已退款, "-1"已取消, "-2"已删除
 */
public class Order implements Serializable {
    private int id;//订单id
    private String orderNo;//订单号
    private double payAmount;//支付金额
    private long payTime;//时间(毫秒)
    /**
     * Negative codes are strings too, such as "-1" for cancelled, so comparisons are on text.
     */
    private String status;//订单状态
    private String tradeType;//支付方式 WECHATAPP/OFFLINE
    private String orderUsername;//下单人
    private String orderUserphone;//下单人电话
    private CoursePackage coursePackage;//购买的课程包

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only mutator; a status change is made on the existing object while all other fields keep
     * their loaded values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getOrderUsername() {
        return orderUsername;
    }

    public String getOrderUserphone() {
        return orderUserphone;
    }

    public CoursePackage getCoursePackage() {
        return coursePackage;
    }
}
