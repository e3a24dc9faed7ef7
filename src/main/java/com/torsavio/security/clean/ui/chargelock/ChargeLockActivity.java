package com.torsavio.security.clean.ui.chargelock;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.news.OutSceneRedPacketDialogActivity;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityLauncher;
import unnamed.AdTrackerReporter;
import unnamed.AppUtils;
import unnamed.ChargingLockFragment;
import unnamed.Constants2;
import unnamed.Logger2;
import unnamed.MoveBackHelper;
import unnamed.SettingsStore;
import unnamed.StatusBarTint;
import unnamed.WrapperViewHelper;

public class ChargeLockActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String TAG = ChargeLockActivity.class.getSimpleName();
    public FrameLayout frameWrapper;
    public ViewPager viewPager;

    public FragmentPagerAdapter pagerAdapter;
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                Logger2.info("turbo", "finish activity from broadcast");
                ChargeLockActivity.this.finish();
            }
        }
    };

    public static void sendFinishScreenBroadcast(Context context) {
        Intent broadcast = new Intent(context.getPackageName() + ".action.FINISH_SCREEN_ACTIVITY");
        context.sendBroadcast(broadcast);
    }

    /**
     * Starts the lock screen after the given delay in milliseconds, asking any open screen activity to finish first.
     */

    public static void launchLockScreenDelayed(final Context context, int delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            Logger2.info("turbo", "");
            Intent intent = new Intent(context, ChargeLockActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendFinishScreenBroadcast(context);
            PendingIntent pi = PendingIntent.getActivity(context, 2578, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
            if (MoveBackHelper.isBackgroundStartRestricted(context)) {
                MoveBackHelper.startWithPendingIntent(context, pi, intent);
            }
        }, delay);

    }

    public final void enableShowOnLockScreen() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                mKeyguardManager.requestDismissKeyguard(ChargeLockActivity.this, null);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttachedToWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableShowOnLockScreen();
        MoveBackHelper.attach(this);
        registerFinishReceiver();

        setContentView(R.layout.act_charging_lock);
        // Transparent status bar over the pages; the pages draw under it.
        new StatusBarTint(this, new StatusBarTint.Builder().color(Color.TRANSPARENT)).applyTranslucent(true);
        frameWrapper = (FrameLayout)findViewById(R.id.linWrapper);
        try {
            WrapperViewHelper.attach(this, frameWrapper);
        } catch (Exception e1) {
        }
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new ChargePagerAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
        reportRetention();
        if (AppUtils.isEnabledFor("lock")) {
            ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid33(), null);
        } else {
            OutSceneRedPacketDialogActivity.preloadFLAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFinishReceiver();
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger2.debug(TAG, "onPageSelected position:" + position);
        if (position == 0) {
            Logger2.debug(TAG, "unlock screen");
            unlockAndFinish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {



    }

    public final void unlockAndFinish() {
        if (AppUtils.isEnabledFor("lock")) {
            boolean showLoadingState = ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid33(), new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    ChargeLockActivity.this.finish();
                }
            });
            if (!showLoadingState) {
                finish();
                return;
            }
        } else {
            OutSceneRedPacketDialogActivity.launch(this);
            AdTrackerReporter.getInstance().reportEvent("lock_red_package_show");
            finish();
        }
    }

    public void reportRetention() {
        try {
            long firstLaunch = SettingsStore.getInstance().getFirstLaunch();
            if (0 == firstLaunch) {
                return;
            }

            if (isYesterday(firstLaunch)) {
                AdTrackerReporter.getInstance().reportEvent("day1_retention");
            }
        } catch (Exception e) {
        }

    }

    public boolean isYesterday(long mTime) {
        boolean b = false;
        Date date = new Date(mTime);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        int oldY = Integer.valueOf(sf.format(date));
        // day of the year
        sf = new SimpleDateFormat("D");
        int oldD = Integer.valueOf(sf.format(date));
        Date date01 = new Date(System.currentTimeMillis());
        sf = new SimpleDateFormat("yyyy");
        int nowY = Integer.valueOf(sf.format(date01));
        sf = new SimpleDateFormat("D");
        int nowD = Integer.valueOf(sf.format(date01));
        if (nowY - oldY == 1) {
            if (nowD == 1) {
                int max;
                boolean by400 = oldY % 400 == 0 ? true : false;
                boolean by4 = oldY % 4 == 0 ? true : false;
                boolean by100 = oldY % 100 == 0 ? true : false;
                if (by400) {
                    max = 366;
                } else if (by4 && !by100) {
                    max = 366;
                } else {
                    max = 365;
                }
                if (oldD == max) {
                    b = true;
                }
            }
        } else if (nowY == oldY && nowD - oldD == 1) {
            b = true;
        }
        return b;
    }
    public final void registerFinishReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(getPackageName() + ".action.FINISH_LOCK_ACTIVITY");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(finishReceiver, filter);
            }
        } catch (Exception e) {
        }
    }

    public final void unregisterFinishReceiver() {
        try {
            unregisterReceiver(finishReceiver);
        } catch (Exception e) {
        }
    }

    public static class EmptyFragment extends Fragment {
        public EmptyFragment() {

        }

        public static Fragment newInstance() {
            Fragment fragment = new EmptyFragment();
            return fragment;
        }
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.frag_empty, container, false);
        }
    }

    public class ChargePagerAdapter extends FragmentPagerAdapter {
        public Fragment batteryFragment;
        public Fragment emptyFragment;

        public ChargePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    if (emptyFragment == null) {
                        emptyFragment = EmptyFragment.newInstance();
                    }
                    return emptyFragment;
                case 1:
                    if (batteryFragment == null) {
                        batteryFragment = ChargingLockFragment.newInstance();
                    }
                    return batteryFragment;
                default:
                    throw new IllegalStateException("Invalid position :" + position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }



}
