/*
 * Drives a home screen with a Lottie clean button, a grid of entries, a shaking lock icon, a daily
 * sign-in button and a junk-size tip. onCreate builds a HomeCoinPresenter and attaches this
 * fragment as its view. onCreateView inflates the layout, registers with the default EventBus and
 * runs initViews, which binds fields with ButterKnife and asks the presenter to load entries. The
 * overridden HomeView methods are the callbacks the attached presenter can use, while EventBus
 * events refresh earnings, the sign-in label and the tip on the main thread. onResume and onPause
 * start and stop the animations, and the destroy callbacks release the bindings and the presenter.
 */
package com.torsavio.security.clean.ui.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.acts.sign.SignDialog;
import com.torsavio.security.clean.earnmoney.fragment.FloatCoinFragment;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.JunkCacheHelper;
import unnamed.CoinRules;
import unnamed.CoinUpdateEvent;
import com.airbnb.lottie.LottieComposition;
import unnamed.EntryAdapter;
import unnamed.EntryConfig;
import org.greenrobot.eventbus.EventBus;
import unnamed.HomeCoinPresenter;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.AdTrackerReporter;
import unnamed.Logger2;
import unnamed.MainRefreshEvent;
import unnamed.MemoryUtils;
import unnamed.PermissionUtils;
import unnamed.SettingsStore;
import unnamed.SignEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;

