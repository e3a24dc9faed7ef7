package com.torsavio.security.clean.ui.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.act.PermissionUI;
import com.torsavio.security.clean.service.KeepAliveService;
import com.torsavio.security.clean.service.StayService;
import com.torsavio.security.clean.ui.base.BaseActivity;
import com.torsavio.security.clean.ui.main.MainActivity;
import com.qq.e.comm.util.StringUtil;
import com.qq.gdt.action.GDTAction;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdTrackerReporter;
import unnamed.AdTypeConfig;
import unnamed.ActivityLauncher;
import unnamed.AppInitializer;
import unnamed.AppUtils;
import com.airbnb.lottie.LottieComposition;
import unnamed.ConfigManager;
import unnamed.Constants2;
import unnamed.CustomerServiceConfig;
import unnamed.Logger2;
import unnamed.SettingsStore;
import unnamed.RemoteConfig;
import unnamed.SplashFragment;
import unnamed.StartupHelper;
import unnamed.VendorHelper;

public class SplashActivity extends BaseActivity {

    public FrameLayout splashLayout;
    public SplashAd splashAd;
    public LinearLayout adContainer;

    public Boolean splashAnimEnd = false;
    public Boolean needShowAd = false;
    public Boolean adLoaded = false;
    public Boolean adFailed = false;

    public boolean shakeBoost = false;

    public static final String TAG = SplashActivity.class.getSimpleName();

    public Handler handler = new Handler();

