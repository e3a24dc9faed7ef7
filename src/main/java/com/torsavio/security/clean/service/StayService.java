/*
 * Keeps a long-lived foreground service that shows an ongoing toggle notification, registers a set
 * of runtime broadcast receivers, and runs periodic RxJava timers that read CPU temperature,
 * memory usage, a cache size from WechatCacheHelper, and scan results for newly installed
 * packages. onCreate registers with EventBus, posts a placeholder foreground notification, takes a
 * partial wake lock, builds the real notification and then calls registerReceivers, which creates
 * the real-time protection state (lastScanTime, pkgList) and starts the monitors; onDestroy undoes
 * this work. onStartCommand dispatches intent actions that reset or feed that protection state,
 * record a wake source, or rebuild the notification. It then restarts a main-thread handler loop
 * that rechecks the app-lock worker every 3 seconds. All timer subscriptions go into one
 * CompositeDisposable that is disposed when the service is destroyed.
 */
package com.torsavio.security.clean.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.receiver.PackageReceiver;
import com.torsavio.security.clean.receiver.TriggerReceiver;
import com.torsavio.security.clean.ui.applock.worker.LockLockMasterWorker;
import com.torsavio.security.clean.ui.chargelock.BatteryInfoReceiver;
import com.torsavio.security.clean.ui.chargelock.ScreenStateReceiver;
import com.torsavio.security.clean.ui.chargelock.UsbConnectionReceiver;
import com.torsavio.security.clean.ui.appsListener.WifiStateReceiver;
import com.torsavio.security.clean.ui.scan.rtp.RTPReceiver;
import com.torsavio.security.clean.ui.scan.rtp.RTPShowPassActivity;
import com.torsavio.security.clean.ui.scan.rtp.RTPVirusActivity;
import com.torsavio.security.clean.ui.splash.SplashActivity;
import com.torsavio.security.clean.ui.wifispeed.NetBroadcastReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.SdkInitializer;
import unnamed.ConfigChangedEvent;
import unnamed.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.WorkerScheduler;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.WechatCacheHelper;
import io.reactivex.disposables.Disposable;
import unnamed.ScanListener;
import unnamed.Logger2;
import unnamed.ShakeDetector;
import unnamed.RemoteConfig;
import org.greenrobot.eventbus.EventBus;
import unnamed.MemoryUtils;
import unnamed.MemoryMonitor;
import unnamed.AutoBoostManager;
import unnamed.AdGateChecker;
import unnamed.AdTrackerReporter;
import unnamed.SettingsStore;
import unnamed.NotificationEnableEvent;
import unnamed.PermissionUtils;
import unnamed.ClipboardDataManager;
import unnamed.TempUnitChangeEvent;
import unnamed.InitTasks;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppLifecycleHelper;
import unnamed.AppScanner;
import unnamed.CircleImageView;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import unnamed.ScreenUtils;

/**
 * Implements ShakeDetector.OnShakeListener so that the detector created at the end of onCreate
 * calls back into onShake.
 */
public class StayService extends Service implements ShakeDetector.OnShakeListener {

   /**
    * Used both as the log tag and as the tag of the wake lock taken in onCreate.
    */
   public static final String TAG = StayService.class.getSimpleName();
   public BatteryInfoReceiver batteryInfoReceiver;
   public Notification notification;
   public NotificationManager notificationManager;
   public ScreenStateReceiver screenStateReceiver;
   /**
    * Acquired with no timeout in onCreate, so the CPU stays awake for the whole life of the
    * service; onDestroy releases it only if it is still held.
    */
   public PowerManager.WakeLock wakeLock;
   public RTPReceiver rtpReceiver;
   /**
    * Every timer subscription started here is added to this composite so that onDestroy can stop
    * them all with one dispose call; once it is disposed, anything added later is disposed at
    * once.
    */
   public CompositeDisposable disposables = new CompositeDisposable();
   /**
    * Holds the interval that is currently running; each call to startTemperatureMonitor overwrites
    * it, and the interval's own callback disposes it after an alert.
    */
   public Disposable temperatureDisposable = null;
   public Disposable scanDisposable = null;
   public Disposable wechatDisposable = null;
   /**
    * Layout of the ongoing toggle notification, rebuilt from scratch on every
    * updateForegroundNotification call.
    */
   public RemoteViews remoteViews;
   public NotificationCompat.Builder notificationBuilder;
   public UsbConnectionReceiver usbConnectionReceiver;
   public TriggerReceiver triggerReceiver;
   /**
    * Off-screen view created lazily and reused to draw the memory-usage ring that appears on the
    * boost button.
    */
   public CircleImageView cacheView;
   /**
    * Start time of the current 30-minute window that groups installed packages into one
    * notification; 0 means no window is open yet.
    */
   public long lastScanTime;
   /**
    * Packages reported within the current window, in arrival order. It is null until
    * registerReceivers creates it, so resetRtpData and updateRtpNotification may only run after
    * onCreate.
    */
   public ArrayList<String> pkgList;
   public PackageReceiver packageReceiver;
   public WifiStateReceiver wifiStateReceiver;
   public NetBroadcastReceiver netBroadcastReceiver;
   public NotificationChannel notificationChannel;

