/*
 * Singleton store that holds the register result and one int result code. The code is shared by
 * three action types. Every action received is then re-emitted with id "RegisterStore".
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.HttpResult;
import com.norleren.musicbank.model.PersonInfo;

public class RegisterStore extends BaseStore {

    private static RegisterStore instance = null;

    private HttpResult<PersonInfo> registerResult;
    /**
     * Shared by find_pwd, set_pwd and change_phone. It starts at 0 and holds whichever of them
     * arrived last.
     */
    private int resultCode;

    public static RegisterStore getInstance() {
        if (instance == null) {
            synchronized (RegisterStore.class) {
                if (instance == null) {
                    instance = new RegisterStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            case "register":
                registerResult = action.get("register");
                break;
            case "find_pwd":
                // The payload value is unboxed to int, so a missing or null value throws
                // NullPointerException here.
                resultCode = (int) action.get("find_pwd");
                break;
            case "set_pwd":
                resultCode = (int) action.get("set_pwd");
                break;
            case "change_phone":
                resultCode = (int) action.get("change_phone");
                break;
            default:
                break;
        }

        // Emitted for every action, so the action type tells views which of the three codes
        // getResultCode currently reflects.
        emit(new StoreChangeEvent("RegisterStore", action));
    }

    public HttpResult<PersonInfo> getRegisterResult() {
        return registerResult;
    }

    public int getResultCode() {
        return resultCode;
    }
}
