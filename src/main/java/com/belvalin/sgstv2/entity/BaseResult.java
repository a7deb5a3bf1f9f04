package com.belvalin.sgstv2.entity;

/**
 * The answer of the mobile API: resultCode "200" means success, any other code comes with the
 * server's message. Each endpoint's result type is the type argument of its subclass.
 */
public class BaseResult<T> {
    private String resultCode;
    private String message;
    private T result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
