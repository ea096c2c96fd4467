/*
 * Error handler for the course list. It stores the get_course payload at creation, so
 * CourseActions.courseListError reports the Throwable against the same payload that was
 * subscribed.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class CourseListErrorCallback implements Action1 {

    private final CourseActions action;

    private final ActionPayload task;

    private CourseListErrorCallback(CourseActions courseActions, ActionPayload actionPayload) {
        this.action = courseActions;
        this.task = actionPayload;
    }

    public static Action1 create(CourseActions courseActions, ActionPayload actionPayload) {
        return new CourseListErrorCallback(courseActions, actionPayload);
    }

    @Override
    public void call(Object reason) {
        this.action.courseListError(this.task, (Throwable) reason);
    }
}
