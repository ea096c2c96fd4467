/*
 * Singleton store that keeps one PersonInfo, filled by two action types. Unlike the other stores,
 * it emits only for the three types it lists and silently drops any other action.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.PersonInfo;

public class PersonInfoStore extends BaseStore {

    private static PersonInfoStore instance = null;

    private PersonInfo personInfo;

    private PersonInfoStore() {
        super();
    }

    public static PersonInfoStore getInstance() {
        if (instance == null) {
            synchronized (PersonInfoStore.class) {
                if (instance == null) {
                    instance = new PersonInfoStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            // Both cases write the same field, each from a payload key equal to its type.
            case "login_psd":
                personInfo = action.get("login_psd");
                break;
            case "person_info":
                personInfo = action.get("person_info");
                break;
            // Changes nothing, but still falls through to the emit below, so views get a change
            // event for it.
            case "update_info":
                break;
            default:
                // Returns instead of breaking, so no StoreChangeEvent is emitted for unknown
                // actions.
                return;
        }

        emit(new StoreChangeEvent("PersonInfoStore", action));
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }
}
