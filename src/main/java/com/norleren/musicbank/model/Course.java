/*
 * Serializable course record holding only a name, read through getName.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;

/**
 * 课程
 */
public class Course implements Serializable {
    private String name;//课程名称

    public String getName() {
        return name;
    }
}
