/*
 * Runs a one-off coin withdrawal screen: on creation it reports a show event, requests the
 * withdrawal, loads an ad into the container and shows the top and bottom views. The withdrawal
 * reply arrives through a callback that hides the progress bar and either refreshes coin progress
 * or shows a MessageDialog chosen by the error code. Tapping the bottom image leaves for the main
 * screen and closes this one.
 */
package com.torsavio.security.clean.earnmoney.act;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.earnmoney.dialog.MessageDialog;

import unnamed.AdLayoutFactory;
import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.CoinProgress;
import unnamed.CoinTaskUtils;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.Constants2;
import unnamed.WithdrawResult;

public class Benefit_3Activity extends _BaseActivity {

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, Benefit_3Activity.class);
    activity.startActivity(intent);
  }

  @BindView(R.id.iv_top) public LinearLayout ivTop;
  @BindView(R.id.iv_bottom) public ImageView ivBottom;
  @BindView(R.id.progress) public ProgressBar progressBar;
  @BindView(R.id.fl_ad_container) public RelativeLayout adContainer;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_benefit_3);
    ButterKnife.bind(this);
    AdTrackerReporter.getInstance().reportEvent("s_benefit_3_show");

    // The withdrawal runs asynchronously, so the ad and bottom views are set up before any reply
    // and the progress bar stays visible until the callback hides it.
    requestWithdraw();
    loadAd();
    setupBottomViews();
  }

  public final void loadAd() {
    // The same id from Constants2 is passed both to the ad request and to the layout factory that
    // builds the ad view.
    ActivityLauncher.showAd(this, adContainer,
        Constants2.UuidConstants.getUuid24(), AdLayoutFactory.create(this,
            R.layout.ad_fl_layout_for_insert, Constants2.UuidConstants.getUuid24()));
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // The back event is reported after super, which has already begun finishing the activity.
    AdTrackerReporter.getInstance().reportEvent("benefit_3_back");
  }

  public final void requestWithdraw() {
    String scene = "withdraw_0.3_for_all";
    RewardAdLoader.withdraw(this, true, scene, "", new RewardCallback<WithdrawResult>() {
      @Override public void onSuccess(WithdrawResult bean) {
        AdTrackerReporter.getInstance().reportEvent("s_0_3_withdraw_succeed");
        CoinProgress.refresh();
        // Reapplies the bottom views already shown in onCreate; the static helper just forwards to
        // setupBottomViews.
        showBottomViews(Benefit_3Activity.this);
        progressBar.setVisibility(View.GONE);
      }

      @Override public void onFailed(int errCode, String errMsg) {
        progressBar.setVisibility(View.GONE);
        // These codes mean the reward was already claimed
        if (errCode == -201 || errCode == -202 || errCode == -203) {
          AdTrackerReporter.getInstance().reportEvent("s_0_3_withdraw_succeed");
          AdTrackerReporter.getInstance().reportEvent("0_3_withdraw_failed_repeat_pick");
          CoinProgress.refresh();

          MessageDialog dialog = new MessageDialog(Benefit_3Activity.this);
          dialog.setTitleText("提现失败");
          dialog.setContent("您已经领取过奖励了,请不要重复领取");
          dialog.setDoneText("知道了");
          dialog.show();
        } else if (errCode == -21) {
          MessageDialog dialog = new MessageDialog(Benefit_3Activity.this);
          dialog.setCancelVisible(true);
          dialog.setTitleText("提现失败");
          dialog.setContent("提现失败: " + errMsg);
          dialog.setDoneText("更新");
          dialog.setDoneClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Any failure, such as a missing or unusable update URL or no app to open it, is
              // swallowed so the dialog click does not crash the screen.
              try {
                final String url = RemoteConfig.getApkUpdateUrl();
                Logger2.log("turbo", "default update url : " + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the start work even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
                AdTrackerReporter.getInstance().reportEvent("click_update_on_withdrawn_error");
              } catch (Exception x) {
              }
            }
          });
          dialog.show();
          AdTrackerReporter.getInstance()
              .reportEventWithEntry("0_3_withdraw_failed", errMsg);
        } else {
          AdTrackerReporter.getInstance()
              .reportEventWithEntry("0_3_withdraw_failed", errMsg);

          MessageDialog dialog = new MessageDialog(Benefit_3Activity.this);
          dialog.setTitleText("提现失败");
          dialog.setContent("提现失败: " + errMsg);
          dialog.setDoneText("知道了");
          dialog.show();
        }
      }
    });
  }

  public static void showBottomViews(Benefit_3Activity activity) {
    activity.setupBottomViews();
  }

  public final void setupBottomViews() {
    ivTop.setVisibility(View.VISIBLE);
    ivBottom.setVisibility(View.VISIBLE);
    ivBottom.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AdTrackerReporter.getInstance().reportEvent("benefit_3_click_go_earn");
        // Opens the main screen, posts an event naming the turntable tab, then finishes so back
        // does not return here.
        goToMain(Benefit_3Activity.this);
        CoinTaskUtils.postEarnMoneyEvent("TURNTABLE_TAB");
        finish();
      }
    });
  }

  public static void goToMain(Benefit_3Activity activity) {
    activity.openMainActivity();
  }

  public final void openMainActivity() {
    // The main activity is addressed by class name string and a custom action, so renaming that
    // class breaks this launch without a compile error.
    Intent intent = new Intent();
    intent.setAction("android.intent.action.MAIN_ACT");
    intent.setClassName(this, "com.torsavio.security.clean.ui.main.MainActivity");
    startActivity(intent);
  }
}
