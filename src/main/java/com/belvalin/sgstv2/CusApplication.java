package com.belvalin.sgstv2;

import android.app.Application;

import com.belvalin.sgstv2.service.ApiManager;

/**
 * The application named in the manifest: it starts ApiManager before any screen calls the API and
 * gives the dialogs the screen height.
 */
public class CusApplication extends Application {

    private static CusApplication instance;

    public static CusApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApiManager.getInstance().init();
    }

    public int getHeightPixels() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