   /**
    * Set back to 0 at the start of each scheduled memory scan.
    */
   public int counter = 0;
   /**
    * 0 means the threshold has not been loaded yet; initTemperatureThreshold fills it in on first
    * use.
    */
   public int temperatureThreshold = 0;
   public ShakeDetector shakeDetector;

   /**
    * Main-looper handler that drives the app-lock check loop through message 101.
    */
   public android.os.Handler handler = new Handler(Looper.getMainLooper()) {

      @Override
      public void handleMessage(Message msg) {
         // Clearing every pending message first leaves at most one 101 queued, then
         // scheduleLockCheck(false) posts the next one 3000 ms later. The loop keeps running until
         // onDestroy clears the handler.
         if (msg.what == 101) {
            handler.removeCallbacksAndMessages(null);
            scheduleLockCheck(false);
         }
         super.handleMessage(msg);
      }
   };

   /**
    * startForegroundService obliges the service to call startForeground soon after each start;
    * onCreate and onStartCommand both post a placeholder notification for that reason.
    */
   public static void startStayService(Context context) {
      Intent intent = new Intent(context, StayService.class);
      ContextCompat.startForegroundService(context, intent);
   }

   // Disable and re-enable the listener component so the system rebinds it.
   public static void restartNotificationListener(Context context) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         PackageManager pm = context.getPackageManager();
         pm.setComponentEnabledSetting(new ComponentName(context, NotificationListener.class),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
         pm.setComponentEnabledSetting(new ComponentName(context, NotificationListener.class),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
      }
   }

   /**
    * Does nothing unless the user has granted notification-listener access; when access is
    * granted, the listener component is toggled so the system binds it again.
    */
   public final void initNotificationListener() {
      if (PermissionUtils.hasNotificationListenerPermission(this)) {
         restartNotificationListener(this);
      }
   }

   /**
    * Falls back in two stages and reads the remote value only while the field is still 0. For
    * example, if remote config returns 0 the threshold becomes 50; if it returns 45 the threshold
    * stays 45 and is never read again for this service instance.
    */
   public final void initTemperatureThreshold() {
      if (temperatureThreshold == 0) {
         temperatureThreshold = RemoteConfig.getCpuCoolerCondition();
      }

      if (temperatureThreshold == 0) {
         temperatureThreshold = 50;
      }
   }

   /**
    * Closes the current window, so the next reported package starts a new list and a new 30-minute
    * period.
    */
   public void resetRtpData() {
      lastScanTime = 0;
      pkgList.clear();
   }

   /**
    * Called once from registerReceivers. Three of these start repeating intervals, while
    * scheduleSafePhotoAlert starts a one-shot timer that runs only if its flag has never been set.
    */
   public final void startMonitors() {
      startTemperatureMonitor();
      startRtpScan();
      startWechatMonitor();
      scheduleSafePhotoAlert();
   }

