/*
 * Holds one RecyclerView item view and binds its icon and its flWrapper frame through ButterKnife
 * when the holder is created.
 */
package com.torsavio.security.clean.ui.featureguide.feature.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

public class ApplockGuideViewHolder extends RecyclerView.ViewHolder {
    @BindView(cn.udesk.R.id.icon)
    public ImageView mAppIcon;
    @BindView(R.id.flWrapper)
    public FrameLayout flWrapper;
    public ApplockGuideViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder, so recycled holders reuse the same view references.
        ButterKnife.bind(this, itemView);
    }

}
