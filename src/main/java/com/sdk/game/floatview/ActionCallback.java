/*
 * Called by ForegroundWatcher each time the host app goes to the background or comes back to the
 * front.
 */
package com.sdk.game.floatview;

interface ActionCallback {
    void onAction();
}
