/*
 * Shows a one-screen guide that, in mode 1, plays a bundled Lottie animation, shows the cache
 * total from WechatCacheHelper and offers a button that opens WeChatCleanActivity. onCreate
 * inflates and binds the views first, then reads the mode from the launching intent. createIntent
 * sets mode 1, and any other mode leaves the title, subtitle and button text unset. The sure
 * button and the close button both end the activity, and tracking events are reported when the
 * guide shows and when it is clicked.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;

import unnamed.AdTrackerReporter;
import com.airbnb.lottie.LottieComposition;
import unnamed.MemoryUtils;
import unnamed.WechatCacheHelper;

public class IntFeatureGuideLottieActivity extends BaseActivity {
    public static final String TAG = IntFeatureGuideLottieActivity.class.getSimpleName();
    /**
     * Key of the int extra holding the mode; if the extra is absent the mode reads as 0.
     */
    private static final String KEY_GUIDE_MODE = "guide_mode";
    public int guideMode;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    public TextView tvSubTitle;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.ic_content)
    public LottieAnimationView laContent;
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, IntFeatureGuideLottieActivity.class);
        intent.putExtra(KEY_GUIDE_MODE, 1);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run before initData, because refreshContent writes into views that
        // ButterKnife binds in initView.
        initView();
        initData();
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra falls back to 0 when the extra is missing, so only an intent built by
            // createIntent reaches the mode 1 branch.
            guideMode = intent.getIntExtra(KEY_GUIDE_MODE, 0);
        }
        if (guideMode == 1) {
            AdTrackerReporter.getInstance().reportEvent("wechat_result_guide_show");
            refreshContent();
        }
    }

    public final void initView() {
        setContentView(R.layout.act_feature_lottie_guide);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.close_btn)
    public void onCloseClick(View view) {
        finish();
    }

    @OnClick(R.id.tvSure)
    public void onCleanClick(View view) {
        if (guideMode == 1) {
            AdTrackerReporter.getInstance().reportEvent("wechat_result_guide_click");
            startActivity(new Intent(this, WeChatCleanActivity.class));
        }
        // The slide transition is applied in every mode, even when no activity was started.
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        finish();
    }

    public void refreshContent() {
        tvTitle.setText(getString(R.string.str_wechat_clean));
        long size = WechatCacheHelper.getInstance(this).getTotalSize();
        // A total of zero or less (nothing to clean) asks the screen to close.
        if (size <= 0) {
            finish();
        }

        playLottieAnimation();
        // The first two entries of the formatted size fill the two placeholders of
        // str_wechat_tips.
        String[] arrays = MemoryUtils.formatSize(size);
        tvSubTitle.setText(getString(R.string.str_wechat_tips, arrays[0], arrays[1]));
        tvSure.setText(R.string.str_show_me);

    }

    // lottie json
    public final void playLottieAnimation() {
        // Loads the animation file from assets synchronously on the calling UI thread; the images
        // it references are resolved from the lottie/images_wechat asset folder set below.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "lottie/wechat_guide.json");
        laContent.setComposition(composition);
        laContent.setImageAssetsFolder("lottie/images_wechat");
        laContent.playAnimation();
    }
}
