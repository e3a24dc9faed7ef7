// Stand-in for the mini-app engine's context holder (com.tt.miniapphost.AppbrandContext): one
// instance, the application context, the current mini-app activity (none here: nothing starts the
// engine) and the main-thread handler.
package com.tt.miniapphost;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class AppbrandContext {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final AppbrandContext INSTANCE = new AppbrandContext();

    private Application application;
    private MiniappHostBase currentActivity;

    public static AppbrandContext getInst() {
        return INSTANCE;
    }

    public Application getApplicationContext() {
        return application;
    }

    public MiniappHostBase getCurrentActivity() {
        return currentActivity;
    }
}
