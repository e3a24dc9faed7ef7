/*
 * Shows a splash ad in a container, then moves on to a target activity. launch stores the target
 * class and an empty Intent in static fields, and onCreate reports entry events before asking
 * SplashAdManager to show the ad. The listener finishes this activity on failure, click or close.
 * On failure and close it also starts the stored target with the stored Intent; on click it does
 * not. Because the fields are static, a second launch before the first splash ends replaces the
 * target for both.
 */
package com.torsavio.security.clean.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdTrackerReporter;
import unnamed.Constants2;
import unnamed.SplashAdManager;
import unnamed.SplashHelper;

public class SplashAdActivity extends Activity {

    /**
     * Static and shared; it is read by the forwarding code and by the event names, which use its
     * simple name.
     */
    public static Class nextActivityClass;

    public static Class getNextActivityClass() {
        return nextActivityClass;
    }

    /**
     * A fresh Intent with no extras; its component is set only at forwarding time.
     */
    public static Intent nextIntent;

    public static Intent getNextIntent() {
        return nextIntent;
    }

    public static void launch(Context context, Class clzz) {
        nextActivityClass = clzz;
        nextIntent = new Intent();
        Intent intent = new Intent(context, SplashAdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @BindView(R.id.container)
    public ViewGroup splashAdContainer;

    /**
     * splashAdContainer must already be bound, which is why onCreate calls this last.
     */
    public final void loadSplashAd() {
        SplashAdManager.getInstance().showSplash(this, Constants2.UuidConstants.getUuid4(), splashAdContainer, "out_splash", new SplashAdManager.SplashAdListener() {
            @Override
            public void onShowFail() {
                AdTrackerReporter.getInstance().reportEvent("out_splash_ad_show_fail");
                finish();
                // Forwarding happens only when both statics are set; otherwise the activity just
                // finishes.
                if (getNextIntent() != null && getNextActivityClass() != null) {
                    getNextIntent().setClass(SplashAdActivity.this, getNextActivityClass());
                    startActivity(getNextIntent());

                }
            }

            @Override
            public void onClick() {
                finish();
            }

            @Override
            public void onClose() {
                finish();
                if (getNextIntent() != null && getNextActivityClass() != null) {
                    getNextIntent().setClass(SplashAdActivity.this, getNextActivityClass());
                    startActivity(getNextIntent());
                }
            }

            // Reports "out_splash_ad_show" with "from" set to the target's simple name, plus a
            // per-class event; for example, a target of MainActivity gives
            // "out_splash_ad_show_MainActivity". If the target class is null, the resulting
            // exception is caught and neither event is sent.
            @Override
            public void onShow() {
                try {
                    Map<String, String> m = new HashMap<>();
                    m.put("from", getNextActivityClass().getSimpleName());
                    AdTrackerReporter.getInstance().reportEventMap("out_splash_ad_show", m);
                    AdTrackerReporter.getInstance().reportEvent("out_splash_ad_show_" + getNextActivityClass().getSimpleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.data.stream.save.support.tool.R.layout.act_spalsh_ad_layout);
        SplashHelper.onSplashCreated();
        ButterKnife.bind(this);
        try {
            AdTrackerReporter.getInstance().reportEvent("out_splash_ad_enter");
            // A null target class makes this line throw; the catch prints it, and the ad still
            // loads.
            AdTrackerReporter.getInstance().reportEvent("out_splash_ad_enter_" + nextActivityClass.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadSplashAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
