/*
 * Contract for listeners that take ActionPayload objects from the shared event bus.
 */
package com.norleren.musicbank.dispatcher;

import com.norleren.musicbank.actions.ActionPayload;

public interface ActionDispatch {

    void onAction(ActionPayload action);
}
