package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class NestedErrorCallback implements Action1 {

    private final AvatarUploadCallback create;

    private final ActionPayload task;

    private NestedErrorCallback(AvatarUploadCallback callback, ActionPayload payload) {
        this.create = callback;
        this.task = payload;
    }

    public static Action1 create(AvatarUploadCallback callback, ActionPayload payload) {
        return new NestedErrorCallback(callback, payload);
    }

    @Override
    public void call(Object result) {
        AvatarUploadCallback.dispatchError(this.create, this.task, (Throwable) result);
    }
}
