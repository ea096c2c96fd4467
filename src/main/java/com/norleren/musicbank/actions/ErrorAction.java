/*
 * Wraps a failed action and its throwable in an action of type error_type. They are stored under
 * error_action and error_throwable.
 */
package com.norleren.musicbank.actions;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

public class ErrorAction extends ActionPayload{
    public ErrorAction(String type, ArrayMap<String, Object> data) {
        super(type, data);
    }

    public static ErrorAction create(@NonNull ActionPayload actionPayload, Throwable throwable){
        final ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("error_action", actionPayload);
        data.put("error_throwable", throwable);
        return new ErrorAction("error_type", data);
    }

    /**
     * Relies on the error_action entry that create stores.
     */
    public String getActionType(){
        return ((ActionPayload) get("error_action")).getType();
    }
}
