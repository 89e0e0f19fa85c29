package com.dalvivia.golbal;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * The application context, for code that has no activity at hand (Constant's database reads).
     */
    public static Context getContext() {
        return context;
    }
}
