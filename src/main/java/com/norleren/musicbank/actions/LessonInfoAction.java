/*
 * Loads lesson info for a student under one of two action types, chosen by isHome. That type is
 * used for the isSubscribed check and again when the result is published. LessonInfoSuccessHandler
 * and LessonInfoErrorHandler route results back to publish and onError.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.http.ApiClient;

import java.util.List;

public class LessonInfoAction extends BaseAction implements Action {
    private LessonInfoAction() {
    }

    public static LessonInfoAction create() {
        return new LessonInfoAction();
    }

    public void loadLessonInfo(String studentId, String token, boolean isHome) {
        // For example, isHome true gives get_lesson_info_home. The same string goes to the success
        // handler, so publish uses it for the result action.
        final String actionType = isHome?"get_lesson_info_home":"get_lesson_info_mine";
        ActionPayload action = createAction(actionType);
        if(isSubscribed(action)) {
            return;
        }

        subscribeWith(action, ApiClient.getInstance().getLessonInfo(LessonInfoSuccessHandler.create(this, actionType), LessonInfoErrorHandler.create(this, action), studentId, token));
    }

    void publish(String actionType, List lessonList) {
        dispatch(createAction(actionType, "get_lesson_info",
                lessonList));
    }

    final void onError(ActionPayload action, Throwable error) {
        dispatchError(action, error);
    }
}
