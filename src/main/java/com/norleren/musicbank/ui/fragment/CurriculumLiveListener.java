/*
 * Adapts a BaseCurriculumFragment to CurriculumAdapter's OnStartLiveListener. Each startLive
 * callback passes its Curriculum unchanged to the fragment's go2Live. Instances come only from
 * create, since the constructor is private.
 */
package com.norleren.musicbank.ui.fragment;

import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.ui.adapter.CurriculumAdapter;

final class CurriculumLiveListener implements CurriculumAdapter.OnStartLiveListener {
  private final BaseCurriculumFragment fragment;

  private CurriculumLiveListener(BaseCurriculumFragment fragment) {
    this.fragment = fragment;
  }

  public static CurriculumAdapter.OnStartLiveListener create(BaseCurriculumFragment fragment) {
    return new CurriculumLiveListener(fragment);
  }

  @Override
  public void startLive(Curriculum curriculum) {
    fragment.go2Live(curriculum);
  }
}
