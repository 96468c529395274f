/*
 * Handles the third tab: hides all indicators, shows the third one, then displays thirdTabFragment
 * through showFragment.
 */
package com.sdk.game.account;

import android.view.View;

class TabThreeClickListener implements View.OnClickListener {
  final TabContainerFragment owner;

  TabThreeClickListener(TabContainerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    this.owner.resetIndicators();
    this.owner.tabThreeIndicator.setVisibility(View.VISIBLE);
    this.owner.showFragment(this.owner.thirdTabFragment);
  }
}
