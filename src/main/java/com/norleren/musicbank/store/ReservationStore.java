/*
 * Singleton store that acts only on "commit_reservation" actions. It keeps the value stored under
 * that key as reservationId, then emits a StoreChangeEvent tagged "ReservationStore" that carries
 * the action. Any other action type returns before emit.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;

/**
 * 电话预约。预约提交成功后发出 "commit_reservation" 事件。
 */
public class ReservationStore extends BaseStore {

    private static ReservationStore instance = null;

    private Integer reservationId;//服务器返回的预约id

    private ReservationStore() {
        super();
    }

    /**
     * Lazily creates the single instance; the lock is taken only while none exists.
     */
    public static ReservationStore getInstance() {
        if (instance == null) {
            synchronized (ReservationStore.class) {
                if (instance == null) {
                    instance = new ReservationStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        switch (action.getType()) {
            case "commit_reservation":
                reservationId = action.get("commit_reservation");
                break;
            default:
                // 其他类型不处理，也不发事件
                return;
        }

        // Reached only after the field is set, so the event follows the new id.
        emit(new StoreChangeEvent("ReservationStore", action));
    }
}
