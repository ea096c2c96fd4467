/*
 * Serializable teacher record exposing only the real name through one getter.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;

/**
 * 老师
 */
public class Teacher implements Serializable {
    private String realName;//老师姓名

    public String getRealName() {
        return realName;
    }
}
