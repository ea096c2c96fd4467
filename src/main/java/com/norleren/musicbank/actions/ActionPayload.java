/*
 * Represents an action as a type string plus a key-to-value map. The nested Builder collects the
 * entries and refuses to build without a type. get reads a value back, cast to whatever type the
 * caller expects.
 */
package com.norleren.musicbank.actions;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

/**
 * A music action: a type identifier ({@code String}) and a data map ({@code ArrayMap<String, Object>})
 * carrying the values that go with the action.
 */
public class ActionPayload {

    private final String type;

    private final ArrayMap<String, Object> data;

    public ActionPayload(String type, ArrayMap<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
     * assignment. A key that is not in the map gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) data.get(key);
    }

    /**
     * Goes through withType, so the builder's map exists before the first put.
     */
    public static Builder builder(String type) {
        return new Builder().withType(type);
    }

    @Override
    public String toString() {
        return "ActionPayload{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Builder for music actions.
     */
    public static class Builder {

        private String type;

        private ArrayMap<String, Object> data;

        /**
         * A new map is created on each call, so calling withType again after put discards the
         * entries put earlier.
         */
        public Builder withType(String type) {
            this.type = type;
            this.data = new ArrayMap<>();
            return this;
        }

        public Builder put(String key, Object value) {
            data.put(key, value);
            return this;
        }

        /**
         * A null or empty type throws IllegalArgumentException. The builder's own map is handed to
         * the payload, so later puts on the same builder also appear in the built payload.
         */
        public ActionPayload build() {
            if (TextUtils.isEmpty(type)) {
                throw new IllegalArgumentException("At least one key is required");
            }

            return new ActionPayload(type, data);
        }
    }

}
