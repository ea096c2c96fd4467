/*
 * Fetches one page of trends and dispatches the List under type get_trends and data key trends, or
 * dispatches an error through TrendsErrorCallback.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.http.ApiClient;

import java.util.List;

public class TrendsActions extends BaseAction implements Action {

    public static TrendsActions create() {
        return new TrendsActions();
    }

    @SuppressWarnings("unchecked")
    public void fetchTrends(int pageNum, int pageSize) {
        ActionPayload trends = createAction("get_trends");
        // A pending page request is unsubscribed before the new one starts, so a repeat call
        // replaces it rather than being dropped.
        if (isSubscribed(trends)) {
            unsubscribe(trends);
        }
        subscribeWith(trends, ApiClient.getInstance().getTrends(TrendsListCallback.create(this), TrendsErrorCallback.create(this, trends), pageNum, pageSize));
    }

    /*package*/
    void trendsSuccess(List res) {
        dispatch(createAction("get_trends", "trends", res));
    }

    final void trendsError(ActionPayload actionPayload, Throwable result) {
        dispatchError(actionPayload, result);
    }
}
