package com.belvalin.sgstv2.entity;

/**
 * One news entry of a feed: its title, source, publishing time and the page url.
 */
public class NewsFeedResult {
    private String title;
    private String source;
    private String time;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
