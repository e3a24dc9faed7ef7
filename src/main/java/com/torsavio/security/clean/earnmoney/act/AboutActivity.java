/*
 * Shows an About screen with the app version, a back button that closes it, and a hidden block of
 * session id, channel and version that appears once the version row has been tapped enough times.
 * Views are injected by ButterKnife after setContentView, and tap counting lives in the clickCount
 * field.
 */
package com.torsavio.security.clean.earnmoney.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;

import unnamed.AppUtils;
import unnamed.SessionData;

public class AboutActivity extends _BaseActivity {
  public static void start(Context context) {
    context.startActivity(new Intent(context, AboutActivity.class));
  }

  @BindView(R.id.about_version_rl) public ViewGroup aboutVersionLayout;
  @BindView(R.id.about_version_tv) public TextView aboutVersionTv;
  @BindView(R.id.about_ext_info_tv) public TextView aboutExtInfoTv;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyWindowStyle();
    setContentView(R.layout.act_about_layout);
    // Must follow setContentView, because binding searches the inflated layout for each annotated
    // id.
    ButterKnife.bind(this);

    aboutVersionTv.setText(AppUtils.getVersionName(this));

    // Five taps on the version row reveal the extra info
    aboutVersionLayout.setOnClickListener(v -> {
      // Taps one to four only count; the fifth and each later tap rerun showExtInfo, which
      // rewrites the same text.
      clickCount += 1;
      if (clickCount >= 5) {
        showExtInfo();
      }
    });
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  public final void applyWindowStyle() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(Color.WHITE);
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  public int clickCount = 0;

  public final void showExtInfo() {
    aboutExtInfoTv.setVisibility(View.VISIBLE);
    // Positional placeholders fill session id, channel and version in that order, each on its own
    // line.
    String extInfo = String.format("ssid：%1$s\n channel：%2$s\n version：%3$s",
        SessionData.getSsid(), AppUtils.getChannel(this), AppUtils.getVersionName(this));
    aboutExtInfoTv.setText(extInfo);
  }

  @OnClick(R.id.back_iv) public void onBackIvClicked() {
    finish();
  }
}
