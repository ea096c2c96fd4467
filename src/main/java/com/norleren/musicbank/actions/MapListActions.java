/*
 * Fetches curriculum lists through ApiClient.getCurriculums for a key chosen by the caller. That
 * key serves as the payload type, the dispatched action type and the data key alike. The key
 * travels in MapListCallback, so each result is dispatched under the key it was requested with.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.http.ApiClient;

import java.util.HashMap;
import java.util.List;

public class MapListActions extends BaseAction implements Action {

    public static MapListActions create() {
        return new MapListActions();
    }

    @SuppressWarnings("unchecked")
    public void fetchMapList(HashMap<String, Integer> params, String key) {
        // Unlike the other action classes, there is no isSubscribed check before subscribing.
        ActionPayload actionPayload = createAction(key);
        subscribeWith(actionPayload, ApiClient.getInstance().getCurriculums(MapListCallback.create(this, key), MapListErrorCallback.create(this, actionPayload), params));
    }

    /*package*/
    void mapListSuccess(String key, List res) {
        dispatch(createAction(key, key, res));
    }

    final void mapListError(ActionPayload payload, Throwable throwable) {
        dispatchError(payload, throwable);
    }
}
