/*
 * Gives prefs the application context when the process starts, before any activity is created.
 */
package com.zenraria.consumption;

import android.app.Application;

import com.zenraria.consumption.utils.prefs;

public class ConsumptionApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        prefs.init(this);
    }
}
