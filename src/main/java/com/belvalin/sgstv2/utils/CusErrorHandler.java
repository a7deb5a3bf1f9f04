/*
 * Retrofit error handler that hands each RetrofitError back unchanged as the exception to throw.
 */
package com.belvalin.sgstv2.utils;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class CusErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        return cause;
    }
}
