/*
 * Latest-release record from fir.im: version, app name, changelog and install_url, all read-only.
 * Version is a String holding the versionCode, so it must be parsed before any numeric comparison.
 */
package com.norleren.musicbank.model;

/**
 * fir.im 返回的最新版本信息
 */
public class UpdateInfo {
    private String version;//版本号(versionCode)
    private String name;//应用名称
    private String changelog;//更新日志
    private String install_url;//下载地址

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getInstall_url() {
        return install_url;
    }
}
