/*
 * Declares one no-argument callback, positive, for implementers to run when signalled.
 */
package com.norleren.musicbank.listener;

public interface OnDialogClickListener {

    void positive();
}
