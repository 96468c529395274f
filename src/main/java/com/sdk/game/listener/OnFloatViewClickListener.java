/*
 * The host's hook for taps on the float ball; FloatClickListener calls it after opening the page.
 */
package com.sdk.game.listener;

public interface OnFloatViewClickListener {
    void onClick();
}
