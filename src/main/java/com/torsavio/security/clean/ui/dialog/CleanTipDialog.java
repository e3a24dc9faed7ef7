package com.torsavio.security.clean.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.tornerel.ads.core.api.model.Network;

import java.lang.ref.WeakReference;
import java.util.Random;

import unnamed.ActivityLauncher;
import unnamed.AdHelper;
import unnamed.AdLayoutFactory;
import unnamed.AdLoader;
import unnamed.AdTrackerReporter;
import unnamed.Constants2;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import unnamed.ThreadUtils;

public class CleanTipDialog extends Dialog {

    public View.OnClickListener cancelClickListener;
    public WeakReference<Activity> activityRef;

    @BindView(R.id.tv_clean_tip)
    public TextView cleanTipDesc;

    @BindView(R.id.btn_clean_text)
    public TextView cleanBtnText;

    @BindView(R.id.btn_cancel)
    public TextView cleanBtnCancel;

    @BindView(R.id.percent_text)
    public TextView percentTextView;

    @BindView(R.id.ad_container)
    public ViewGroup adContainer;

    public final void loadAd() {
        String uuid = Constants2.UuidConstants.getUuid28();
        AdHelper.showBannerWithCallback(getContext(), adContainer, uuid, AdLayoutFactory.create(getContext(), R.layout.ad_fl_layout_for_clean_tip_dialog, uuid), new AdHelper.AdCallback() {
            @Override
            public void loadFailed() {
                cleanBtnCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                Logger2.logEvent("turbo", "clean_tip_dialog_click_feedlist");
                AdTrackerReporter.getInstance().reportEvent("clean_tip_dialog_click_feedlist");
                setCancelButtonClickable(true);
            }

            @Override
            public void onAdImp(AdLoader.AdInfo info) {
                AdTrackerReporter.getInstance().reportEvent("clean_tip_dialog_show_feedlist");
                Logger2.print("turbo","adLoader network id : " + (info != null ? info.getNetworkId() : "-1") + " , tt network : " + Network.TOUTIAO.getNetworkId());
                if (info != null && info.getNetworkId() == Network.TOUTIAO.getNetworkId()) {
                    // For TouTiao ads the cancel button is disabled at the configured rate
                    int rate = RemoteConfig.getCleanTipCloseDisableRate();
                    Random rand = new Random(System.currentTimeMillis());
                    int res = rand.nextInt(100);
                    Logger2.print("turbo", "random rate : " + res + " , cfg close rate : " + rate );

                    if (res < rate) {
                        setCancelButtonClickable(false);
                    } else {
                        setCancelButtonClickable(true);
                    }

                }
                cleanBtnCancel.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void setCancelButtonClickable(boolean clickable) {
        cleanBtnCancel.setClickable(clickable);
    }

    public Animation createShakeAnimation(int cycleCount) {
        Animation translateAnimation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 10.0f);
        translateAnimation.setInterpolator(new CycleInterpolator(cycleCount));
        translateAnimation.setDuration(1000);
        translateAnimation.setStartOffset(2000);
        return translateAnimation;
    }

    public int cleanMode;

    public final void launchActivityForMode(final int cm) {
        if (cm == 0) {
            ThreadUtils.postDelayed(
                    new Runnable() {
                        @Override public void run() {
                            try {
                                Intent intent = new Intent(getContext(), BoostActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                                    ActivityLauncher.launch(activityRef.get(), intent);
                                } else {
                                    getContext().startActivity(intent);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }, 500L);
            return;
        } else if (cm == 1) {
            ThreadUtils.postDelayed(
                    new Runnable() {
                        @Override public void run() {
                            try {
                                Intent intent = new Intent(getContext(), JunkCleanActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                                    ActivityLauncher.launch(activityRef.get(), intent);
                                } else {
                                    getContext().startActivity(intent);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }, 500L);
            return;
        }
    }

    @OnClick({R.id.btn_clean, R.id.btn_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clean) {
            AdTrackerReporter.getInstance().reportEvent("clean_tip_dialog_click_clean");
            launchActivityForMode(cleanMode);
            dismiss();
        } else if (view.getId() == R.id.btn_cancel) {
            AdTrackerReporter.getInstance().reportEvent("clean_tip_dialog_click_cancel");
            dismiss();
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view);
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clean_tip_layout);
        ButterKnife.bind(this);
        AdTrackerReporter.getInstance().reportEvent("clean_tip_dialog_show");
        setCancelable(false);
        cleanBtnCancel.setVisibility(View.INVISIBLE);
        ThreadUtils.postDelayed(
                new Runnable() {
                    @Override public void run() {
                        try {
                            cleanBtnCancel.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                    }
                },
                5000);
        setCancelButtonClickable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            getWindow().setAttributes(layoutParams);
        } catch (Exception ignored) {
        }
        cleanBtnText.startAnimation(createShakeAnimation(5));
        // Random percentage between 85 and 95
        Random rand = new Random(System.currentTimeMillis());
        int percent = rand.nextInt(11) + 85;
        percentTextView.setText(String.valueOf(percent) + "%");
        loadAd();
    }

    @Override public void show() {
        super.show();
    }

    protected CleanTipDialog() {
        super(null);
    }

    /** cleanMode 0: the clean button opens boost; 1: it opens junk clean. */
    public CleanTipDialog(Activity activity, int cleanMode) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.cleanMode = cleanMode;
    }
}
