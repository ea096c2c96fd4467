/*
 * Binds the thirteen view fields of LessonLiveActivity to the views found by id in source and
 * returns an unbinder that nulls the same thirteen fields. No listeners are attached, so this
 * unbinder keeps no view reference of its own. A missing id makes bind throw before the remaining
 * fields are assigned.
 */
package com.norleren.musicbank.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class LessonLiveActivity$$ViewBinder<T extends LessonLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups but is returned only after all thirteen of them
    // succeed.
    LessonLiveUnbinder<T> unbinder = createUnbinder(target);
    // Each findRequiredView throws when its id is absent, and castView checks that the view fits
    // the field's type. A layout change therefore shows up as an exception that names the field
    // given in the description string.
    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    target.mVideoLive = finder.castView(finder.findRequiredView(source, R.id.video_live, "field 'mVideoLive'"), R.id.video_live, "field 'mVideoLive'");
    target.mBufferingPrompt = finder.castView(finder.findRequiredView(source, R.id.buffering_prompt, "field 'mBufferingPrompt'"), R.id.buffering_prompt, "field 'mBufferingPrompt'");
    target.mIvLiveTeacherAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_live_teacher_avatar, "field 'mIvLiveTeacherAvatar'"), R.id.iv_live_teacher_avatar, "field 'mIvLiveTeacherAvatar'");
    target.mTvLiveTeacherName = finder.castView(finder.findRequiredView(source, R.id.tv_live_teacher_name, "field 'mTvLiveTeacherName'"), R.id.tv_live_teacher_name, "field 'mTvLiveTeacherName'");
    target.mTvLiveCommentsTime = finder.castView(finder.findRequiredView(source, R.id.tv_live_comments_time, "field 'mTvLiveCommentsTime'"), R.id.tv_live_comments_time, "field 'mTvLiveCommentsTime'");
    target.mTvLiveComments = finder.castView(finder.findRequiredView(source, R.id.tv_live_comments, "field 'mTvLiveComments'"), R.id.tv_live_comments, "field 'mTvLiveComments'");
    target.mTvLiveCourseName = finder.castView(finder.findRequiredView(source, R.id.tv_live_course_name, "field 'mTvLiveCourseName'"), R.id.tv_live_course_name, "field 'mTvLiveCourseName'");
    target.mTvLiveTeacher = finder.castView(finder.findRequiredView(source, R.id.tv_live_teacher, "field 'mTvLiveTeacher'"), R.id.tv_live_teacher, "field 'mTvLiveTeacher'");
    target.mTvLiveClassroom = finder.castView(finder.findRequiredView(source, R.id.tv_live_classroom, "field 'mTvLiveClassroom'"), R.id.tv_live_classroom, "field 'mTvLiveClassroom'");
    target.mTvLivePlanTime = finder.castView(finder.findRequiredView(source, R.id.tv_live_plan_time, "field 'mTvLivePlanTime'"), R.id.tv_live_plan_time, "field 'mTvLivePlanTime'");
    target.mTvLiveRealisticTime = finder.castView(finder.findRequiredView(source, R.id.tv_live_realistic_time, "field 'mTvLiveRealisticTime'"), R.id.tv_live_realistic_time, "field 'mTvLiveRealisticTime'");
    return unbinder;
  }

  protected LessonLiveUnbinder<T> createUnbinder(T target) {
    return new LessonLiveUnbinder<>(target);
  }

  protected static class LessonLiveUnbinder<T extends LessonLiveActivity> implements Unbinder {
    private T target;

    protected LessonLiveUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Must stay in step with bind: every field assigned there is nulled here, so the activity
     * holds no views after unbinding.
     */
    protected void unbindFields(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mVideoLive = null;
      target.mBufferingPrompt = null;
      target.mIvLiveTeacherAvatar = null;
      target.mTvLiveTeacherName = null;
      target.mTvLiveCommentsTime = null;
      target.mTvLiveComments = null;
      target.mTvLiveCourseName = null;
      target.mTvLiveTeacher = null;
      target.mTvLiveClassroom = null;
      target.mTvLivePlanTime = null;
      target.mTvLiveRealisticTime = null;
    }
  }
}
