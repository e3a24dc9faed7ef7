package com.torsavio.optads.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.SecurityApp;

import unnamed.AdTrackerReporter;
import unnamed.AdViewHelper;
import unnamed.AppLifecycleHelper;
import unnamed.Constants2;

/**
 * The red packet shown outside the app's own screens (after an auto boost or an unlock), with a
 * feed ad of its placement under it. The close button ends it.
 */
public class OutSceneRedPacketDialogActivity extends _BaseActivity {

    /** The feed ad's placement. */
    public static String getPlacementId() {
        return Constants2.UuidConstants.getUuid34();
    }

    /**
     * Loads the feed ad ahead of launch. The ad networks load only for an activity, so the screen
     * in front is used; without one the load fails and the screen loads for itself.
     */
    public static void preloadFLAd() {
        Context context = AppLifecycleHelper.getTopActivity();
        if (context == null) {
            context = SecurityApp.getContext();
        }
        AdViewHelper.loadFeedAdWithoutView(context, null, getPlacementId(), 0, null);
    }

    public static void launch(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, OutSceneRedPacketDialogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_out_scene_red_packet);
        findViewById(R.id.out_scene_close).setOnClickListener(v -> finish());
        ViewGroup adContainer = findViewById(R.id.out_scene_ad_container);
        AdTrackerReporter.getInstance().reportEvent("out_scene_red_packet_show");
        AdViewHelper.loadFeedAdWithoutView(this, adContainer, getPlacementId(), 0, null);
    }

    @Override
    public boolean isSetImmersiveStatusBar() {
        return false;
    }
}
