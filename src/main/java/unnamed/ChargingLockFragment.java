/*
 * Drives a charging lock screen: while resumed, a one-second Timer hands timeUpdater to
 * InitTasks.post, which writes the clock and date and calls refreshStatus. refreshStatus re-reads
 * battery level, memory usage and temperature, then recolours each wave and builds a new
 * WaveAnimator for it. While started, an Rx interval loads the native ad into adContainer and
 * counts loads in showCount, which onStop reports. The view fields are bound in onCreateView, so
 * refreshStatus and the wave helpers need that to have run first.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.gelitenight.waveview.library.WaveView;
import com.torsavio.security.clean.ui.splash.SplashActivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lock screen shown while charging. It displays battery, memory and temperature waves, a clock,
 * and a native ad reloaded on a remote-configured interval. It is registered with EventBus in onCreate
 * and unregistered in onDestroy.
 */
public class ChargingLockFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = ChargingLockFragment.class.getSimpleName();

    /**
     * Each update method replaces its animator on every refresh; onResume may start, and onPause
     * cancels, whichever instance is current at that moment.
     */
    public WaveAnimator energyAnimator;
    public WaveAnimator memoryAnimator;
    public WaveAnimator temperatureAnimator;
    public LinearLayout adContainer;
    public WaveView memoryWave;
    public WaveView energyWave;
    public WaveView temperatureWave;
    public TextView batteryText;
    public TextView memoryText;
    public TextView temperatureText;
    public TextView dateText;
    public TextView timeText;
    public RelativeLayout screenLockLayout;
    public LottieAnimationView chargingAnimation;
    public View closeAdButton;
    public View topBar;
    public ImageView point1;
    public ImageView point2;
    public ImageView point3;

    public Shimmer shimmerController;
    public ShimmerTextView shimmerText;

    /**
     * A new Timer is created in each onResume because onPause cancels it, and a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    public Timer updateTimer;
    /**
     * Holds the ad-reload interval subscription from onStart until onStop disposes it.
     */
    public Disposable loadDisposable;

    public TextView tipsText;

    /**
     * Number of ad loads started since the last onStart; onStart resets it and onStop reports it.
     */
    public int showCount = 0;

    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that constructs
     * the fragment.
     */
    public Handler handler = new Handler();

    /**
     * onResume sends this id with a 2000 ms delay and skips starting the animators while one is
     * still pending, so a resume less than two seconds after the previous one does not restart
     * them.
     */
    private static final int CHAGE_LOCK_MSG_START_SCROLLVIEW = 5496;

    public static ChargingLockFragment newInstance() {
        ChargingLockFragment f = new ChargingLockFragment();
        return f;
    }

    /**
     * Patterns use the default locale: H:mm gives 24-hour time with no leading zero on the hour,
     * e.g. 9:05 or 21:05, and the date reads like 03月07日 followed by the weekday abbreviation.
     */
    public Runnable timeUpdater = () -> {
        Date date = new Date();
        String strDateTime = new SimpleDateFormat("H:mm").format(date);
        String strWeek = new SimpleDateFormat("EEE").format(date);
        String strDate = new SimpleDateFormat("MM月dd日").format(date);

        timeText.setText(strDateTime);
        dateText.setText(strDate + " " + strWeek);

        // Battery, memory and temperature are refreshed on the same one-second tick as the clock,
        // so new animators are built every second.
        refreshStatus();
    };

    /**
     * The click and show callbacks each report the hour of day, 0 to 23, once as the event's
     * entry. The close button appears only when remote config enables it and the button has been
     * bound.
     */
    public final void loadNativeAd() {
        // Called on each tick of the interval set up in onStart, unless AdGateChecker blocks that
        // tick.
        String nativeId = AdPlacementHelper.getLockScreenNativeId();
        AdViewHelper.loadFeedAdWithoutView(getActivity(), adContainer, nativeId, 0, new AdViewHelper.AdCallback() {
            @Override
            public void onClicked() {
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                AdTrackerReporter.getInstance().reportEventWithEntry("lock_screen_native_click_hour", String.valueOf(hour));
            }

            @Override
            public void onShown() {
                if (RemoteConfig.isShowCloseOnAds(getActivity()) && closeAdButton != null) {
                    closeAdButton.setVisibility(View.VISIBLE);
                }
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                Log.d(TAG, "hour of day is " + hour);
                AdTrackerReporter.getInstance().reportEventWithEntry("lock_screen_native_show_hour", String.valueOf(hour));
            }
        });
    }

    public final void refreshStatus() {
        // Returns early when the fragment is not attached. The view fields are still read below,
        // so callers need onCreateView to have bound them.
        if (getContext() == null) {
            return;
        }
        // The same percentage feeds both the text and the energy wave.
        int percentage = BatteryInfoProvider.getInstance().getBatteryLevel();
        showBatteryLevel(percentage);
        updateEnergyWave(percentage);
        updateMemoryWave();
        updateTemperatureWave();
    }

    public final void showBatteryLevel(int percentage) {
        String text = percentage + "%";
        batteryText.setText(text);
    }

    /**
     * Passes the destination under intent_goto with a fixed entry_point. SINGLE_TOP makes an
     * instance already on top of the task receive the intent instead of a new one being created.
     * The transition is applied only when an activity is attached.
     */
    public final void openSplash(String entry) {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), SplashActivity.class);
            intent.putExtra("intent_goto",  entry);
            intent.putExtra("entry_point", "notif_alert");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
            }
        }
    }

    /**
     * nextInt(3) returns 0, 1 or 2 with equal chance, so each tip is equally likely and the
     * default branch is never reached.
     */
    public final void showRandomTip() {
        Random r = new Random();
        int type = r.nextInt(3);
        switch (type) {
            case 0:
                tipsText.setText(R.string.str_charge_tips1);
                break;
            case 1:
                tipsText.setText(R.string.str_charge_tips2);
                break;
            case 2:
                tipsText.setText(R.string.str_charge_tips3);
                break;
            default:
                break;
        }
    }

    /**
     * Above 80 gets type 0, 41 to 80 type 1, and 40 or below type 2; e.g. 65 gives type 1. The
     * level is scaled to a fraction for the animator, so 65 becomes 0.65.
     */
    public final void updateEnergyWave(int percentage) {
        if (percentage > 80) {
            setWaveColor(energyWave, 0);
        } else if (percentage > 40) {
            setWaveColor(energyWave, 1);
        } else {
            setWaveColor(energyWave, 2);
        }
        energyAnimator = new WaveAnimator(energyWave, percentage / 100f);
    }

    /**
     * Memory reverses the energy mapping, so high usage gets type 2. When MemoryMonitor returns
     * null, the usage stays 0, which shows as 0% with type 0.
     */
    public final void updateMemoryWave() {
        ActivityManager.MemoryInfo mi = MemoryMonitor.instance.getMemoryInfo();
        int memPercentage = 0;
        if (mi != null) {
            memPercentage = MemoryUtils.getUsagePercent(mi);
        }

        String text = memPercentage + "%";
        memoryText.setText(text);

        if (memPercentage > 80) {
            setWaveColor(memoryWave, 2);
        } else if (memPercentage > 40) {
            setWaveColor(memoryWave, 1);
        } else {
            setWaveColor(memoryWave, 0);
        }

        memoryAnimator = new WaveAnimator(memoryWave, memPercentage / 100f);
    }

    /**
     * The cast truncates the temperature, so 36.8 becomes 36. Above 45 gets type 2, 33 to 45 type
     * 1, and below 33 type 0. The fill is lastTem/70, so 35 °C gives 0.5 and 70 °C a full wave.
     */
    public final void updateTemperatureWave() {
        int lastTem = (int) SdkInitializer.getInstance().getTemperature();
        String text = lastTem + "°C";
        temperatureText.setText(text);

        if (lastTem > 45) {
            setWaveColor(temperatureWave, 2);
        } else if (lastTem >= 33) {
            setWaveColor(temperatureWave, 1);
        } else {
            setWaveColor(temperatureWave, 0);
        }

        temperatureAnimator = new WaveAnimator(temperatureWave, lastTem / 70f);
    }

    /**
     * The same border colour goes to all three waves, with a border width of 0. The 8-digit form is
     * AARRGGBB, so alpha is 0x44.
     */
    public final void initWaveColors() {
        int bgColor = Color.parseColor("#443b454e");
        energyWave.setBorder(0, bgColor);
        memoryWave.setBorder(0, bgColor);
        temperatureWave.setBorder(0, bgColor);
    }

    @Override
    public void onClick(View v) {
        // Only the ad close button is handled. Clearing the container and hiding the button leaves
        // the reload interval running.
        switch (v.getId()) {
            case R.id.ad_close:
                try {
                    adContainer.removeAllViews();
                    v.setVisibility(View.GONE);
                } catch (Exception e) {
                    // NOOP
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.frag_charging_lock, container, false);

        screenLockLayout = (RelativeLayout) view.findViewById(R.id.screen_lock);
        timeText = (TextView) view.findViewById(cn.udesk.R.id.time);
        tipsText = (TextView) view.findViewById(R.id.tvTips);

        dateText = (TextView) view.findViewById(R.id.date);
        topBar = view.findViewById(R.id.top_bar);
        temperatureText = (TextView) view.findViewById(R.id.tvTem);
        adContainer = (LinearLayout) view.findViewById(R.id.native_ad_container);
        batteryText = (TextView) view.findViewById(R.id.battery_level);
        memoryText = (TextView) view.findViewById(R.id.tvMemory);
        memoryWave = (WaveView) view.findViewById(R.id.waveMemory);
        energyWave = (WaveView) view.findViewById(R.id.waveEnergy);
        temperatureWave = (WaveView) view.findViewById(R.id.waveTem);
        shimmerText = (ShimmerTextView) view.findViewById(R.id.shimmer_text);
        chargingAnimation = (LottieAnimationView) view.findViewById(R.id.lottieCharging);
        point1 = (ImageView) view.findViewById(R.id.ivPoint1);
        point2 = (ImageView) view.findViewById(R.id.ivPoint2);
        point3 = (ImageView) view.findViewById(R.id.ivPoint3);


        RelativeLayout.LayoutParams rlpAds;
        // With the bottom option, the layout params from the XML are kept and bottom alignment is
        // added. Otherwise they are replaced by wrap-content params centred in the parent, which
        // drops any other rules or margins the layout set.
        if (RemoteConfig.isChargeLockBottomEnabled()) {
            rlpAds = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
            rlpAds.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            rlpAds = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlpAds.addRule(RelativeLayout.CENTER_IN_PARENT);

        }
        adContainer.setLayoutParams(rlpAds);

        closeAdButton = view.findViewById(R.id.ad_close);
        closeAdButton.setOnClickListener(this);

        // Plays one 1600 ms shimmer pass with no delay, and a repeat count of 0 means it does not
        // repeat. onDestroy cancels it.
        shimmerController = new Shimmer();
        shimmerController.setDuration(1600);
        shimmerController.setStartDelay(0);
        shimmerController.setRepeatCount(0);
        shimmerController.start(shimmerText);

        View btnMenu = view.findViewById(R.id.btn_more);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), v);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the turn-off item acts, and the listener returns false for every
                        // item.
                        if (item.getItemId() == R.id.action_turn_off) {
                            showDisableDialog();
                        }
                        return false;
                    }
                });
                popupMenu.inflate(R.menu.smart_lock_menu);
                popupMenu.show();
            }
        });

        // These run only after every view above is bound. Calling refreshStatus here builds the
        // first animators, which onResume then starts.
        initWaveColors();
        showRandomTip();
        refreshStatus();

        // The three tiles become clickable only when remote config allows it. Each tile reports
        // its own event and opens the splash screen with a different destination.
        if (RemoteConfig.isScreenLockClickAllowed()) {
            view.findViewById(R.id.linEnergy).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    AdTrackerReporter.getInstance().reportEvent("screen_lock_energy_click");
                    openSplash("BatterySaver");
                }
            });

            view.findViewById(R.id.linTem).setOnClickListener(v -> {
                AdTrackerReporter.getInstance().reportEvent("screen_lock_tem_click");
                openSplash("Cooler");
            });

            view.findViewById(R.id.linMemory).setOnClickListener(v -> {
                AdTrackerReporter.getInstance().reportEvent("screen_lock_memory_click");
                // The memory tile also hides point1 and stores the clicked flag before opening the
                // splash screen.
                point1.setVisibility(View.GONE);
                SettingsStore.getInstance().setScreenLickMemClick(true);
                openSplash("Boost");
            });
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The shimmer started in onCreateView is cancelled here, in onDestroy.
        shimmerController.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTrickleTimeEvent e) {
        Log.d(TAG, "onEvent UpdateTrickleTimeEvent");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the one-second tick and removes any queued timeUpdater run, then cancels whichever
        // animators exist.
        updateTimer.cancel();
        InitTasks.removeCallbacks(timeUpdater);
        if (energyAnimator != null) {
            energyAnimator.cancel();
        }
        if (memoryAnimator !=null){
            memoryAnimator.cancel();
        }
        if (temperatureAnimator !=null){
            temperatureAnimator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses a 0 ms delay and a 1000 ms period, so the clock fills in at once and then every
        // second. The TimerTask runs on the Timer's own thread, so it hands timeUpdater to
        // InitTasks.post instead of running it there.
        updateTimer = new Timer();
        updateTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                InitTasks.post(timeUpdater);
            }
        }, 0, 1000);

        // A null handler skips the marker message but still starts the animators.
        if (handler == null || !handler.hasMessages(CHAGE_LOCK_MSG_START_SCROLLVIEW)) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(CHAGE_LOCK_MSG_START_SCROLLVIEW,2000);
            }
            if (energyAnimator != null){
                energyAnimator.start();
            }
            if(memoryAnimator != null){
                memoryAnimator.start();
            }

            if (temperatureAnimator != null){
                temperatureAnimator.start();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        showCount = 0;

        // The first emission comes at 0 seconds, so an ad loads as soon as the fragment starts.
        // After that one loads every remote-configured number of seconds, e.g. at 0, 30 and 60 s
        // for 30. Ticks are moved to the main thread before they touch views.
        loadDisposable = Observable.interval(0, RemoteConfig.getLockScreenAdRefreshInterval(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            // A blocked tick neither loads an ad nor counts toward showCount.
                            if (AdGateChecker.isBlocked(getActivity())) {
                                return;
                            }
                            Log.d(TAG, "in configed time, start to load ad.");
                            loadNativeAd();
                            showCount ++;
                        },
                        e->Log.e(TAG,e.getLocalizedMessage()));
    }

    @Override
    public void onStop() {
        // Disposing before the report means no later tick can raise showCount after it has been
        // read.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // Reports the number of loads started during this start-to-stop span, e.g. 3 after loads
        // at 0, 30 and 60 s.
        AdTrackerReporter.getInstance().reportEventWithEntry("lock_screen_native_eachshow", String.valueOf(showCount));

        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(TAG, "show Lock Screen");
        }
    }

    /**
     * Types 0, 1 and 2 each set a pair of colours; any other value leaves the wave's colours
     * unchanged.
     */
    public final void setWaveColor(WaveView waveView, int type) {
        switch (type) {
            case 0: {
                waveView.setWaveColor(Color.parseColor("#00a569"), Color.parseColor("#11CC72"));
                break;
            }
            case 1: {
                waveView.setWaveColor(Color.parseColor("#bc8814"), Color.parseColor("#FFAD17"));
                break;
            }
            case 2: {
                waveView.setWaveColor(Color.parseColor("#b6473a"), Color.parseColor("#DB4238"));
                break;
            }
        }
    }

    public final void showDisableDialog() {
        // Shows nothing when the host activity is missing or finishing. Otherwise the dialog goes
        // through the child fragment manager, which ties it to this fragment.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        DisableLockDialog dialog = DisableLockDialog.newInstance();
        dialog.show(fm, "disable_dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideSmartLockEvent event) {
        Log.d(TAG, "onEvent HideSmartLock");
        Activity a = getActivity();
        if (a != null && !a.isFinishing()) {
            a.finish();
        }
    }
}
