/*
 * Serializable classroom record with its name, the pull stream name and its Branch, each read
 * through a getter only.
 */
package com.norleren.musicbank.model;

import java.io.Serializable;

/**
 * 教室
 */
public class ClassRoom implements Serializable {
    private String name;//教室名称
    private String pull;//直播流名称，填入直播地址
    private Branch branch;//所在校区

    public String getName() {
        return name;
    }

    public String getPull() {
        return pull;
    }

    public Branch getBranch() {
        return branch;
    }
}
