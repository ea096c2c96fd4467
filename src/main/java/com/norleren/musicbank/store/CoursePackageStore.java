/*
 * Singleton store that caches a course package list and a single package from two action types.
 * Each received action is then announced with id "CoursePackageStore". Both fields keep their last
 * value until a matching action replaces them, so the getters return null until then.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.CoursePackage;

import java.util.List;

public class CoursePackageStore extends BaseStore {

    private static CoursePackageStore instance = null;

    private List<CoursePackage> coursePackages;
    private CoursePackage coursePackage;

    private CoursePackageStore() {
        super();
    }

    public static CoursePackageStore getInstance() {
        if (instance == null) {
            synchronized (CoursePackageStore.class) {
                if (instance == null) {
                    instance = new CoursePackageStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            case "get_course_packages":
                // Only the List type is checked here. Wrong element types fail later, where
                // elements are read.
                coursePackages = action.get("course_packages");
                break;
            case "get_course_package":
                coursePackage = action.get("course_package");
                break;
            default:
                break;
        }

        // Also emitted for action types this store does not handle, so views need to check the
        // action type, not just the store id.
        emit(new StoreChangeEvent("CoursePackageStore", action));
    }

    /**
     * Returns the list reference held by the store; no copy is made here.
     */
    public List<CoursePackage> getCoursePackages() {
        return coursePackages;
    }

    public CoursePackage getCoursePackage() {
        return coursePackage;
    }
}
