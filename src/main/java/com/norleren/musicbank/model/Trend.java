/*
 * News item for the trends list: title, summary, picture address, detail page address and publish
 * time in milliseconds, all read through getters only.
 */
package com.norleren.musicbank.model;

/**
 * 动态(新闻)
 */
public class Trend {
    private String title;//标题
    private String subtitle;//摘要
    private String picUrl;//图片地址
    private String detailUrl;//详情页地址
    private long createdate;//发布时间(毫秒)

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public long getCreatedate() {
        return createdate;
    }
}
