/*
 * Serializable campus record holding only a name, read through getName.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;

/**
 * 校区
 */
public class Branch implements Serializable {
    private String name;//校区名称

    public String getName() {
        return name;
    }
}
