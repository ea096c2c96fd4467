/*
 * Submits feedback. submit creates a feedback action and returns early if isSubscribed reports it;
 * otherwise it subscribes to either a string lookup or the feedback API call. The handler classes
 * call back into fail, succeed and onError, which dispatch the outcome.
 */
package com.norleren.musicbank.actions;

import android.text.TextUtils;

import com.norleren.musicbank.R;
import com.norleren.musicbank.http.ApiClient;

public class FeedbackAction extends BaseAction implements Action{
    private FeedbackAction(){}

    public static FeedbackAction create(){
        return new FeedbackAction();
    }

    public void submit(int feedbackType, String feedbackText){
        ActionPayload action = createAction("feedback");
        if (isSubscribed(action)){
            return;
        }
        // Null or empty text never reaches the API. The feedback_content_null string is fetched
        // instead, and FeedbackMessageHandler turns it into an error through fail.
        if (TextUtils.isEmpty(feedbackText)){
            subscribeWith(action, ApiClient.getInstance().getString(FeedbackMessageHandler
                    .create(this, action), R.string.feedback_content_null));
        }else {
            subscribeWith(action, ApiClient.getInstance().feedback(FeedbackResultHandler.create(this),
                    FeedbackErrorHandler.create(this, action), feedbackType, feedbackText));
        }
    }

    /**
     * The message becomes the Throwable's message, and its cause carries the message feedback.
     */
    void fail(ActionPayload action, String message) {
        dispatchError(action, new Throwable(message, new Throwable("feedback")));
    }

    void succeed(Integer feedbackId) {
        dispatch(createAction("feedback", "feedback", feedbackId));
    }

    final void onError(ActionPayload action, Throwable error) {
        dispatchError(action, error);
    }
}
