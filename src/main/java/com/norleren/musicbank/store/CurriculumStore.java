/*
 * Singleton store that keeps two curriculum lists, finished and waiting, each filled from one
 * action type. Every action received is then re-emitted with id "CurriculumStore". Each list stays
 * null until its action first arrives.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.Curriculum;

import java.util.List;

public class CurriculumStore extends BaseStore {

    private static CurriculumStore instance = null;

    private List<Curriculum> finishedCurriculums;
    private List<Curriculum> waitingCurriculums;

    private CurriculumStore() {
        super();
    }

    public static CurriculumStore getInstance() {
        if (instance == null) {
            synchronized (CurriculumStore.class) {
                if (instance == null) {
                    instance = new CurriculumStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            case "get_curriculums_finished":
                // The payload key equals the action type, e.g. "get_curriculums_finished" is read
                // from key "get_curriculums_finished".
                finishedCurriculums = action.get("get_curriculums_finished");
                break;
            case "get_curriculums_wait":
                waitingCurriculums = action.get("get_curriculums_wait");
                break;
            default:
                break;
        }

        // Emitted for every action, including those that changed neither list.
        emit(new StoreChangeEvent("CurriculumStore", action));
    }

    public List<Curriculum> getFinishedCurriculums() {
        return finishedCurriculums;
    }

    public List<Curriculum> getWaitingCurriculums() {
        return waitingCurriculums;
    }
}
