package com.torsavio.security.clean.ui.wechatclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.udesk.R;

/**
 * A row for one kind of WeChat files: icon, name, and its size, or a progress bar while the kind
 * is still being scanned. The icon and title ids come from the cn.udesk R class, the rest from the
 * app's.
 */
public class WechatCleanViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    public ImageView mAppIcon;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(com.data.stream.save.support.tool.R.id.tvItemSize)
    public TextView tvItemSize;
    @BindView(com.data.stream.save.support.tool.R.id.progress)
    public ProgressBar mProgressBar;
    @BindView(com.data.stream.save.support.tool.R.id.linWrapper)
    public LinearLayout linWrapper;

    public WechatCleanViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
