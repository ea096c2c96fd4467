/*
 * Error handler for the course-package fetch. It holds the get_course_package payload, so
 * CourseActions.coursePackageError can report the emitted Throwable under the payload the request
 * was subscribed with.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class CoursePackageErrorCallback implements Action1 {

    private final CourseActions action;
    private final ActionPayload task;

    private CoursePackageErrorCallback(CourseActions courseActions, ActionPayload task) {
        this.action = courseActions;
        this.task = task;
    }

    public static Action1 create(CourseActions courseActions, ActionPayload task) {
        return new CoursePackageErrorCallback(courseActions, task);
    }

    @Override
    public void call(Object error) {
        this.action.coursePackageError(this.task, (Throwable) error);
    }

}
