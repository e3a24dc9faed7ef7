/*
 * Row holder for a Wi-Fi threat entry in the scan results, with an icon, threat text and tip text
 * that ButterKnife binds from the row view when the holder is built.
 */
package com.torsavio.security.clean.ui.scan.scanresult.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

public class ScanResultWifiHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.iv_icon)
  public ImageView iv_icon;
  @BindView(R.id.tv_wifi_threat)
  public TextView tv_WifiThreat;
  @BindView(R.id.tv_tip)
  public TextView tv_tip;

  public ScanResultWifiHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }
}
