/*
 * Home-page advantage entry holding a title and a summary, read through getters only.
 */
package com.norleren.musicbank.model;

/**
 * 首页优势介绍:标题和摘要
 */
public class Superiority {
    private String title;//标题
    private String summary;//摘要

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
