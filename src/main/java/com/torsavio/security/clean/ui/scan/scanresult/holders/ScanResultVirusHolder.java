/*
 * Row holder for a flagged app in the scan results, with an icon, package and app names, a
 * description, and ignore and uninstall labels. The constructor keeps the row view in rootView and
 * has ButterKnife fill the annotated fields from it.
 */
package com.torsavio.security.clean.ui.scan.scanresult.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

public class ScanResultVirusHolder extends RecyclerView.ViewHolder {

  public View rootView;
  @BindView(R.id.iv_icon)
  public ImageView icon;
  @BindView(R.id.tv_package_name)
  public TextView tvPackageName;
  @BindView(R.id.tv_app_name)
  public TextView tvAppName;
  @BindView(R.id.tv_virus_des)
  public TextView tvVirusDes;
  @BindView(R.id.tv_ignore)
  public TextView tvIgnore;
  @BindView(R.id.tv_uninstall)
  public TextView tvUninstall;


  public ScanResultVirusHolder(View v) {
    super(v);
    this.rootView = v;
    // Binding runs after super, so every annotated field is filled before an adapter can use the
    // holder.
    ButterKnife.bind(this, v);
  }
}
