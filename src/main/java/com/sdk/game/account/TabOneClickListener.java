/*
 * Handles the first tab: hides all indicators, shows the first one, then displays firstTabFragment
 * through showFragment.
 */
package com.sdk.game.account;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
  final TabContainerFragment owner;

  TabOneClickListener(TabContainerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    this.owner.resetIndicators();
    this.owner.tabOneIndicator.setVisibility(View.VISIBLE);
    this.owner.showFragment(this.owner.firstTabFragment);
  }
}
