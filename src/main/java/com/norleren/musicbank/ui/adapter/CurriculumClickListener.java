/*
 * Ties one Curriculum to a click: create stores the adapter and curriculum, and each click passes
 * that curriculum and the clicked view to CurriculumAdapter.onCurriculumClick.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;

import com.norleren.musicbank.model.Curriculum;

final class CurriculumClickListener implements View.OnClickListener {
  private final Curriculum curriculum;

  private final CurriculumAdapter adapter;

  private CurriculumClickListener(CurriculumAdapter adapter, Curriculum curriculum) {
    this.adapter = adapter;
    this.curriculum = curriculum;
  }

  public static View.OnClickListener create(CurriculumAdapter adapter, Curriculum curriculum) {
    return new CurriculumClickListener(adapter, curriculum);
  }

  @Override
  public void onClick(View view) {
    adapter.onCurriculumClick(curriculum, view);
  }
}