    // The first touch on the configured view is swallowed; later touches make it clickable again.
    public final void bindAdClickGuard(final Context ctx, final String adId, final ViewGroup parentView) {
        try {
            final String targetViewConfig = RemoteConfig.getTtViewConfig();
            if (StringUtil.isEmpty(targetViewConfig)) {
                return;
            }
            if (!RemoteConfig.isSplashSkipRateHit(adId, CustomerServiceConfig.getConfigValue())) {
                return;
            }
            int id = ctx.getResources().getIdentifier(targetViewConfig, "id", ctx.getPackageName());
            if (id > 0) {
                View targetView = parentView.findViewById(id);
                final View adView = targetView;
                adView.setClickable(false);
                adView.setOnTouchListener(new View.OnTouchListener() {
                    private boolean touched = false;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (touched) {
                            if (adView != null) {
                                adView.setClickable(true);
                            }
                        } else {
                            touched = true;
                        }
                        return false;
                    }
                });
            }
        } catch (Exception | Error e) {
        }
    }

    @Override
    public void onBackPressed() {
        if (RemoteConfig.isBackOnSplashAllowed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_splash);

        ContextCompat.startForegroundService(this, new Intent(this, KeepAliveService.class));

        if (ConfigManager.getInstance(this).isConfirmed()) {
            Intent intent = new Intent("action_awake_from_launcher");
            intent.setClassName(this.getPackageName(), StayService.class.getName());
            ContextCompat.startForegroundService(this, intent);
        } else {
            SecurityApp.startStayService(this, "action_awake_from_launcher");
        }

        splashLayout = (FrameLayout) findViewById(R.id.splash_layout);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        if (AppUtils.getChannel(this).equals("vivo")) {
            VendorHelper.getInstance().setVendor("vivo");
        } else if (AppUtils.getChannel(this).equals("huawei")) {
            VendorHelper.getInstance().setVendor("huawei");
        }
        if (ConfigManager.getInstance(this).isConfirmed()) {
            needShowAd = AdTypeConfig.INSTANCE.shouldShowAd(100);
            if (needShowAd) {
                Logger2.debug(TAG, "needShowSplashAd");
                loadSplashAd();
            }
        }

        if (ConfigManager.getInstance(this).isConfirmed()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.splash_layout, SplashFragment.newInstance()).commitAllowingStateLoss();
        } else {
            splashAnimEnd = true;
            ConfigManager.getInstance(this).showConfirmDialog(this, new ConfigManager.Callback() {
                @Override
                public void onConfirm() {
                    requestPhoneState();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }

        if (!RemoteConfig.getStartupSwitch().equals("0")) {
            try {
                StartupHelper.start(this);
            } catch (Exception e) {
            }
        }
    }


    public final void loadSplashAd() {
        Map<String, String> initEvent = new HashMap<>();
        if (!AppUtils.isNonOrganicUser()) {
            AdTrackerReporter.getInstance().reportEvent("ht_organic_splash");
            initEvent.put("attr", "organic_splash");
        } else {
            AdTrackerReporter.getInstance().reportEvent("ht_non_organic_splash");
            initEvent.put("attr", "non_organic_splash");
        }
        AdTrackerReporter.getInstance().reportEventMap("ht_splash", initEvent);


        splashAd = new SplashAd(this);
        shakeBoost = getIntent() != null && getIntent().hasExtra("entry_point") && getIntent().getStringExtra("entry_point").equalsIgnoreCase("shake_boost");
        splashAd.setAdUnitId(Constants2.UuidConstants.getUuid6());
        splashAd.setContainer(adContainer);
        splashAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                cancelTimeout();

                adLoaded = true;
                if (splashAnimEnd) {
                    hideSplashLayout();
                }
            }

            @Override
            public void onAdShown() {
                AdTrackerReporter.getInstance().reportEvent("splash_ad_show");
                bindAdClickGuard(SplashActivity.this, Constants2.UuidConstants.getUuid6(), adContainer);
            }

            @Override
            public void onAdClosed() {
                startMainActivity();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                cancelTimeout();
                Logger2.error(TAG, "onAdFailedToLoad");
                adFailed = true;
                if (splashAnimEnd) {
                    startMainActivity();
                }
                AdTrackerReporter.getInstance().reportEvent("splash_failed_to_load");
            }

            @Override
            public void onAdClicked() {
                AdTrackerReporter.getInstance().reportEvent("splash_ad_click");
            }
        });
        splashAd.loadAd();
        startTimeout();
        preloadRedPacketVideo();

        Logger2.info("turbo", "load splash");
    }

    public final void playSplashAnimation() {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(SplashActivity.this);
        lottieAnimationView.setScaleType(ImageView.ScaleType.FIT_XY);
        splashLayout.addView(lottieAnimationView, -1, -1);
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadSplashAd();
            }
        });
        lottieAnimationView.setComposition(LottieComposition.Factory.fromFileSync(SplashActivity.this, "lottie/splash.json"));
        lottieAnimationView.setImageAssetsFolder("lottie/splash");
        lottieAnimationView.playAnimation();
    }

    public final boolean allPermissionsGranted(int[] grantResults) {
        // At initial we are assuming all granted, but if any permission is not granted, we return false
        for (int val : grantResults) {
            if (val == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1024
                && allPermissionsGranted(grantResults)) {
            GDTAction.logAction("START_APP");
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    public void onSplashAnimEnd() {
        Logger2.debug(TAG, "onSplashAnimEnd");
        splashAnimEnd = true;
        if (needShowAd) {
            if (adLoaded) {
                hideSplashLayout();
            } else if (adFailed) {
                startMainDelayed();
            }
        } else {
            startMainDelayed();
        }
    }

    public final void preloadRedPacketVideo() {
        boolean showSplashOnly = false;
        try {
            showSplashOnly = getIntent().getBooleanExtra("extra_show_splash_only", false);
        } catch (Exception e) {
        }
        if (!showSplashOnly && !SettingsStore.getInstance().getBoolean("charge_new_user_gift", false)) {
            Logger2.info("turbo", "preload new red packet video");
            ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid35(), null);
        }
    }

    public final void cancelTimeout() {
        Logger2.debug(TAG, "remote state");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void requestStorageAndLocation() {
        PermissionUI.setCallback(new PermissionUI.PermissionCallback() {
            @Override
            public void onResult(List<String> permissionsList, List<String> unGrantPermissions, boolean allGranted) {
                playSplashAnimation();
            }
        });
        PermissionUI.launchPermissionRequest(this, Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION));
    }

    public final void requestPhoneState() {
        PermissionUI.setCallback(new PermissionUI.PermissionCallback() {
            @Override
            public void onResult(List<String> permissionsList, List<String> unGrantPermissions, boolean allGranted) {
                AppInitializer.init(getApplicationContext());
                requestStorageAndLocation();
            }
        });
        PermissionUI.launchPermissionRequest(this, Arrays.asList(Manifest.permission.READ_PHONE_STATE));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConfigManager.getInstance(this).isConfirmed() && AppUtils.getChannel(this).contains("TencentAd") && checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Logger2.log(TAG, "GDTAction.logAction");
            GDTAction.logAction("START_APP");
        }
    }

    public final void startTimeout() {
        long timeout = RemoteConfig.getSplashOutTime();
        Logger2.debug(TAG, "set time out state:" + timeout);
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelTimeout();
                    if (!isFinishing()) {
                        Logger2.debug(TAG, "time out start app");
                        startMainActivity();
                    }
                    AdTrackerReporter.getInstance().reportEvent("time_out_start_app");
                }
            }, timeout);
        }
    }

    public final void hideSplashLayout() {
        splashLayout.setVisibility(View.GONE);
        if (shakeBoost) {
            AdTrackerReporter.getInstance().reportEvent("shake_boost_splash");
        }
    }

    public final void startMainActivity() {
        Intent intent;
        String intentGoto = null;
        boolean showSplashOnly = false;
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                intentGoto = uri.getQueryParameter("intent_goto");
            }
            showSplashOnly = getIntent().getBooleanExtra("extra_show_splash_only", false);
        }
        Logger2.log(TAG, "intentGoto : " + intentGoto);
        if (!TextUtils.isEmpty(intentGoto)) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("intent_goto", intentGoto);
        } else if (getIntent() != null && getIntent().hasExtra("intent_goto")) {
            intent = getIntent();
            intent.setClass(this, MainActivity.class);
        } else {
            intent = new Intent(SecurityApp.getContext(), MainActivity.class);
            Intent argsIntent = getIntent();
            if (argsIntent != null) {
                Bundle bundle = argsIntent.getExtras();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
            }
        }

        Logger2.info("turbo", "show splash only : " + showSplashOnly);
        if (!showSplashOnly) {
            startActivity(intent);
        }
        finish();
    }

    public final void startMainDelayed() {
        new Handler().postDelayed(this::startMainActivity, 500);
    }
}
