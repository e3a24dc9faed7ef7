/*
 * Full-screen activity that shows the sign-in reward passed in the amount extra, both as a coin
 * count and as a yuan value, with a banner ad below. The go button pulses and the close button
 * appears only after a delay. Either button finishes the activity, and go also opens BoostActivity
 * a moment later. System bars are hidden on create, and the navigation bar is hidden again some
 * time after each focus change.
 */
package com.torsavio.security.clean.acts.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.ui.boost.BoostActivity;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.AdTrackerReporter;
import unnamed.Constants2;
import unnamed.ThreadUtils;

public class SignResultActivity extends _BaseActivity {


    @BindView(R.id.tv_red_package_go)
    public TextView tvRedPackageGo;
    @BindView(R.id.img_red_package_close)
    public ImageView imgRedPackageClose;
    @BindView(R.id.reward_text)
    public TextView rewardText;
    @BindView(R.id.rmb_view)
    public TextView rmbView;
    @BindView(R.id.ad_container)
    public RelativeLayout adContainer;
    /**
     * Stays 0 when the intent lacks the extra.
     */
    public int amount = 0;
    public ScaleAnimation scaleAnimation;


    @OnClick({R.id.img_red_package_close, R.id.tv_red_package_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_red_package_go:
                // The activity finishes first, then BoostActivity is started 500 ms later through
                // the application context. That context is not an Activity, so it needs
                // FLAG_ACTIVITY_NEW_TASK. Any exception from the launch is swallowed.
                AdTrackerReporter.getInstance().reportEventWithEntry("new_sign_result_detail", "click");
                finish();
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent i = new Intent(getApplicationContext(), BoostActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
                break;
            case R.id.img_red_package_close:
                AdTrackerReporter.getInstance().reportEventWithEntry("new_sign_result_detail", "close");
                finish();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            amount = getIntent().getIntExtra("amount", 0);
        }

        setContentView(R.layout.activity_sign_result_layout);

        ButterKnife.bind(this);
        AdTrackerReporter.getInstance().reportEventWithEntry("new_sign_result_detail", "show");


        startScaleAnimation(tvRedPackageGo);
        rewardText.setText(String.valueOf(amount));
        // The amount is shown as yuan at 10000 coins per yuan, with two decimals, for example
        // 25000 becomes "2.50元". String.format uses the default locale, so the decimal separator
        // may differ.
        rmbView.setText(String.format("%.2f元",((float)amount/10000)));
        ActivityLauncher.showBanner(this, adContainer, Constants2.UuidConstants.getUuid28(), AdLayoutFactory.create(this, R.layout.ad_fl_layout_for_big_card_alert,Constants2.UuidConstants.getUuid28()));

        // The close button starts invisible, not gone, so it keeps its place in the layout until
        // the 3-second delay reveals it.
        imgRedPackageClose.setVisibility(View.INVISIBLE);
        // 延迟显示关闭按钮
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgRedPackageClose.setVisibility(View.VISIBLE);
            }
        }, 3000);
        hideSystemUi();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            Window window = getWindow();
            window.setNavigationBarColor(Color.TRANSPARENT);
            // On every focus change, the current flags are read again 5 s later and the
            // hide-navigation flag is added to them, which hides the bar again if it has
            // reappeared. Any exception or error is swallowed.
            imgRedPackageClose.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
                        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    } catch (Exception | Error e) {
                    }
                }
            }, 5000);
        } catch (Exception | Error er) {
        }
    }

    public final void startScaleAnimation(View view) {
        // Scales the view from 1.0 to 1.1 around its centre over 300 ms, then reverses, repeating
        // forever, which gives a pulse.
        scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(300);
        view.startAnimation(scaleAnimation);
    }

    public final void hideSystemUi() {
        try {
            // Lays content out under both system bars and hides the navigation bar. With the
            // sticky immersive flag, a swipe shows the bars only briefly.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(flags);

            // Any exception or error from these window and action bar calls is swallowed, so the
            // screen still opens with whatever flags were applied.
            getSupportActionBar().hide();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        } catch (Exception | Error er) {

        }
    }
}
