/*
 * Singleton store that keeps the payment parameters from action "get_wxpay_params", read under the
 * same key. Every action it receives is then re-emitted with id "WXPayStore". getWxPayParams
 * returns null until that action first arrives.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.Action;
import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.WXPayParam;

public class WXPayStore extends BaseStore implements Action {

    private static WXPayStore instance = null;

    private WXPayParam wxPayParams;

    private WXPayStore() {
        super();
    }

    public static WXPayStore getInstance() {
        if (instance == null) {
            synchronized (WXPayStore.class) {
                if (instance == null) {
                    instance = new WXPayStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            case "get_wxpay_params":
                wxPayParams = action.get("get_wxpay_params");
                break;
            default:
                break;
        }

        // Runs for every action, not only "get_wxpay_params", so views check the action type
        // before reading the parameters.
        emit(new StoreChangeEvent("WXPayStore", action));
    }

    public WXPayParam getWxPayParams() {
        return wxPayParams;
    }
}
