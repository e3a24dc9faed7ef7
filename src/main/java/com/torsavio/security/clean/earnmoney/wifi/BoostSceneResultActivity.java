/*
 * Shows the result page after a Wi-Fi boost: onCreate inflates and binds the layout, reports a
 * show event, fills in a random percentage, puts a banner into the ad container and preloads an
 * interstitial under the getUuid30 id. Leaving the page, by back press or by the close icon, goes
 * through showInterstitial. The interstitialShown flag makes the first leave attempt show the
 * interstitial instead of leaving when one is ready, and lets every later attempt through.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;

import java.util.Random;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.Constants2;
import unnamed.AdTrackerReporter;

/**
 * Wifi加速完成后的结果页
 *
 */
public class BoostSceneResultActivity extends _BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, BoostSceneResultActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ad_container)
    public RelativeLayout adContainer;
    @BindView(R.id.speed_num_tv)
    public TextView speedNumTv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    /**
     * Set once the interstitial has been shown; after that, back and close skip the ad check and
     * leave directly.
     */
    public boolean interstitialShown = false;

    @Override
    public void finish() {
        super.finish();
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        // nextInt(40) gives 0 to 39, so the value is 10 to 49; for 25 both views show 25%, the tip
        // text with its label in front.
        int maxProgress = new Random().nextInt(40) + 10;
        speedNumTv.setText(maxProgress + "%");
        tipTv.setText("网络已优化" + maxProgress + "%");
    }

    public final void loadAd(){
        // The same getUuid24 id is passed both for the banner placement and for the layout built
        // from the big-card ad layout.
        ActivityLauncher.showBanner(this, adContainer, Constants2.UuidConstants.getUuid24(), AdLayoutFactory.create(this, R.layout.ad_fl_layout_for_big_card_alert, Constants2.UuidConstants.getUuid24()));
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is ready, showInterstitial returns false, so this press is consumed
        // and the page stays; the next press finds interstitialShown true and goes back. With no
        // ad ready it returns true and the press goes back at once.
        if (interstitialShown || showInterstitial()){
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it; initView and loadAd then rely on those fields.
        setContentView(R.layout.wfsdk_scene_result_activity_boost);
        ButterKnife.bind(this);
        AdTrackerReporter.getInstance().reportEvent("wifi_boost_scene_result_show");
        initView();
        loadAd();
        // Preloads the interstitial under the same id that showInterstitial checks, so it can be
        // ready by the time the user leaves.
        ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid30(), null);
    }

    /**
     * 插屏广告可用时展示并返回false，否则返回true
     */
    public final boolean showInterstitial(){
        if (ActivityLauncher.isAdReady(this, Constants2.UuidConstants.getUuid30())){
            AdTrackerReporter.getInstance().reportEvent("wifi_interstitial_scene_show_in");
            ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid30(), new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdShown() {
                    super.onAdShown();
                }
            });
            // Marked right after the show call, before any close callback runs, so the next leave
            // attempt passes.
            interstitialShown = true;
            return false;
        }
        AdTrackerReporter.getInstance().reportEvent("wifi_boost_fullscreen_scene_fail_show");
        return true;
    }

    @OnClick({R.id.close_iv})
    public void viewClick(View view) {
        // Same gate as onBackPressed: the first tap may only show the ad, and a later tap finishes
        // the page.
        if (view.getId() == R.id.close_iv) {
            if (interstitialShown || showInterstitial()) {
                finish();
            }
        }
    }
}
