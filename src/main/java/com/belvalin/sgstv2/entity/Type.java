package com.belvalin.sgstv2.entity;

/**
 * A feedback category as the server lists it.
 */
public class Type {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
