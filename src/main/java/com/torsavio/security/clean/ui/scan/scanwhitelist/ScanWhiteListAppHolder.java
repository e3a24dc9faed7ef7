/*
 * Holds the views of one whitelist row; ButterKnife fills them from the row layout when the holder
 * is created.
 */
package com.torsavio.security.clean.ui.scan.scanwhitelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

/**
 * Row holder for one whitelisted app: its icon and name.
 */
public class ScanWhiteListAppHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.tv_appName)
    public TextView tv_appName;

    public ScanWhiteListAppHolder(View view) {
        super(view);
        // The annotated fields are set only by this bind; before it runs they are null.
        ButterKnife.bind(this, view);
    }
}
