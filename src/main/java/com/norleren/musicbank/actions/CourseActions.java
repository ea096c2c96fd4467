/*
 * Fetches the paged course list and a single course package through ApiClient, dispatching each
 * result as an action. Each fetch returns early while a request of its type is still subscribed.
 * Success and errors arrive through the four Course callback classes, and the error callbacks
 * carry the payload they were subscribed under.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.model.CoursePackage;

import java.util.List;

public class CourseActions extends BaseAction implements Action {

    /**
     * Instances come only from create().
     */
    private CourseActions() {
    }

    public static CourseActions create() {
        return new CourseActions();
    }

    @SuppressWarnings("unchecked")
    public void fetchCourses(int pageNum, int pageSize) {
        ActionPayload course = createAction("get_course");
        if (isSubscribed(course)) {
            return;
        }
        subscribeWith(course, ApiClient.getInstance().getCoursePackages(CourseListCallback.create(this), CourseListErrorCallback.create(this, course), pageNum, pageSize));
    }

    /*package*/
    void courseListSuccess(List list) {
        // The list is dispatched under type get_course_packages and data key course_packages,
        // while the in-flight check in fetchCourses uses get_course.
        dispatch(createAction("get_course_packages", "course_packages", list));
    }

    /*package*/
    final void courseListError(ActionPayload actionPayload, Throwable result) {
        dispatchError(actionPayload, result);
    }

    @SuppressWarnings("unchecked")
    public void fetchCoursePackage(int courseId) {
        ActionPayload course = createAction("get_course_package");
        if (isSubscribed(course)) {
            return;
        }
        subscribeWith(course, ApiClient.getInstance().getCoursePackage(CoursePackageCallback.create(this), CoursePackageErrorCallback.create(this, course), courseId));
    }

    /*package*/
    void coursePackageSuccess(CoursePackage coursePackage) {
        // Listeners read the package from the course_package key.
        dispatch(createAction("get_course_package", "course_package", coursePackage));
    }

    /*package*/
    final void coursePackageError(ActionPayload actionPayload, Throwable result) {
        dispatchError(actionPayload, result);
    }
}
