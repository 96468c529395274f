/*
 * Handles the second tab: hides all indicators, shows the second one, then displays
 * secondTabFragment through showFragment.
 */
package com.sdk.game.account;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
  final TabContainerFragment owner;

  TabTwoClickListener(TabContainerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    this.owner.resetIndicators();
    this.owner.tabTwoIndicator.setVisibility(View.VISIBLE);
    this.owner.showFragment(this.owner.secondTabFragment);
  }
}
