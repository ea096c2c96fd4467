/*
 * Serializable data bean for a course package: its pictures, description, ordering value, status,
 * lesson count, original and discounted prices, and the list of Course objects it contains. Every
 * field has a plain getter and setter with no checks, so values come back exactly as they were
 * set. toString gives a one-line summary for logging.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, writing an instance also writes courseList, so the list and
 * every Course in it must be serializable too, or writing throws NotSerializableException.
 */
public class CoursePackage implements Serializable {
    private String coursePic;//课程包大图片
    /**
     * Null until setCourseList is called; the setter keeps the given list reference, so later
     * changes to that list show through getCourseList.
     */
    private List<Course> courseList;//包含的课程列表
    private double discountPrice;//折扣价
    private int id;//课程包id
    private String name;//课程包名称
    private String packageDesc;//课程包描述
    private int packageOrder;//排列顺序
    private String propPic;//道具图片
    private String status;//状态
    private String thumPic;//小图片
    private int totalCount;//总节数
    private double totalPic;//课程包原价

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public int getPackageOrder() {
        return packageOrder;
    }

    public void setPackageOrder(int packageOrder) {
        this.packageOrder = packageOrder;
    }

    public String getPropPic() {
        return propPic;
    }

    public void setPropPic(String propPic) {
        this.propPic = propPic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumPic() {
        return thumPic;
    }

    public void setThumPic(String thumPic) {
        this.thumPic = thumPic;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalPic() {
        return totalPic;
    }

    public void setTotalPic(double totalPic) {
        this.totalPic = totalPic;
    }

    /**
     * Leaves out coursePic and courseList, so the output stays on one line however many courses
     * the package holds; unset string fields print as null.
     */
    @Override
    public String toString() {
        return "CoursePackage{" +
                "discountPrice=" + discountPrice +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", packageDesc='" + packageDesc + '\'' +
                ", packageOrder=" + packageOrder +
                ", propPic='" + propPic + '\'' +
                ", status='" + status + '\'' +
                ", thumPic='" + thumPic + '\'' +
                ", totalCount=" + totalCount +
                ", totalPic=" + totalPic +
                '}';
    }
}
