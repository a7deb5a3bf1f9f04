/*
 * Holds one process-wide ApiManager and, once init has run, a Retrofit SgsApi in the static sgsApi
 * field, so callers must call getInstance().init() before reading sgsApi. getInstance uses
 * double-checked locking on the volatile field, so only one instance is created across threads.
 */
package com.belvalin.sgstv2.service;

import retrofit.RestAdapter;

public class ApiManager {

    public static final String WEB_ROOT = "http://www.sgs.gov.cn/shaic";


    // The system property sgs.api.root points the app at another server, such as the stand-in.
    private final String API_ROOT = System.getProperty("sgs.api.root", "http://www.sgs.gov.cn/mobile315");

    //单例
    private static volatile ApiManager instance;

    public static ApiManager getInstance(){
        if (instance == null) {

            synchronized (ApiManager.class) {
                if (instance == null)
                    instance = new ApiManager();
            }
        }
        return instance;
    }
    public static SgsApi sgsApi;
    private RestAdapter sgsApiAdapter;


    /**
     * The adapter is built only once, with full logging against API_ROOT, but every call recreates
     * sgsApi from it.
     */
    public synchronized void init() {

        if (sgsApiAdapter == null ) {
            sgsApiAdapter = new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    //默认设置baseUrl
                    .setEndpoint(API_ROOT)
                    .build();
        }

        sgsApi = sgsApiAdapter.create(SgsApi.class);

    }
}
