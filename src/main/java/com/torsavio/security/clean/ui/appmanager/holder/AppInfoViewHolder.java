/*
 * Row holder for the app list. It binds the icon, name, date, size, progress and selection
 * checkbox views, and keeps the AppInfo the row currently shows.
 */
package com.torsavio.security.clean.ui.appmanager.holder;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

import unnamed.AppInfo;

public class AppInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.app_icon)
    public ImageView mAppIcon;

    @BindView(R.id.app_name)
    public TextView mTitle;

    @BindView(R.id.app_date)
    public TextView mDate;

    @BindView(R.id.app_size)
    public TextView mSize;

    @BindView(R.id.progress)
    public ProgressBar mProgressBar;

    @BindView(R.id.app_select)
    public AppCompatCheckBox checkBox;

    public AppInfo appInfo;

    public AppInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * appInfo must be set before this is called. The item's own sizeText wins. The passed text is
     * used only when sizeText is null and size equals -1. With sizeText null and any other size,
     * the size view keeps its earlier text, which on a recycled row belongs to a previous item.
     */
    public void setSizeText(CharSequence charSequence) {
        if (appInfo.sizeText != null) {
            SpannableString spannableString = new SpannableString(appInfo.sizeText);
            mSize.setText(spannableString);
        } else if (appInfo.size == -1L) {
            mSize.setText(charSequence);
        }
    }
}
