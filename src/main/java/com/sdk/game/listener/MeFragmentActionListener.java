/*
 * Actions the "我的" page (MeFragment) hands to its host activity.
 */
package com.sdk.game.listener;

public interface MeFragmentActionListener {

    void photoSelect();
}
