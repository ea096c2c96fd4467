/*
 * Carries the phone number that ChangePhoneActivity posts after a successful number change.
 */
package com.norleren.musicbank.model;

public class ChangePhoneEvent {

    public String phone;

    public ChangePhoneEvent(String phone) {
        this.phone = phone;
    }
}
