/*
 * Success callback for getLessonInfo. It keeps the home or mine action type chosen by
 * loadLessonInfo and passes it to LessonInfoAction.publish, with the received object cast to List.
 */
package com.norleren.musicbank.actions;

import java.util.List;

import rx.functions.Action1;

final class LessonInfoSuccessHandler implements Action1 {
  private final LessonInfoAction action;
  private final String lessonType;

  private LessonInfoSuccessHandler(LessonInfoAction action, String lessonType) {

    this.action = action;
    this.lessonType = lessonType;
  }

  public static Action1 create(LessonInfoAction action, String lessonType) {
    return new LessonInfoSuccessHandler(action, lessonType);
  }

  @Override
  public void call(Object object) {
    action.publish(lessonType, (List) object);
  }
}
