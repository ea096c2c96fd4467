/*
 * Singleton store that keeps the last code string from four action types. Each type is read under
 * a payload key equal to the type itself. Every action received is then re-emitted with id
 * "CodeStore".
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;

public class CodeStore extends BaseStore {

    private static CodeStore instance = null;

    private String code;

    private CodeStore() {
        super();
    }

    public static CodeStore getInstance() {
        if (instance == null) {
            synchronized (CodeStore.class) {
                if (instance == null) {
                    instance = new CodeStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        // A null action type makes this String switch throw NullPointerException before any case
        // is tried.
        switch (actionType) {
            case "login_code":
                code = action.get("login_code");
                break;
            case "change_code":
                code = action.get("change_code");
                break;
            case "register_code":
                code = action.get("register_code");
                break;
            case "find_pwd_code":
                code = action.get("find_pwd_code");
                break;
            default:
                break;
        }

        // Runs for matched and unmatched actions alike. A StoreChangeEvent is not an
        // ActionPayload, so this post does not come back into onAction.
        emit(new StoreChangeEvent("CodeStore", action));
    }

    public String getCode() {
        return code;
    }
}
