/*
 * Holds one image URL string, set only by the constructor and exposed read-only.
 */
package com.norleren.musicbank.model;

public class Banner {
    private String image_url;//图片地址

    public Banner(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
