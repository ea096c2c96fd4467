/*
 * Success handler for the course list: it casts the emitted value to a raw List and forwards it to
 * CourseActions.courseListSuccess. Element types are not checked here.
 */
package com.norleren.musicbank.actions;

import java.util.List;

import rx.functions.Action1;

final class CourseListCallback implements Action1 {

    private final CourseActions action;

    private CourseListCallback(CourseActions courseActions) {
        this.action = courseActions;
    }

    public static Action1 create(CourseActions courseActions) {
        return new CourseListCallback(courseActions);
    }

    @Override
    public void call(Object res) {
        this.action.courseListSuccess((List) res);
    }
}
