/*
 * Success handler for a single course package: it casts the emitted value to CoursePackage and
 * passes it to CourseActions.coursePackageSuccess, which dispatches it under the course_package
 * key.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.model.CoursePackage;

import rx.functions.Action1;

final class CoursePackageCallback implements Action1 {

    private final CourseActions action;

    private CoursePackageCallback(CourseActions courseActions) {
        this.action = courseActions;
    }

    public static Action1 create(CourseActions courseActions) {
        return new CoursePackageCallback(courseActions);
    }

    @Override
    public void call(Object pack) {
        this.action.coursePackageSuccess((CoursePackage) pack);
    }
}