   @SuppressLint("WrongConstant")
   public final void updateForegroundNotification() {
      // When the user has turned the notification off, Android O and later still need a foreground
      // notification, so a blank one is posted under the same id 4130 and any failure is
      // swallowed. Below O the method returns without calling startForeground.
      if (!SettingsStore.getInstance().isNotificationEnabled()) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
               startForeground(4130, new NotificationCompat.Builder(this, "Setting").build());
            } catch (Exception e) {
            }
         }

         return;
      }

      // Each button opens SplashActivity with a different intent_goto extra. The PendingIntents
      // use different request codes (10, 5, 6, 7, 8, 9) because intents that differ only in their
      // extras would otherwise match, and FLAG_UPDATE_CURRENT would merge them into one.
      remoteViews = new RemoteViews(this.getPackageName(), R.layout.v_notification_toggle);
      Intent virusIntent = new Intent(this, SplashActivity.class);
      virusIntent.putExtra("intent_goto", "Security");
      virusIntent.putExtra("entry_point", "Notification");
      virusIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      PendingIntent virusPi = PendingIntent.getActivity(this, 10, virusIntent,
         PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.btn_virus, virusPi);

      Intent cleanIntent = new Intent(this, SplashActivity.class);
      cleanIntent.putExtra("intent_goto", "Clean");
      cleanIntent.putExtra("entry_point", "Notification");
      cleanIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      PendingIntent cleanPi = PendingIntent.getActivity(this, 5, cleanIntent,
         PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.btn_junk_clean, cleanPi);

      Intent boostIntent = new Intent(this, SplashActivity.class);
      boostIntent.putExtra("intent_goto", "Boost");
      boostIntent.putExtra("entry_point", "Notification");
      boostIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      PendingIntent boostPi = PendingIntent.getActivity(this, 6, boostIntent,
         PendingIntent.FLAG_UPDATE_CURRENT);
      // The boost button shows the memory-usage ring drawn by buildBoostBitmap, and falls back to
      // the static icon when no bitmap could be drawn.
      Bitmap progressBitmap = buildBoostBitmap();
      if (progressBitmap != null) {
         remoteViews.setImageViewBitmap(R.id.btn_boost, progressBitmap);
      } else {
         remoteViews.setImageViewResource(R.id.btn_boost, R.mipmap.main_boost);
      }
      remoteViews.setOnClickPendingIntent(R.id.btn_boost, boostPi);

      Intent coolerIntent = new Intent(this, SplashActivity.class);
      coolerIntent.putExtra("intent_goto", "Cooler");
      coolerIntent.putExtra("entry_point", "Notification");
      coolerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      PendingIntent coolerPi = PendingIntent.getActivity(this, 7, coolerIntent,
         PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.btn_cooler, coolerPi);

      Intent settingIntent = new Intent(this, SplashActivity.class);
      settingIntent.putExtra("intent_goto", "Setting");
      settingIntent.putExtra("entry_point", "Notification");
      settingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      PendingIntent settingPi = PendingIntent.getActivity(this, 8, settingIntent,
         PendingIntent.FLAG_UPDATE_CURRENT);
      remoteViews.setOnClickPendingIntent(R.id.btn_setting, settingPi);

      notificationBuilder = new NotificationCompat.Builder(this, "Setting");
      Intent contentIntent = new Intent(this, SplashActivity.class);
      contentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      PendingIntent contentPi = PendingIntent.getActivity(this, 9, contentIntent,
         PendingIntent.FLAG_UPDATE_CURRENT);
      notificationBuilder.setContentIntent(contentPi);
      notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
      notificationBuilder.setAutoCancel(false)
         .setSound(null)
         .setVibrate(new long[] {
            0L
         })
         .setOnlyAlertOnce(true);
      notificationBuilder.setContent(remoteViews);
      notificationBuilder.setOngoing(true);
      notificationBuilder.setOnlyAlertOnce(true);
      notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
      // VISIBILITY_SECRET keeps the notification off the secure lock screen.
      notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
      notification = notificationBuilder.build();

      // The hot icon needs both conditions. For example, with a threshold of 50 and the last
      // cooling 45 minutes ago, a reading of 55 shows the hot icon, while the same reading 20
      // minutes after cooling shows the normal icon.
      float temp = SdkInitializer.getInstance().getTemperature();
      initTemperatureThreshold();
      // Show the hot icon only if the last cooling was over 30 minutes ago and the CPU is above the threshold
      remoteViews.setImageViewResource(R.id.btn_cooler,
         System.currentTimeMillis() - SettingsStore.getInstance().getLastCoolerTime() > 30 * 60 * 1000
            && temp > temperatureThreshold
            ? R.mipmap.ic_cooler_toggle_hot
            : R.mipmap.ic_cooler_toggle);

      // Checks the setting again before going foreground with the full notification.
      if (SettingsStore.getInstance().isNotificationEnabled()) {
         startForeground(4130, notification);
      }
   }

   @SuppressLint("WrongConstant")
   public final void updateRtpNotification(String packageName) {
      // A package that is already in the current window does not change the notification, even if
      // the window has expired.
      if (pkgList.contains(packageName)) {
         Logger2.d(TAG, "already have this package.");
         return;
      }
      if (notificationManager == null) {
         notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      }
      Logger2.d(TAG, "updateRTPNotification ...");
      RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notif_rtp_pass);
      long now = new Date().getTime();
      // The window is measured from its first package, not from the latest one. A package that
      // arrives 20 minutes after the window opened is appended, giving a list of 2; one that
      // arrives 40 minutes after clears the list and opens a new window with a list of 1.
      if ((lastScanTime == 0) || (now - lastScanTime) > 30 * 60 * 1000) {
         lastScanTime = now;
         pkgList.clear();
      }
      pkgList.add(packageName);
      remoteViews.setTextViewText(cn.udesk.R.id.message,
         getString(R.string.rtp_pass_msg, pkgList.size()));
      PackageManager packageManager = this.getPackageManager();
      try {
         // Shows up to four icons; slots 2 to 4 are made visible only when enough packages exist.
         // If one lookup throws NameNotFoundException, the remaining icons are skipped, but the
         // notification is still posted with the count.
         PackageInfo packageInfo = packageManager.getPackageInfo(pkgList.get(0), 0);
         Bitmap aBitmap = AdGateChecker.loadAppIcon(this.getApplicationContext(), packageManager, packageInfo);
         remoteViews.setImageViewBitmap(R.id.app_icon_1, aBitmap);

         if (pkgList.size() >= 2) {
            packageInfo = packageManager.getPackageInfo(pkgList.get(1), 0);
            aBitmap = AdGateChecker.loadAppIcon(this.getApplicationContext(), packageManager,
               packageInfo);
            remoteViews.setViewVisibility(R.id.app_icon_2, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.app_icon_2, aBitmap);
         }

         if (pkgList.size() >= 3) {
            packageInfo = packageManager.getPackageInfo(pkgList.get(2), 0);
            aBitmap = AdGateChecker.loadAppIcon(this.getApplicationContext(), packageManager,
               packageInfo);
            remoteViews.setViewVisibility(R.id.app_icon_3, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.app_icon_3, aBitmap);
         }
         if (pkgList.size() >= 4) {
            packageInfo = packageManager.getPackageInfo(pkgList.get(3), 0);
            aBitmap = AdGateChecker.loadAppIcon(this.getApplicationContext(), packageManager,
               packageInfo);
            remoteViews.setViewVisibility(R.id.app_icon_4, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.app_icon_4, aBitmap);
         }
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      // Tapping the notification opens SplashActivity, which is passed the name of the next
      // activity and the current package list.
      Intent i = new Intent(this, SplashActivity.class);
      i.putExtra("extra_next_activity", RTPShowPassActivity.class.getName());
      i.putStringArrayListExtra("extra_app_pass_app", pkgList);
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Request code 0 together with FLAG_UPDATE_CURRENT makes each new post replace the extras of
      // the earlier PendingIntent, so the tap always carries the latest list.
      PendingIntent passPi = PendingIntent.getActivity(this, 0, i,
         PendingIntent.FLAG_UPDATE_CURRENT);
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Setting");
      notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
      notificationBuilder.setAutoCancel(true)
         .setSound(null)
         .setVibrate(new long[] {
            0L
         })
         .setOnlyAlertOnce(true)
         .setContentIntent(passPi)
         .setContent(remoteViews)
         .setWhen(
            Build.VERSION.SDK_INT > 14 ? Long.MAX_VALUE : System.currentTimeMillis())
         .setPriority(NotificationCompat.PRIORITY_MAX)
         .setVisibility(Notification.VISIBILITY_SECRET);

      try {
         // The fixed id 20 makes each update replace the previous one, so only one notification of
         // this kind is shown; errors from notify are ignored.
         notificationManager.notify(20, notificationBuilder.build());
      } catch (Exception e) {
      }
   }

   @Override
   public void onShake() {
      // Acts only when the screen is on and unlocked and the channel check passes, so shakes while
      // the phone is locked or asleep are ignored.
      if (ScreenUtils.isScreenLocked(this)) {
         Logger2.i(TAG, "screen is locked");
         return;
      }
      if (!ScreenUtils.isScreenOn(this)) {
         Logger2.i(TAG, "screen is not on");
         return;
      }

      if (!AppUtils.isChannelEnabled(this)) {
         return;
      }
      AdTrackerReporter.getInstance().reportEvent("shake_boost");
      Vibrator vibrator;
      vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
      // Waits 0 ms, vibrates for 100 ms, pauses for 10 ms, then vibrates for 100 ms again; the
      // repeat index -1 plays the pattern once.
      long[] pattern = {
         0,
         100,
         10,
         100
      };
      vibrator.vibrate(pattern, -1);
      try {
         Intent intent = new Intent(this, SplashActivity.class);
         intent.putExtra("intent_goto", "Boost");
         intent.putExtra("entry_point", "shake_boost");
         // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
         // context rather than from an activity.
         intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(intent);
      } catch (Exception ignored) {
      }
   }

   @SuppressLint("WrongConstant")
   public final void showAlertNotification(String messageText, int NID) {
   }

   public final void scheduleSafePhotoAlert() {
      // A one-shot timer that fires 1 minute after start. The flag is saved only when it fires, so
      // if the service is destroyed within that minute, the timer is scheduled again on the next
      // creation.
      boolean showSafePhotoAlert = SettingsStore.getInstance()
         .getBoolean("is_show_notif_alert_safe_photo", false);
      if (!showSafePhotoAlert) {
         disposables.add(Observable.timer(1, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
               showAlertNotification(getString(R.string.notif_alert_safe_photo_desc), 3);
               SettingsStore.getInstance()
                  .saveBoolean("is_show_notif_alert_safe_photo", true);
            }, throwable -> Logger2.e(TAG, throwable.getLocalizedMessage())));
      }
   }

   public final void startTemperatureMonitor() {
      // The first tick comes after 1 minute and later ticks every 2 minutes. The fixed limit of 40
      // is used here, not temperatureThreshold. The 1-minute initial delay ensures the field is
      // assigned before the callback disposes it.
      temperatureDisposable = Observable.interval(1, 2, TimeUnit.MINUTES)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(aLong -> {
            final float temperature = SdkInitializer.getInstance().getTemperature();
            Logger2.d(TAG, "temperature is " + temperature);
            if (temperature > 40) {
               AdTrackerReporter.getInstance().reportEvent("cpu_notification_show");
               showAlertNotification(getString(R.string.cpu_alert_notif, (int) temperature), 0);
               temperatureDisposable.dispose();
               // Resume monitoring after a 180 minute pause
               disposables.add(Observable.timer(180, TimeUnit.MINUTES)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(aLong1 -> startTemperatureMonitor(),
                     throwable -> Logger2.e(TAG, throwable.getLocalizedMessage())));
            }
         }, throwable -> Logger2.e(TAG, throwable.getLocalizedMessage()));

      disposables.add(temperatureDisposable);
   }

   public final void startRtpScan() {
      // The first scan starts 5 minutes after start and later scans run every 180 minutes. Each
      // tick initializes the shared MemoryMonitor with this service and registers a ScanListener
      // bound to it before the scan starts.
      scanDisposable = Observable.interval(5, 180, TimeUnit.MINUTES)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(aLong -> {
            counter = 0;
            final MemoryMonitor monitor = MemoryMonitor.getInstance();
            monitor.init(this);
            monitor.registerListener(new ScanListener(this));
            monitor.startScan();
         }, throwable -> Logger2.e(TAG, throwable.getLocalizedMessage()));
      disposables.add(scanDisposable);
   }

   public final void startWechatMonitor() {
      // The first check comes after 1 minute and later checks every 120 minutes.
      wechatDisposable = Observable.interval(1, 120, TimeUnit.MINUTES)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(aLong -> {
            WechatCacheHelper helper;
            helper = WechatCacheHelper.getInstance(this);
            final long size = helper.getCacheSize();
            // 100 << 20 is 104,857,600 bytes (100 MiB). Once an alert is reported, this interval
            // is disposed and is not started again during this service instance.
            if (size > 100 << 20) {
               AdTrackerReporter.getInstance().reportEvent("wechat_notification_show");
               final String[] sizeAndUnit = MemoryUtils.formatSize(size);
               showAlertNotification(getString(R.string.wechat_alert_notif,
                  sizeAndUnit[0] + sizeAndUnit[1]), 2);
               wechatDisposable.dispose();
            }
         }, throwable -> Logger2.e(TAG, throwable.getLocalizedMessage()));

      disposables.add(wechatDisposable);
   }

   public final void refreshNotifications() {
      final long start = System.currentTimeMillis();
      // On O and later the channel must exist before anything can be posted to it, so it is
      // created before the notification is built; the elapsed time is only logged.
      createNotificationChannel();
      updateForegroundNotification();
      final long end = System.currentTimeMillis();
      final float costSec = (end - start) / 1000f;
      Logger2.d(TAG, "createChannel cost: " + costSec + "s");
   }

   /**
    * Every notification in this class uses the "Setting" channel. The channel object is cached in
    * a field and handed to the system only if that id is not registered yet; once a channel
    * exists, its importance can no longer be changed from the app.
    */
   public final void createNotificationChannel() {
      notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         final String settingId = "Setting";
         if (notificationChannel == null) {
            CharSequence name = "Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            notificationChannel = new NotificationChannel(settingId, name, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
         }

         if (notificationManager != null
            && notificationManager.getNotificationChannel(settingId) == null) {
            if (notificationManager != null) {
               notificationManager.createNotificationChannel(notificationChannel);
            }
         }
      }
   }

   public final void scheduleLockCheck(final Boolean justScreenOn) {
      // Called with true from onStartCommand: the pending message is dropped and a new one is
      // posted with no delay, so the check runs now instead of waiting up to 3 seconds. The
      // Boolean is unboxed here, so null must not be passed.
      if (justScreenOn) {
         handler.removeMessages(101);
         handler.sendEmptyMessageDelayed(101, 0);
      } else {
         // The worker starts when none is waiting or running and the app lock is switched on.
         // The 3000 ms re-post happens either way.
         if (!InitTasks.isScheduled(
            InitTasks.getWorkerTag(LockLockMasterWorker.WORK_NAME)) &&
            SettingsStore.getInstance().getBoolean("app_lock_state", false)) {
            WorkerScheduler.startWorker(LockLockMasterWorker.class);
         }
         handler.sendEmptyMessageDelayed(101, 3000);
      }
   }

   @Nullable
   @Override
   public IBinder onBind(Intent intent) {
      // Returns null because the service is used only through start requests and cannot be bound.
      return null;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // The order matters. The channel and placeholder notification come first to meet the
      // foreground deadline; refreshNotifications then replaces the placeholder; registerReceivers
      // creates pkgList and starts the monitors; the shake detector starts last.
      final long start = System.currentTimeMillis();
      // register for bus events
      EventBus.getDefault().register(this);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         try {
            createNotificationChannel();
            startForeground(4130, new NotificationCompat.Builder(this, "Setting").build());
         } catch (Exception ignored) {
         }
      }
      PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
      // A partial wake lock keeps the CPU running with the screen off, so the RxJava timers keep
      // firing while the device sleeps.
      wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
      wakeLock.acquire();

      refreshNotifications();

      registerReceivers();

      final long end = System.currentTimeMillis();
      final float costSec = (end - start) / 1000f;
      Logger2.d(TAG, "onCreate cost: " + costSec + "s");

      shakeDetector = new ShakeDetector(this);
      shakeDetector.start(this);
   }

   @Override
   public void onDestroy() {
      // Each receiver is null-checked before it is unregistered, since the power receiver is
      // registered only on O and later. Only the most recent registration stored in each field is
      // unregistered.
      super.onDestroy();
      Logger2.d(TAG, "onDestroy");
      if (shakeDetector != null) {
         shakeDetector.stop();
      }
      // unregister from bus events
      EventBus.getDefault().unregister(this);
      // Paired with the init call in registerReceivers.
      SdkInitializer.getInstance().release();

      //unregister receiver
      if (batteryInfoReceiver != null) {
         unregisterReceiver(batteryInfoReceiver);
      }
      if (triggerReceiver != null) {
         unregisterReceiver(triggerReceiver);
      }

      if (packageReceiver != null) {
         unregisterReceiver(packageReceiver);
      }
      if (rtpReceiver != null) {
         unregisterReceiver(rtpReceiver);
      }
      if (wifiStateReceiver != null) {
         unregisterReceiver(wifiStateReceiver);
      }
      if (netBroadcastReceiver != null) {
         unregisterReceiver(netBroadcastReceiver);
      }
      if (screenStateReceiver != null) {
         unregisterReceiver(screenStateReceiver);
      }
      if (usbConnectionReceiver != null) {
         unregisterReceiver(usbConnectionReceiver);
      }

      if (wakeLock != null && wakeLock.isHeld()) {
         wakeLock.release();
      }

      // Stops the 3-second lock-check loop; disposing the composite after this stops every timer.
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
      }
      disposables.dispose();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(ConfigChangedEvent event) {
      refreshNotifications();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(TempUnitChangeEvent event) {
      Logger2.d(TAG, "onEvent TempUnitChangeEvent");
      refreshNotifications();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(NotificationEnableEvent event) {
      Logger2.d(TAG, "onEvent NotificationEnableChanged");
      if (SettingsStore.getInstance().isNotificationEnabled()) {
         refreshNotifications();
      } else {
         stopForeground(true);
      }
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent is treated like a start with no action and only rebuilds the notification.
      final String action = intent != null ? intent.getAction() : null;
      Logger2.d(TAG, "onStartCommand action:" + action);
      // Each startForegroundService call needs its own startForeground call, so the placeholder is
      // posted again on every start.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         try {
            startForeground(4130, new NotificationCompat.Builder(this, "Setting").build());
         } catch (Exception ignored) {
         }
      }
      if (action != null) {
         switch (action) {
            case "action_reset_rtp_data":
               resetRtpData();
               break;
            // The scan of the new package is handed to InitTasks.execute under the name
            // "security_scan".
            case "action_real_time_protection":
               final String pkg = intent.getStringExtra("rtp_package_name");
               if (pkg != null) {
                  InitTasks.execute("security_scan",
                     new Runnable() {
                        @Override
                        public void run() {
                           startRealTimeProtection(pkg);
                        }
                     });
               }
               break;
            case "action_awake_from_getui":
            case "action_awake_from_jiguang":
            case "action_awake_from_launcher":
               Logger2.i("turbo", "action : " + action);
               SecurityApp.recordAwakeSource(this, action);
               // falls through to refresh the notification

            default:
               refreshNotifications();
               break;
         }
      } else {
         refreshNotifications();
      }

      // Every start, whatever its action, restarts the lock-check loop at once.
      scheduleLockCheck(true);
      Logger2.i("turbo", "awake from : " + SecurityApp.getAwakeSource());

      // START_NOT_STICKY: if the system kills the service, it is not recreated until something
      // starts it again.
      return START_NOT_STICKY;
   }

   @WorkerThread
   public final void startRealTimeProtection(final String packageName) {
      Logger2.d(TAG, "doRealTimeProtection.");
      final AppScanner scanner = new AppScanner(this);
      scanner.scan(new AppScanner.ScanCallback() {

         @Override
         public int onScanStarted() {
            return 0;
         }

         @Override
         public int onVirusFound(AppScanInfo appScanInfo) {
            return 0;
         }

         @Override
         public int onScanResult(List<AppScanInfo> scanInfos, List<AppScanInfo> junkInfos,
                                 List<AppScanInfo> appInfos) {
            return 0;
         }

         @Override
         public int onScanFinished() {
            Logger2.d(TAG, "onScanFinished");
            final List<AppScanInfo> allData;

            allData = scanner.getResult().appInfos;

            for (AppScanInfo info : allData) {

               if (info.getPackageName()
                  .equals(packageName)) {
                  Logger2.d(TAG, "a virus is installed, package name is " + packageName);

                  Intent intent = new Intent(StayService.this, RTPVirusActivity.class);
                  intent.putExtra("extra_app_scan_info", info);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  startActivity(intent);

                  String virusName = info.getVirusName();
                  if (virusName == null) {
                     virusName = "";
                  }

                  AdTrackerReporter.getInstance().reportEventWithEntry("rtp_virus_name", virusName);
                  return 0;
               }
            }

            // Reached only when no scanned entry matched the package name.
            Logger2.d(TAG, "rtp check safe, package name is " + packageName);
            updateRtpNotification(packageName);

            return 0;
         }
      });
   }

   public final Bitmap buildBoostBitmap() {
      // The view is never attached to a window, so it is measured and laid out by hand once at 80
      // × 80 pixels before it can be drawn.
      if (cacheView == null) {
         cacheView = new CircleImageView(this);
         cacheView.measure(80, 80);
         cacheView.layout(0, 0, 80, 80);
         cacheView.setRadius(40);
      }
      final ActivityManager.MemoryInfo memoryInfo;
      memoryInfo = MemoryMonitor.instance.getMemoryInfo();
      // If no memory info is available, the ring is drawn at 0 percent.
      final int usagePercent = memoryInfo != null
         ? MemoryUtils.getUsagePercent(memoryInfo)
         : 0;
      Bitmap drawingCache = null;
      if (cacheView != null) {
         cacheView.setDrawingCacheEnabled(true);
         cacheView.setProgress(usagePercent);
         Bitmap bitmap = cacheView.getDrawingCache();
         // The drawing cache belongs to the view and is recycled just below, so an immutable copy
         // is what gets returned. The method returns null when no cache could be produced, and the
         // caller then falls back to the static icon.
         drawingCache = bitmap != null
            ? bitmap.copy(bitmap.getConfig(), false)
            : null;
         cacheView.setDrawingCacheEnabled(false);
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }
      }
      return drawingCache;
   }

   public final void registerReceivers() {
      final long start = System.currentTimeMillis();
      // Apps targeting O or later receive the power connect and disconnect broadcasts only through
      // receivers registered at runtime, so this receiver is added only on those versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         usbConnectionReceiver = new UsbConnectionReceiver();
         IntentFilter usbIntentFilter;
         usbIntentFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
         usbIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
         registerReceiver(usbConnectionReceiver, usbIntentFilter);
      }
      // Screen on and off broadcasts reach only receivers registered at runtime, on every Android
      // version.
      screenStateReceiver = new ScreenStateReceiver();
      IntentFilter screenIntentFilter;
      screenIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
      registerReceiver(screenStateReceiver, screenIntentFilter);
      batteryInfoReceiver = new BatteryInfoReceiver();
      final IntentFilter batteryInfoIntentFilter;
      // ACTION_BATTERY_CHANGED is a sticky broadcast, so the last battery state is delivered to
      // this receiver as soon as it is registered.
      batteryInfoIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
      batteryInfoIntentFilter.addAction(Intent.ACTION_BATTERY_LOW);
      batteryInfoIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
      registerReceiver(batteryInfoReceiver, batteryInfoIntentFilter);
      triggerReceiver = new TriggerReceiver();
      IntentFilter triggerIntentFilter;
      // Screen on and off are delivered both here and to screenStateReceiver.
      triggerIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      triggerIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
      triggerIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
      triggerIntentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
      triggerIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         triggerIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
         triggerIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
      }
      registerReceiver(triggerReceiver, triggerIntentFilter);
      // The auto-boost popup comes on unlock; the service may be created again, the listener is
      // added once.
      if (!TriggerReceiver.listeners.contains(AutoBoostManager.getInstance(this))) {
         TriggerReceiver.addListener(AutoBoostManager.getInstance(this));
      }
      packageReceiver = new PackageReceiver();
      IntentFilter packageIntentFilter;
      // The "package" scheme is needed because package added and removed broadcasts carry a
      // package: data URI.
      packageIntentFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
      packageIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
      packageIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      packageIntentFilter.addDataScheme("package");
      registerReceiver(packageReceiver, packageIntentFilter);
      // register real time protection feature
      rtpReceiver = new RTPReceiver();
      // Every install reaches both packageReceiver and this receiver.
      IntentFilter rtpIntentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
      rtpIntentFilter.addDataScheme("package");
      registerReceiver(rtpReceiver, rtpIntentFilter);
      // An app targeting O or later gets the Wi-Fi and connectivity broadcasts only through
      // receivers registered at runtime.
      wifiStateReceiver = new WifiStateReceiver();
      registerReceiver(wifiStateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
      netBroadcastReceiver = new NetBroadcastReceiver();
      IntentFilter netIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
      netIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
      registerReceiver(netBroadcastReceiver, netIntentFilter);
      // The real-time protection window starts empty here, before startMonitors runs and before
      // any onStartCommand can feed it.
      lastScanTime = 0;
      pkgList = new ArrayList<>();
      ClipboardDataManager.getInstance().register(this);
      // Runs one clipboard check on the io scheduler, off the main thread.
      disposables.add(Observable.just(1)
         .observeOn(Schedulers.io())
         .subscribe(integer -> ClipboardDataManager.getInstance().checkClipboard(),
            throwable -> Logger2.e(TAG, throwable.getLocalizedMessage())));
      initNotificationListener();
      AppLifecycleHelper.init();

      SdkInitializer.getInstance().init();

      // Each call to registerReceivers registers new receivers and starts new timers, so it must
      // run only once for each service instance.
      startMonitors();
      final long end = System.currentTimeMillis();
      final float costSec = (end - start) / 1000f;
      Logger2.d(TAG, "init cost: " + costSec + "s");
   }
}
