/*
 * Records the application object in a static field when it is created, and sets up the shared
 * image loader with default settings before any screen can use it.
 */
package com.belvetia.doctor;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MainApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance must not be called earlier.
     */
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 很多界面都用ImageLoader显示网络图片，使用前必须先初始化
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
