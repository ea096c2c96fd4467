/*
 * Serializable, read-only record of one scheduled lesson. It holds the status code, start date,
 * time-range text and the Course, CoursePackageCourse, Teacher and ClassRoom it refers to, each
 * with a getter only.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;

/**
 * 课表中的一节课。status: "0"未开始, "1"进行中(可进入直播), "2"已结束
 */
public class Curriculum implements Serializable {
    /**
     * A string, so checks must compare against "1" as text, not as a number.
     */
    private String status;//课程状态
    private long startTime;//上课日期(毫秒)
    private String betweentime;//上课时间段，如 14:00-15:00
    private Course course;//课程
    private CoursePackageCourse coursePackageCourse;//课程包中的课程
    private Teacher teacher;//授课老师
    private ClassRoom classRoom;//教室

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getBetweentime() {
        return betweentime;
    }

    public Course getCourse() {
        return course;
    }

    public CoursePackageCourse getCoursePackageCourse() {
        return coursePackageCourse;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public ClassRoom getClassRoom() {
        return classRoom;
    }
}
