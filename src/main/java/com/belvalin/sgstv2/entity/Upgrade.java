package com.belvalin.sgstv2.entity;

/**
 * The newest version the server offers and the url of its package.
 */
public class Upgrade {
    private String version;
    private String path;

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }
}
