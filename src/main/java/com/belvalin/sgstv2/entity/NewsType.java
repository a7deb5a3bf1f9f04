package com.belvalin.sgstv2.entity;

/**
 * A news section tab: its name, its feed code and the path of its page.
 */
public class NewsType {
    public final String name;
    public final String code;
    public final String url;

    public NewsType(String name, String code, String url) {
        this.name = name;
        this.code = code;
        this.url = url;
    }
}