/**
 * Home screen with the clean entry, the entry list and the daily sign-in.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, HomeView {

  /**
   * toolbar, lockIcon and entriesList are found with findViewById in initViews rather than by
   * ButterKnife, so each holds null when the layout has no such id. lockIcon is null-checked
   * before every use.
   */
  public Toolbar toolbar;

  // Button entry to the app lock page
  public ImageView lockIcon;
  // List of home page entries
  public RecyclerView entriesList;

  /**
   * Created by setMainEntries. Both junk-size callbacks return early while it is still null.
   */
  public EntryAdapter entryAdapter;

  /**
   * Copied from the host activity's "entry_point" intent extra. It stays null when the extra is
   * absent, and the clean click then skips the entry report.
   */
  public String entryPoint;

  public SettingsStore userSettings;

  @BindView(R.id.anim_drawer_guide)
  public LottieAnimationView anim_drawerGuide;

  /**
   * Created in onCreate, before any view exists, so initViews can already call loadEntries on it.
   */
  public HomePresenter presenter;
  /**
   * Returned by ButterKnife.bind in initViews and released in onDestroyView.
   */
  public Unbinder unbinder;

  @BindView(R.id.main_anim)
  public LottieAnimationView mainAnim;

  @BindView(R.id.tvCurrentCoin)
  public TextView tvCurrentCoin;

  @BindView(R.id.tvTodayCoin)
  public TextView tvTodayCoin;

  @BindView(R.id.tv_tip)
  public TextView tv_tip;

  @BindView(R.id.tv_status)
  public TextView tv_status;

  @BindView(R.id.tvMoney)
  public TextView tvMoney;

  @BindView(R.id.guide_container)
  public RelativeLayout guideContainer;

  @BindView(R.id.main_ads_container)
  public RelativeLayout mainAdsContainer;

  @BindView(R.id.ads)
  public LinearLayout mAdContainer;
  @BindView(R.id.ivClose)
  public ImageView mHomeAdsClose;

  @BindView(R.id.main_anim_container)
  public RelativeLayout mainAnimContainer;

  @BindView(R.id.dash_container)
  public RelativeLayout dashContainer;

  @BindView(R.id.cardCenter)
  public CardView cardCenter;

  @BindView(R.id.linEarn)
  public LinearLayout linEarn;
  @BindView(R.id.sigin_in_layout)
  public LinearLayout siginInLayout;

  @BindView(R.id.advance_sign_tv)
  public TextView advanceSignTv;

  /**
   * The running lock-shake animator. Its end listener compares the ending animation with this
   * field to decide whether to start another shake.
   */
  private ObjectAnimator lockAnimator;

  /**
   * The field is cleared before cancel because cancel calls onAnimationEnd on a running animator.
   * With the field already null, the listener sees a mismatch and does not restart the shake.
   */
  private void stopLockAnim() {
    if (lockAnimator != null) {
      ObjectAnimator anim = lockAnimator;
      lockAnimator = null;
      anim.cancel();
    }
  }

  @Override
  public void setMainEntries(EntryConfig entryConfig) {
    // The span count from the config sets the number of columns. For example, a span count of 4
    // with 8 single-span entries gives two rows.
    entriesList.setLayoutManager(new GridLayoutManager(getContext(), entryConfig.getSpanCount()));
    entryAdapter = new EntryAdapter(getActivity(), entryConfig.getEntries());
    entriesList.setAdapter(entryAdapter);
  }

  @SuppressLint("HandlerLeak")
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      refreshFragment(HomeFragment.this);
    }
  };

  /**
   * A static wrapper, so the handler's anonymous subclass reaches the refresh through the
   * enclosing instance.
   */
  public static void refreshFragment(HomeFragment turboShowFragment) {
    turboShowFragment.refreshEarnings();
  }

  /**
   * The findFragmentById check keeps a second FloatCoinFragment from being added while the child
   * manager still holds one. commitAllowingStateLoss lets the add go ahead even after state has
   * been saved. Any exception is logged and not rethrown.
   */
  public final void addFloatCoinFragment() {
    try {
      FragmentManager fragmentManager = getChildFragmentManager();
      if (fragmentManager.findFragmentById(R.id.float_coin_layout) != null) {
        return;
      }
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.float_coin_layout, new FloatCoinFragment());
      fragmentTransaction.commitAllowingStateLoss();
    } catch (Exception e) {
      Logger2.error("turbo", "error : " + e);
    }
  }

  public final void refreshEarnings() {
    // Skips the refresh while no presenter exists.
    if (presenter != null) {

      presenter.refresh();
    }
  }

  public void refreshState() {


  }

  /**
   * Converts the screen width to dp. Above 360 dp, half of the extra width is added to the
   * horizontal padding on each side. For example, 411 dp at density 2.625 gives (411 - 360) ×
   * 2.625 / 2 = 66.9, truncated to 66 px extra per side. The top and bottom padding are then set
   * to 0. At 360 dp or less the layout's padding is left as it is, but the click listeners are
   * still wired.
   */
  public final void adjustDashPadding() {
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

    float screenWidth = dm.widthPixels / dm.density;
    if (screenWidth > 360) {
      int paddingHorizontal = getContext().getResources()
          .getDimensionPixelSize(R.dimen.home_main_dash_horizontal_padding);
      int paddingExtra = (int) ((screenWidth - 360) * dm.density / 2);
      paddingHorizontal += paddingExtra;
      mainAnimContainer.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
    }
    mainAnimContainer.setOnClickListener(this);
    mHomeAdsClose.setOnClickListener(this);
  }

  /**
   * Runs only on a launch that is not the first one while the first-notification flag is still
   * set. It enables notifications and clears the flag, so this step happens once.
   */
  public final void checkFirstLaunch() {
    if (!userSettings.isFirstLaunch() && userSettings.isFirstNotification()) {
      userSettings.setNotificationEnabled(true);
      userSettings.setFirstNotification(false);
    }
  }

  /**
   * The order matters here. ButterKnife.bind must run before cardCenter, mainAnimContainer,
   * tv_tip, linEarn and siginInLayout are used, and entriesList is looked up before loadEntries,
   * so that a setMainEntries callback finds it set.
   */
  public final void initViews(View view) {
    addFloatCoinFragment();
    unbinder = ButterKnife.bind(this, view);
    lockIcon = (ImageView) view.findViewById(R.id.app_lock);
    entriesList = (RecyclerView) view.findViewById(R.id.main_entries);
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);

    // setClipToOutline exists only from API 21 onward.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      cardCenter.setClipToOutline(false);
    }
    adjustDashPadding();
    presenter.loadEntries();

    if (lockIcon != null) {
      startLockAnim();
      // A lock click reports an event and asks the presenter to open the app lock with the host
      // activity.
      lockIcon.setOnClickListener(view1 -> {
        AdTrackerReporter.getInstance().reportEvent("applockscreen_click");
        presenter.openAppLock(getActivity());
      });
    }
    Intent intent = getActivity().getIntent();
    if (intent.hasExtra("entry_point")) {
      entryPoint = intent.getStringExtra("entry_point");
    }

    // API 22 and below load a separate low-level animation file and image folder. fromFileSync
    // reads the asset on the calling thread.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      LottieComposition composition = LottieComposition.Factory.fromFileSync(getActivity(), "lottie/main_anim_low_level.json");
      mainAnim.setComposition(composition);
      mainAnim.setImageAssetsFolder("lottie/images_main_anim_low_level");
    } else {
      LottieComposition composition = LottieComposition.Factory.fromFileSync(getActivity(), "lottie/main_anim.json");
      mainAnim.setComposition(composition);
      mainAnim.setImageAssetsFolder("lottie/images_main_anim");
    }
    tv_tip.setText(R.string.click_clean);
    linEarn.setOnClickListener(this);
    // Reads today's sign-in count from settings, defaulting to 0. Below the limit from CoinRules
    // it shows SignDialog, and the dismiss listener refreshes the label. At or above the limit it
    // only shows a toast. For example, a count of 3 with a limit of 3 shows the toast.
    siginInLayout.setOnClickListener(view1 ->{
      int signCount = SettingsStore.getInstance().getInt("sp_sign_in_less_count_every_day", 0);
      if (signCount < CoinRules.getDailySignLimit()) {
        Dialog dialog = new SignDialog(getActivity());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            updateSignCount();
          }
        });

      } else {
        ToastUtil.show("今日签到已达上线，明天再来吧～");
      }

    });
  }


  /**
   * Returns without doing anything if the activity is gone or finishing, or if no entries have
   * been set yet. The tip is updated on the UI thread because the caller's thread is not assumed.
   */
  @Override
  public void updateJunkSize(long size) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    if (entryAdapter == null) {
      return;
    }
    getActivity().runOnUiThread(() -> {
          final String[] junkSize = MemoryUtils.formatSize(size);
          // The first two strings from formatSize are joined, enlarged twice by the nested big
          // tags and followed by the str_home_junk_size text.
          tv_tip.setText(Html.fromHtml(
              "<big><big>" + junkSize[0] + junkSize[1] + "</big></big>"
                  + getActivity().getString(R.string.str_home_junk_size)));
        }

    );


  }

  @Override
  public void openJunkClean() {
    // On API 26 and above without usage-stats permission, the guide screen opens first, with
    // request code 2. The activity is started through the host activity, so the result goes to
    // that activity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && !PermissionUtils.hasUsageStatsPermission(getActivity())) {
      Intent intent = new Intent(getActivity(), JunkGuideActivity.class);
      getActivity().startActivityForResult(intent, 2);
    } else {
      Intent intent = new Intent(getActivity(), JunkCleanActivity.class);
      getActivity().startActivity(intent);

      getActivity().overridePendingTransition(R.anim.slide_in_right,
          android.R.anim.fade_out);
    }

  }

  @Override
  public void onClick(View view) {
    // Only main_anim_container has a branch. Clicks from the other views that use this listener,
    // such as linEarn and mHomeAdsClose, fall through with no effect.
    int i = view.getId();
    if (i == R.id.main_anim_container) {
      if (!TextUtils.isEmpty(entryPoint)) {
        AdTrackerReporter.getInstance().reportEventWithEntry("junk_clean_screen_entry", entryPoint);
      }
      // The clean animation runs only above API 22, the same threshold that chooses the full
      // animation file in initViews.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
        presenter.startCleanAnimation();
      }
      presenter.startJunkClean();

      AdTrackerReporter.getInstance().reportEvent("junk_clean_screen_click");
    }

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userSettings = SettingsStore.getInstance();
    presenter = new HomeCoinPresenter(getContext());
    presenter.init();
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frg_homepage, container, false);
    // Registered before initViews, so events posted while the views are being set up reach this
    // fragment.
    EventBus.getDefault().register(this);
    initViews(view);
    return view;
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    presenter.release();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Releases the ButterKnife bindings when the view is torn down. The next onCreateView binds the
   * fields again.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Runs on the main thread, so the presenter refresh can touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MainRefreshEvent event) {
    refreshEarnings();
  }

  @Override
  public void onPause() {
    super.onPause();
    stopLockAnim();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restarts the lock shake and the main animation that onPause or an earlier pass may have
    // stopped.
    refreshState();
    startLockAnim();
    presenter.resume();
    startMainAnim();
    // Clears the drawer-guide flag on any launch after the first one.
    if (!userSettings.isFirstLaunch() && userSettings.isNeedGuideDrawer()) {
      userSettings.setNeedGuideDrawer(false);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }



  /**
   * Applies the first-launch settings and schedules the delayed earnings refresh through the
   * handler.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    checkFirstLaunch();
    handler.sendEmptyMessageDelayed(0, 500);
  }

  @Override
  public void showCleanPrompt() {
    tv_status.setText(R.string.click_to_clean);
  }

  /**
   * Any previous shake is stopped first. The rotation keyframes swing 15, 10 and then 5 degrees
   * each way, linearly over 500 ms. Each later run waits 1500 ms first, so the icon shakes once
   * every 2 seconds. The identity check ends the loop once stopLockAnim or a newer call has
   * replaced lockAnimator.
   */
  public final void startLockAnim() {
    stopLockAnim();
    if (lockIcon != null) {
      lockIcon.setImageResource(R.mipmap.ic_lock);
      ObjectAnimator lockShakeAnim = ObjectAnimator.ofFloat(lockIcon, View.ROTATION, 0, 15, 0, -15, 0,
          10, 0, -10, 0, 5, 0, -5, 0);
      lockShakeAnim.setDuration(500);
      lockShakeAnim.setInterpolator(new LinearInterpolator());
      lockShakeAnim.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          if (lockAnimator != animation) {
            return;
          }
          lockShakeAnim.setStartDelay(1500);
          lockShakeAnim.start();
        }
      });
      lockAnimator = lockShakeAnim;
      lockShakeAnim.start();
    }
  }

  @Override
  public void playCleanAnimation() {
    // Plays from frame 150 onward, and a repeat count of 0 stops the looping after the current
    // pass.
    mainAnim.setMinAndMaxFrame(150, Integer.MAX_VALUE);
    mainAnim.setRepeatCount(0);
  }

  /**
   * Shows today's count against the daily limit. For example, a count of 2 with a limit of 5 gives
   * a label ending in "(2/5)".
   */
  public final void updateSignCount(){
    int signCount = SettingsStore.getInstance().getInt("sp_sign_in_less_count_every_day", 0);
    advanceSignTv.setText("签到("+signCount+"/"+ CoinRules.getDailySignLimit()+")");
  }

  /**
   * Refreshes the label when a SignEvent is posted, in addition to the dialog-dismiss path.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshSign(SignEvent signEvent) {
    updateSignCount();
  }

  /**
   * Removing the old listeners first keeps repeated onResume calls from stacking them. The first
   * pass plays frames 0 to 25, or 0 to 100 on API 22 and below. On newer APIs the first repeat
   * narrows the loop to frames 25 to 150.
   */
  @MainThread
  public final void startMainAnim() {
    mainAnim.removeAllAnimatorListeners();
    mainAnim.setRepeatCount(ValueAnimator.INFINITE);
    mainAnim.addAnimatorListener(new AnimatorListenerAdapter() {

      // The counter belongs to this listener instance. Only its first repeat, on API above 22,
      // calls setMinAndMaxFrame(25, 150).
      public int repeatCount = 0;

      @Override
      public void onAnimationRepeat(Animator animation) {
        repeatCount++;
        if (1 == repeatCount) {
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (mainAnim != null) {
              mainAnim.setMinAndMaxFrame(25, 150);
            }
          }
        }
      }

      @Override
      public void onAnimationStart(Animator animation) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
          mainAnim.setMinAndMaxFrame(0, 25);
        } else {
          mainAnim.setMinAndMaxFrame(0, 100);
        }
      }
    });
    mainAnim.playAnimation();
  }

  /**
   * Called when the size of junk changes; refreshes the entry list and the tip text.
   */
  @Override
  public void onJunkSizeChanged(long junkSize) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    if (entryAdapter == null) {
      return;
    }
    // Both steps return early while the activity is gone or no entries are set, and each step
    // posts its work to the UI thread.
    getActivity().runOnUiThread(() -> {
          entryAdapter.notifyDataSetChanged();
        }

    );
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    if (entryAdapter == null) {
      return;
    }
    getActivity().runOnUiThread(() -> {
          entryAdapter.notifyDataSetChanged();
          // A non-negative size is shown only after the scan has finished. A size equal to CLEANED
          // restores the click-to-clean prompt, and any other value leaves the tip unchanged.
          if (junkSize >= 0 && JunkCacheHelper.getInstance(getActivity()).isScanFinished()) {
            final String[] junkSizes = MemoryUtils.formatSize(junkSize);
            tv_tip.setText(Html.fromHtml(
                "<big><big>" + junkSizes[0] + junkSizes[1] + "</big></big>"
                    + getActivity().getString(R.string.str_home_junk_size)));
          } else if (JunkCacheHelper.CLEANED == junkSize) {
            tv_tip.setText(R.string.click_clean);
          }
        }

    );

  }

  /**
   * Reads the current size from JunkCacheHelper rather than from the event. Here the size must be
   * above zero, so a size of 0 leaves the tip alone, while onJunkSizeChanged would show it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CoinUpdateEvent coinUpdateEvent) {
    long junkSize = JunkCacheHelper.getInstance(getActivity()).getJunkSize();
    if (junkSize > 0 && JunkCacheHelper.getInstance(getActivity()).isScanFinished()) {
      final String[] junkSizes = MemoryUtils.formatSize(junkSize);
      tv_tip.setText(Html.fromHtml(
          "<big><big>" + junkSizes[0] + junkSizes[1] + "</big></big>"
              + getActivity().getString(R.string.str_home_junk_size)));
    } else if (JunkCacheHelper.CLEANED == junkSize) {
      tv_tip.setText(R.string.click_clean);
    }
  }

}
