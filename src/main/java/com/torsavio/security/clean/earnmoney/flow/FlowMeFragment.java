/*
 * Shows the user's account page: coins and their cash value, ID, name and avatar, saved-traffic
 * figures, a notification switch, withdrawal options and an ad, and handles taps on them.
 * ButterKnife binds the views in onCreateView, and onViewCreated then runs initView. onMyResume
 * refreshes the WeChat button, user info, saved bytes and ad each time the page resumes. Account
 * data comes from CoinManager.getUser(), and traffic figures are read only after the usage-stats
 * permission check passes. Logging out runs a confirm dialog, a logout request and a short loading
 * message, then deletes local data and ends the process.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.WithdrawActivity;
import com.torsavio.security.clean.earnmoney.dialog.LogoutDialog;
import com.torsavio.security.clean.earnmoney.dialog.LogoutSecondDialog;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ActiveTimeStore;
import unnamed.AdLayoutFactory;
import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.BaseFragment;
import unnamed.ByteFormatUtils;
import unnamed.CoinManager;
import unnamed.CoinProgress;
import unnamed.ConfigManager;
import unnamed.DateUtils;
import unnamed.ScreenUtils;
import unnamed.FeatureSwitch;
import com.bumptech.glide.Glide;
import unnamed.LogoutResponse;
import unnamed.NetworkStatsUtils;
import unnamed.PermissionUtils;
import unnamed.RemoteConfig;
import com.bumptech.glide.RequestBuilder;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.SettingsStore;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.Constants2;
import unnamed.WechatLoginHelper;
import unnamed.AppUtils;

public class FlowMeFragment extends BaseFragment {

  @BindView(R.id.ad_container_txt)
  public FrameLayout adContainerTxt;

  @BindView(R.id.mine_current_cash_tv)
  public TextView mineCurrentCashTv;

  @BindView(R.id.tv_go_withdraw)
  public TextView tvGoWithdraw;

  @BindView(R.id.iv_mine_head)
  public ImageView ivMineHead;

  @BindView(R.id.mine_bind_wechat_tv)
  public TextView mineBindWechatTv;

  @BindView(R.id.flowme_rootview)
  public ViewGroup rootView;

  @BindView(R.id.tv_mine_id)
  public TextView tvMineId;

  @BindView(R.id.tv_mine_name)
  public TextView tvMineName;

  @BindView(R.id.withdraw_0_3_ll)
  public RelativeLayout withdraw03Ll;

  @BindView(R.id.withdraw_25_ll)
  public LinearLayout withdraw25Ll;

  @BindView(R.id.withdraw_30_ll)
  public LinearLayout withdraw30Ll;

  @BindView(R.id.withdraw_50_ll)
  public LinearLayout withdraw50Ll;

  @BindView(R.id.tv_0_3)
  public TextView tv0_3View;

  @BindView(R.id.img_flow_head)
  public ImageView imgFlowHead;

  @BindView(R.id.switch_compat)
  public Switch aSwitch;

  @BindView(R.id.tv_save_bytes)
  public TextView tvSaveBytes;

  @BindView(R.id.tv_save_day)
  public TextView tvSaveDay;

  @BindView(R.id.tv_version)
  public TextView tvVersion;


  @BindView(R.id.linear_yonghu)
  public LinearLayout linearYonghu;

  @BindView(R.id.linear_yinsi)
  public LinearLayout linearYinsi;

  @BindView(R.id.linear_notification)
  public LinearLayout linearNotification;

  @BindView(R.id.linear_zhuxiao)
  public LinearLayout linearZhuxiao;

  @BindView(R.id.linear_save_bytes)
  public LinearLayout linearSaveBytes;

  @BindView(R.id.linear_version)
  public LinearLayout linearVersion;

  @BindView(R.id.mine_current_coin_tv)
  public TextView mineCurrentCoinTv;

  @BindView(R.id.cl_cash_root)
  public ConstraintLayout clCashRoot;

  @BindView(R.id.cl_coin_root)
  public ConstraintLayout clCoinRoot;

  /**
   * Settings singleton assigned in initView. The switch listener writes through it, so it must be
   * set before that listener can fire.
   */
  public SettingsStore flowSettings;

  /**
   * Holds the withdrawal option view most recently tapped.
   */
  public View clickedView;

  /**
   * Re-reads state that can change while the page is away, such as a WeChat bind or a new coin
   * balance. The saved-bytes figure is skipped without the usage-stats permission because it reads
   * network statistics.
   */
  @Override
  public void onMyResume() {
    super.onMyResume();
    updateWechatBinding();
    refreshUserInfo();
    if (PermissionUtils.hasUsageStatsPermission(getContext())) {
      updateSaveBytes();
    }
    loadAd();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    initView();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
    // Inflates without attaching (false) because the returned view is added by the fragment
    // framework. Binding here makes every @BindView field non-null before onViewCreated calls
    // initView.
    View ret = inflater.inflate(R.layout.fragment_flow_me, container, false);
    ButterKnife.bind(this, ret);
    return ret;
  }

  public final void initView() {
    // Non-organic users see the cash and coin panels. All other users see the saved-traffic row
    // and the header image instead.
    boolean user = AppUtils.isNonOrganicUser();
    if (user) {
      linearSaveBytes.setVisibility(View.GONE);
      clCashRoot.setVisibility(View.VISIBLE);
      imgFlowHead.setVisibility(View.GONE);
      clCoinRoot.setVisibility(View.VISIBLE);
    } else {
      linearSaveBytes.setVisibility(View.VISIBLE);
      clCashRoot.setVisibility(View.GONE);
      imgFlowHead.setVisibility(View.VISIBLE);
      clCoinRoot.setVisibility(View.GONE);
    }
    flowSettings = SettingsStore.getInstance();
    tvVersion.setText(String.format(Locale.getDefault(), "v%s", AppUtils.getVersionName(getContext())));
    String time1 = DateUtils.format(System.currentTimeMillis(),
            DateUtils.DAY_PATTERN);
    String time2 = DateUtils.format(ActiveTimeStore.getFirstActiveTime(),
            DateUtils.DAY_PATTERN);
    // The day count is inclusive: first activation today gives 1, and first activation two
    // calendar days earlier gives 3.
    int day = daysBetween(time1, time2);
    tvSaveDay.setText(day + "天");
    int top = ScreenUtils.getStatusBarHeight(getContext());
    // Top padding equal to the status bar height keeps the content below the status bar.
    rootView.setPadding(0, top, 0, 0);
    if (PermissionUtils.hasUsageStatsPermission(getContext())) {
      updateSaveBytes();
    }

    // The switch is set from storage before the listener is attached, so this initial setChecked
    // does not write the value back.
    if (flowSettings.isNotificationEnabled()) {
      aSwitch.setChecked(true);
    } else {
      aSwitch.setChecked(false);
    }
    aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calling setChecked with the state the switch already has does not fire the listener
        // again, so these calls do not recurse. The stored flag simply follows the switch.
        if (isChecked) {
          aSwitch.setChecked(true);
          flowSettings.setNotificationEnabled(true);
        } else {
          aSwitch.setChecked(false);
          flowSettings.setNotificationEnabled(false);
        }
      }
    });

    refreshUserInfo();

    // The 0_3 option is offered only when the feature switch is on and no withdrawal has been made
    // today.
    boolean select0_3 = FeatureSwitch.getInstance().isEnabled() && !CoinProgress.hasWithdrawnToday();
    selectWithdrawOption(select0_3);

    String withDrawnTip = RemoteConfig.getWithdrawnTip();
    tv0_3View.setText(withDrawnTip);

    loadAd();
  }

  public final void selectWithdrawOption(boolean select0_3) {
    // Clears all four options first so that exactly one ends up selected: 0_3 when it is offered,
    // otherwise 25 with 0_3 hidden.
    clearWithdrawSelection();
    if (select0_3) {
      withdraw03Ll.setVisibility(View.VISIBLE);
      withdraw03Ll.setSelected(true);
    } else {
      withdraw03Ll.setVisibility(View.GONE);
      withdraw25Ll.setSelected(true);
    }
  }

  public final void clearWithdrawSelection() {
    withdraw03Ll.setSelected(false);
    withdraw25Ll.setSelected(false);
    withdraw30Ll.setSelected(false);
    withdraw50Ll.setSelected(false);
  }

  public final void bindWechat() {
    // Success and error each report an event tagged from=我的; the blocked and expired-code cases
    // only show the message.
    WechatLoginHelper.requestWechatAuth(this, "mine", new WechatLoginHelper.LoginCallback() {
      @Override
      public void onSuccess2() {
        //上报绑定成功事件
        Map<String, String> map = new HashMap<>();
        map.put("from", "我的");
        AdTrackerReporter.getInstance().reportEventMap("user_bind_wechat_succ", map);

        mineBindWechatTv.setVisibility(View.GONE);
        // Runs initView again to redraw the page for the now-bound user. This also reattaches the
        // switch listener and requests another ad.
        initView();
      }

      @Override
      public void onUserBlocked(String tip) {
        ToastUtil.show(tip);
      }

      @Override
      public void onError(String error) {
        ToastUtil.show(error);
        //上报绑定失败事件
        Map<String, String> map = new HashMap<>();
        map.put("from", "我的");
        AdTrackerReporter.getInstance().reportEventMap("user_bind_wechat_fail", map);
      }

      @Override
      public void onCodeExpired(String error) {
        ToastUtil.show(error);
      }
    });
  }

  @OnClick({R.id.linear_yonghu, R.id.linear_yinsi, R.id.linear_zhuxiao, R.id.linear_version, R.id.mine_bind_wechat_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.linear_yonghu:
        ConfigManager.getInstance(getContext()).openUserAgreement(getContext());
        break;
      case R.id.linear_yinsi:
        ConfigManager.getInstance(getContext()).openPrivacyPolicy(getContext());
        break;
      case R.id.linear_zhuxiao:
        showLogoutDialog();
        break;
      case R.id.linear_version:
        Beta.checkUpgrade(true, true);
        break;
      case R.id.mine_bind_wechat_tv:
        bindWechat();
        break;
    }
  }

  public final void showLogoutDialog() {
    LogoutDialog dialog = new LogoutDialog(getActivity());
    dialog.setConfirmListener(new LogoutSecondDialog.LogoutConfirmListener() {
      @Override
      public void onConfirmed() {
        // The logout request is sent only after the user confirms in the dialog. On failure the
        // server's message is shown and the app keeps running.
        RewardAdLoader.logout(null, new RewardCallback<LogoutResponse>() {
          @Override
          public void onSuccess(LogoutResponse r) {
            displayLoadingDialog("您已成功注销, 即将为您关闭应用");
            // The 500 ms delay lets the loading message appear before data is deleted and the
            // process ends.
            ThreadUtils.postDelayed(new Runnable() {
              @Override
              public void run() {
                dismissLoadingDialog();
                clearDataAndExit();
              }
            }, 500L);
          }

          @Override
          public void onFailed(int code, String message) {
            ToastUtil.show(message);
          }
        });
      }
    });
    dialog.show();
  }

  //清空app缓存数据，删除app数据  删除、缓存 cache, 数据库databases shared_pref
  public final void clearDataAndExit() {
    //删除data/data/包名/cache
    //删除data/data/包名/databases
    //删除 data/data/包名/shared_pref
    String rootFilePath = "data/data/" + getContext().getPackageName();
    // All three directories are emptied before the app closes, because System.exit below ends the
    // process and nothing after it runs.
    deleteRecursively(new File(rootFilePath + "/cache"));
    deleteRecursively(new File(rootFilePath + "/databases"));
    deleteRecursively(new File(rootFilePath + "/shared_prefs"));

    getActivity().finishAffinity();
    // finishAffinity first closes this task's activities, then System.exit(0) ends the process so
    // no in-memory state outlives the deleted files.
    System.exit(0);
  }

  public final void deleteRecursively(File file) {
    if (!file.exists()) {
      return;
    }
    if (file.isFile()) {
      // Return values of delete are not checked, so a file that cannot be removed is left without
      // notice.
      file.delete();
    } else if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null && files.length != 0) {
        for (File inFile : files) {//递归清空
          deleteRecursively(inFile);
        }
        file.delete();
      } else {
        file.delete();
      }
    }
  }

  public final void updateSaveBytes() {
    // Monthly traffic for arguments 1 and 0 is summed, and one fifth of the total is shown as
    // saved; for example, 500 MB in total shows as 100 MB.
    long monthBytes0 = NetworkStatsUtils.getMonthTrafficBytes(getContext(), 1);
    long monthBytes1 = NetworkStatsUtils.getMonthTrafficBytes(getContext(), 0);
    long totalMonthBytes = monthBytes0 + monthBytes1;
    tvSaveBytes.setText((ByteFormatUtils.formatBytes(totalMonthBytes / 5)));
  }

  public final void refreshUserInfo() {
    UserInfo userInfo = CoinManager.getUser();
    if (userInfo == null) {
      return;
    }
    mineCurrentCoinTv.setText(String.format(Locale.getDefault(), "%d", userInfo.coins));
    // 10000 coins equal one unit of cash, so 25000 coins show as 2.50.
    float cash = userInfo.coins / 10000f;
    mineCurrentCashTv.setText(String.format(Locale.getDefault(), "%.2f", cash));
    tvMineId.setText("ID：" + userInfo.userId);
    tvMineName.setText(userInfo.nickname);
    // The avatar loads only when the WeChat id is non-empty; circleCrop crops it to a circle
    // before it goes into the header image.
    if (!TextUtils.isEmpty(userInfo.wechatId)) {
      RequestBuilder<Drawable> requestBuilder =
              Glide.with(getActivity()).load(userInfo.avatarUrl);
      requestBuilder.circleCrop();
      requestBuilder.into(ivMineHead);
    }
  }

  public final void updateWechatBinding() {
    UserInfo ret = CoinManager.getUser();
    if (ret == null) {
      return;
    }
    // Any non-null WeChat id hides the bind button.
    if (ret.wechatId != null) {
      mineBindWechatTv.setVisibility(View.GONE);
    } else {
      mineBindWechatTv.setVisibility(View.VISIBLE);
    }
  }

  public final void loadAd() {
    // A fresh request id is made on each call and passed to both showAd and the ad layout, so both
    // refer to the same request.
    String adReqId = Constants2.UuidConstants.getUuid8();
    FrameLayout adContainer = adContainerTxt;
    ActivityLauncher.showAd(getActivity(), adContainer, adReqId,
            AdLayoutFactory.create(getActivity(), R.layout.ad_fl_layout_for_right_card_alert, adReqId));
  }

  @OnClick({R.id.withdraw_0_3_ll, R.id.withdraw_25_ll, R.id.withdraw_30_ll, R.id.withdraw_50_ll})
  public void onClickWithDrawn(View view) {
    // Each tap leaves only the tapped option selected, then opens WithdrawActivity whichever
    // option was tapped.
    this.clickedView = view;
    withdraw03Ll.setSelected(false);
    withdraw25Ll.setSelected(false);
    withdraw30Ll.setSelected(false);
    withdraw50Ll.setSelected(false);

    switch (view.getId()) {
      case R.id.withdraw_0_3_ll:
        withdraw03Ll.setSelected(true);
        break;
      case R.id.withdraw_25_ll:
        withdraw25Ll.setSelected(true);
        break;
      case R.id.withdraw_30_ll:
        withdraw30Ll.setSelected(true);
        break;
      case R.id.withdraw_50_ll:
        withdraw50Ll.setSelected(true);
        break;
    }
    WithdrawActivity.start(getActivity());
  }

  /**
   * 字符串的日期格式的计算
   */
  public static int daysBetween(String smdate, String bdate) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Long between_days = 0L;
    try {
      // 1000 * 3600 * 24 = 86,400,000 ms per day, within int range. The quotient is rounded to the
      // nearest whole day, so a daylight-saving hour does not change the count.
      between_days = Math.round((double) (sdf.parse(smdate).getTime() - sdf.parse(bdate).getTime()) / (1000 * 3600 * 24));
    } catch (ParseException e) {
      e.printStackTrace();
    }

    // If either date fails to parse, between_days stays 0 and the result is 1. abs makes the
    // argument order irrelevant, and +1 counts both end days.
    return Math.abs(between_days.intValue()) + 1;
  }
}
