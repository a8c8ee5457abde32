/*
 * Application entry class that only defers to the platform's own start-up.
 */
package com.lannemex.mm;

import android.app.Application;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
