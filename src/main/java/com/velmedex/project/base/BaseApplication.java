package com.velmedex.project.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the code that has no screen at hand: toasts and the server.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs; CommentModel reads it when it is first built.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
