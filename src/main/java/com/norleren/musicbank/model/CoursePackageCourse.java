/*
 * Serializable link from a course package entry to its Course, read through one getter.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;

/**
 * 课程包与课程的关联
 */
public class CoursePackageCourse implements Serializable {
    private Course course;//课程

    public Course getCourse() {
        return course;
    }
}
