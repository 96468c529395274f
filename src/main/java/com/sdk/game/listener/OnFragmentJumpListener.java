/*
 * Fragment navigation of the SDK screens: jump to the page for action/actionUrl, step back, or
 * clear the back stack (SDKActivity, LoginDialogActivity).
 */
package com.sdk.game.listener;

import com.sdk.game.account.BaseFragment;

public interface OnFragmentJumpListener {

    void OnBack();

    void OnClear();

    void OnJump(BaseFragment fragment, String action, String actionUrl);
}
