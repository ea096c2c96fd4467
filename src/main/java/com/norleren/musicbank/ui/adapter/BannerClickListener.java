/*
 * Forwards each click on the view it is attached to to BannerAdapter.onBannerClick with that view;
 * instances come only from the static create factory.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {
  private final BannerAdapter adapter;

  private BannerClickListener(BannerAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(BannerAdapter adapter) {
    return new BannerClickListener(adapter);
  }

  @Override
  public void onClick(View view) {
    adapter.onBannerClick(view);
  }
}
