/*
 * Date picker callback bound to one PersonInfoActivity that forwards the picker and chosen date to
 * setBirthText. The month arrives zero-based from DatePickerDialog, so January is passed as 0.
 */
package com.norleren.musicbank.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class PersonInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final PersonInfoActivity activity;

  private PersonInfoDateSetListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public static DatePickerDialog.OnDateSetListener create(PersonInfoActivity activity) {
    return new PersonInfoDateSetListener(activity);
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    activity.setBirthText(view, year, month, dayOfMonth);
  }
}
