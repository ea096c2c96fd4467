/*
 * Event object carrying one int position in a public, mutable field.
 */
package com.norleren.musicbank.model;

public class TabSelectedEvent {

    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
