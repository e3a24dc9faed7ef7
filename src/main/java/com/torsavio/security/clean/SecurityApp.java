package com.torsavio.security.clean;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.data.stream.save.support.tool.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsavio.security.clean.ui.appsListener.AppsListener;
import com.torsavio.security.clean.earnmoney.idiom.GamePlayManager;
import com.torsavio.security.clean.earnmoney.idiom.IdiomHeroEntry;
import com.torsavio.security.clean.earnmoney.idiom.IdiomHost;

import unnamed.ActiveTimeStore;
import unnamed.AdHelper;
import unnamed.AppBootstrap;
import unnamed.AttributionFetcher;
import unnamed.DateUtils;
import unnamed.SettingsStore;

/**
 * The application. It holds the process-wide context, the WeChat API, the user id and the source
 * that last woke the keep-alive service, and tracks whether any screen is in front. It names no
 * screen or service class, so the helpers that call it compile on their own.
 */
public class SecurityApp extends Application {

    private static final String STAY_SERVICE = "com.torsavio.security.clean.service.StayService";

    private static SecurityApp instance;
    private static IWXAPI wxApi;
    private static String userId;
    private static String awakeSource;
    private static int startedActivities;

    public static SecurityApp getInstance() {
        return instance;
    }

    public static SecurityApp getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // a new Application starts with none of its screens started (Robolectric makes one per test)
        startedActivities = 0;
        SettingsStore.getInstance().initPrefs(this);
        SettingsStore.getInstance().markFirstLaunch();
        // Sets the scheduled-scan alarm for the stored interval.
        AppBootstrap.shared.start(this);
        if (SettingsStore.getInstance().getString("sp_first_launched_time", "").isEmpty()) {
            SettingsStore.getInstance().saveString("sp_first_launched_time", DateUtils.now());
        }
        // Asks once per install whether the user is organic; AppUtils.isNonOrganicUser reads it.
        AttributionFetcher.getInstance(this).start();
        AdHelper.initSdk(this);
        // the install and uninstall popups listen to every package event of the process
        AppsListener.register();
        // The idiom game: the app's callback, and its levels unpacked from the assets once.
        IdiomHeroEntry.init(new IdiomHost(this));
        GamePlayManager.unzipIdiomData(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActiveTimeStore.markActive();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActiveTimeStore.markActive();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** True while at least one of the app's activities is started. */
    public static boolean isForeground() {
        return startedActivities > 0;
    }

    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getContext(), getContext().getString(R.string.wx_appid), true);
            wxApi.registerApp(getContext().getString(R.string.wx_appid));
        }
        return wxApi;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** Starts the keep-alive service in the foreground with the given action. */
    public static void startStayService(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setClassName(context.getPackageName(), STAY_SERVICE);
        ContextCompat.startForegroundService(context, intent);
    }

    public static void recordAwakeSource(Context context, String source) {
        awakeSource = source;
    }

    public static String getAwakeSource() {
        return awakeSource;
    }
}
