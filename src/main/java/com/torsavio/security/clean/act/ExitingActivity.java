/*
 * Shows an ad on the way out when ActivityLauncher allows one for the given ad id, reporting a
 * show event and, once displayed, an impression event. If no ad is allowed, the activity finishes
 * at once. When the ad closes, the activity posts itself as a Runnable with a 1500 ms delay, and
 * run() then finishes it.
 */
package com.torsavio.security.clean.act;

import android.os.Bundle;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.ThreadUtils;

public class ExitingActivity extends BaseActivity implements Runnable {
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The same id getter is used for the eligibility check and for showAd, so both refer to the
    // same placement.
    if (ActivityLauncher.canShowAd(this, Constants2.UuidConstants.getUuid11())) {
      setContentView(R.layout.act_exiting);
      AdTrackerReporter.getInstance().reportEvent("ab_result_ad_show");
      ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid11(), new ActivityLauncher.AdCloseCallback(){

        @Override
        public void onAdClosed() {
          // Finishes via run() after a short delay
          ThreadUtils.postDelayed(ExitingActivity.this, 1500L);
        }

        @Override
        public void onAdShown() {
          AdTrackerReporter.getInstance().reportEvent("ab_result_ad_imp");
        }
      });
      // Returning here keeps the activity open until the ad's close callback triggers the delayed
      // finish.
      return;
    }
    finish();
  }

  @Override
  public void run() {
    finish();
  }

}
