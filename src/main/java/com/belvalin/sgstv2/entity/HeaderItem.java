package com.belvalin.sgstv2.entity;

/**
 * One picture news of the home header: caption, page url and picture url.
 */
public class HeaderItem {
    private String title;
    private String url;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
