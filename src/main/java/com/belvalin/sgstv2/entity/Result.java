package com.belvalin.sgstv2.entity;

/**
 * The answer of the /xb endpoints: an int code, 200 for success, and the result.
 */
public class Result<T> {
    private int code;
    private T result;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}
