/*
 * Student profile record with id, phone, real name, nickname, photo address, sex, birthday and
 * address. Only phone, nickname and photo address have setters, so only those can be changed on an
 * existing object; the rest are read-only.
 */
package com.norleren.musicbank.model;

/**
 * 学生信息
 */
public class PersonInfo {
    private int id;//学生id
    private String phone;//手机号
    private String realname;//真实姓名
    private String nickname;//昵称
    private String photoUrl;//头像地址
    /**
     * Holds the text MALE or FEMALE, not a localized label.
     */
    private String sex;//性别 MALE/FEMALE
    /**
     * Check for 0 before formatting, since 0 means unset rather than the epoch date.
     */
    private long birhdate;//生日(毫秒)，0 表示未填写
    private String address;//地址

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSex() {
        return sex;
    }

    public long getBirhdate() {
        return birhdate;
    }

    public String getAddress() {
        return address;
    }
}
