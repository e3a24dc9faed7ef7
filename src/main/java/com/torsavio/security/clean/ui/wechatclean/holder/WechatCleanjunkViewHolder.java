package com.torsavio.security.clean.ui.wechatclean.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

/**
 * The junk card: a header (linWrapper) with the total size, a total check box and an arrow, and
 * under it a cache section and a junk section, each with its size and check box.
 */
public class WechatCleanjunkViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cache_size)
    public TextView mCacheSize;
    @BindView(R.id.junk_size)
    public TextView mJunkSize;
    @BindView(R.id.tvItemSize)
    public TextView tvItemSize;
    @BindView(R.id.checkBox)
    public AppCompatCheckBox mJunkBox;
    @BindView(R.id.cacheCheckBox)
    public AppCompatCheckBox mCacheCheckBox;
    @BindView(R.id.checkBoxTotal)
    public AppCompatCheckBox checkBoxTotal;
    @BindView(R.id.linWrapper)
    public LinearLayout linWrapper;
    @BindView(R.id.flCache)
    public FrameLayout flCache;
    @BindView(R.id.flJunk)
    public FrameLayout flJunk;
    @BindView(R.id.arrow)
    public ImageView mArrow;

    public WechatCleanjunkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
