/*
 * Singleton store that keeps a lesson list and live info taken from action payloads. Every
 * received action is then re-emitted with id "LessonStore".
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.model.LiveInfo;

import java.util.List;

public class LessonStore extends BaseStore {

    private static LessonStore instance = null;

    private List<Curriculum> lessons;
    private LiveInfo liveInfo;

    private LessonStore() {
        super();
    }

    public static LessonStore getInstance() {
        if (instance == null) {
            synchronized (LessonStore.class) {
                if (instance == null) {
                    instance = new LessonStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            // Both action types fill the same list from the shared key "get_lesson_info".
            // Whichever of the two arrived last is what getLessons returns.
            case "get_lesson_info_mine":
            case "get_lesson_info_home":
                lessons = action.get("get_lesson_info");
                break;
            case "get_live_info":
                liveInfo = action.get("get_live_info");
                break;
            default:
                break;
        }

        // Emitted for every action, so listeners check the action type to learn which list
        // changed.
        emit(new StoreChangeEvent("LessonStore", action));
    }

    public List<Curriculum> getLessons() {
        return lessons;
    }
}
