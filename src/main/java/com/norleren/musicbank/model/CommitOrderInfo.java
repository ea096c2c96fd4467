/*
 * Read-only result of committing an order: its id, order number and amount to pay, with getters
 * and no setters.
 */
package com.norleren.musicbank.model;

/**
 * 提交订单后返回的订单信息
 */
public class CommitOrderInfo {
    private int id;//订单id
    private String orderNo;//订单号
    private double payAmount;//支付金额

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
