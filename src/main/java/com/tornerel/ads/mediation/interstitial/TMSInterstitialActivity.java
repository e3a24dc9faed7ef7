/*
 * A full-screen activity that renders a native ad as an interstitial. Callers store the ad data in
 * TMSInterstitialHolder and pass only its id through the intent. onCreate looks that data up,
 * fills the native layout, registers it for interaction and reports the ad as shown. The ad closes
 * only through the close button, which reports onAdClosed, and the holder entry is removed once
 * the activity finishes.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tornerel.ads.mediation.helper.task.AdMetaInfoHelper;

import com.data.stream.save.support.tool.R;

public class TMSInterstitialActivity extends Activity {

    public static final String KEY_DATA = "key_data";

    public TMSInterstitialData mInterstitialData;

    public FrameLayout mAdLayout;

    public ImageView mCloseImageView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, TMSInterstitialActivity.class);
        intent.putExtra(KEY_DATA, data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dataId = getIntent().getStringExtra(KEY_DATA);
        mInterstitialData = TMSInterstitialHolder.getInstance().getData(dataId);
        // An unknown or missing id finishes the activity at once, before any layout is set or any
        // listener is called.
        if (mInterstitialData == null) {
            finish();
            return;
        }
        setContentView(R.layout.tms_interstitial_activity);
        initView();
        addAdView();
    }

    /**
     * Back is ignored, so the close button is the only way out, and it is the path that reports
     * onAdClosed.
     */
    @Override
    public void onBackPressed() {
        // forbidden
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the data only when finishing keeps it available if the activity is recreated,
        // for example on rotation.
        if (isFinishing()) {
            TMSInterstitialHolder.getInstance().removeData(getIntent().getStringExtra(KEY_DATA));
        }
    }

    private void initView() {
        mAdLayout = findViewById(R.id.layout_ad);
        mCloseImageView = findViewById(R.id.imageview_close);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterstitialData.mAdListener.onAdClosed();
                finish();
            }
        });
    }

    private void addAdView() {
        NativeAdContainer adView = AdMetaInfoHelper.fillNativeAdLayout(mInterstitialData.TAG,
                getApplicationContext(),
                mInterstitialData.mAdMetaInfo,
                mInterstitialData.mNativeAdLayout);
        mInterstitialData.mADScreen.registerViewForInteraction(mInterstitialData.mNativeAdLayout.getRootLayout());
        mAdLayout.addView(adView);
        // onAdShown fires as soon as the view is attached during onCreate, not on a later
        // visibility event.
        mInterstitialData.mAdListener.onAdShown();
    }
}
