/*
 * Singleton store that acts only on "feedback" actions. It keeps the value stored under that key
 * as feedbackId, then emits a StoreChangeEvent tagged "FeedbackStore" that carries the action. Any
 * other action type returns before emit.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;

/**
 * 意见反馈。提交成功后发出 "feedback" 事件。
 */
public class FeedbackStore extends BaseStore {

    private static FeedbackStore instance = null;

    private Integer feedbackId;//服务器返回的反馈id

    private FeedbackStore() {
        super();
    }

    /**
     * Lazily creates the single instance; the lock is taken only while none exists.
     */
    public static FeedbackStore getInstance() {
        if (instance == null) {
            synchronized (FeedbackStore.class) {
                if (instance == null) {
                    instance = new FeedbackStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        switch (action.getType()) {
            case "feedback":
                feedbackId = action.get("feedback");
                break;
            default:
                // 其他类型不处理，也不发事件
                return;
        }

        // Reached only after the field is set, so the event follows the new id.
        emit(new StoreChangeEvent("FeedbackStore", action));
    }
}
