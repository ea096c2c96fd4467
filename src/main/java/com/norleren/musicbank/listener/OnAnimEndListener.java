/*
 * Declares one no-argument callback, onAnimationEnd, for implementers to run.
 */
package com.norleren.musicbank.listener;

public interface OnAnimEndListener {

    void onAnimationEnd();
}
