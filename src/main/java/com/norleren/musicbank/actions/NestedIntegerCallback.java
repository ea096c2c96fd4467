/*
 * Casts an emitted value to Integer and forwards it to the dispatchUpdateInfo method of the
 * AvatarUploadCallback it wraps. A value that is not an Integer fails the cast.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class NestedIntegerCallback implements Action1 {

    private final AvatarUploadCallback owner;

    private NestedIntegerCallback(AvatarUploadCallback callback) {
        this.owner = callback;
    }

    public static Action1 create(AvatarUploadCallback callback) {
        return new NestedIntegerCallback(callback);
    }

    @Override
    public void call(Object result) {
        this.owner.dispatchUpdateInfo((Integer) result);
    }
}
