/*
 * Declares one callback, load, that hands implementers a URL string to act on.
 */
package com.norleren.musicbank.listener;

public interface OnLoadNewVersionListener {

    void load(String url);
}
