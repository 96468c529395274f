/*
 * The host's hook called when the float ball is tapped.
 */
package com.sdk.game.listener;

public interface OnFloatViewClickListener {

    void onClick();
}
