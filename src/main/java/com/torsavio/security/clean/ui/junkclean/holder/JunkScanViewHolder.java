/*
 * Holds a scan-list row's icon, title, check image and progress bar. Binding runs in the
 * constructor, then the check image is tinted green.
 */
package com.torsavio.security.clean.ui.junkclean.holder;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.udesk.R;

public class JunkScanViewHolder extends RecyclerView.ViewHolder {
    /**
     * The icon and title ids come from the imported R class, while the other ids come from the
     * fully qualified app R class.
     */
    @BindView(com.data.stream.save.support.tool.R.id.yes)
    public ImageView mYesImage;
    @BindView(R.id.icon)
    public ImageView mAppIcon;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(com.data.stream.save.support.tool.R.id.progress)
    public ProgressBar mProgressBar;

    public JunkScanViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This must follow the bind call, because mYesImage stays null until then. SRC_ATOP keeps
        // the image's shape and replaces its colour.
        mYesImage.setColorFilter(itemView.getContext().getResources().getColor(com.data.stream.save.support.tool.R.color.color_green), PorterDuff.Mode.SRC_ATOP);
    }
}
