/*
 * Holds the views of one file row in the WeChat detail list. ButterKnife fills them from the row
 * layout when the holder is created. Code that binds a file to the row reads and sets them through
 * these public fields.
 */
package com.torsavio.security.clean.ui.wechatclean.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

/**
 * One file in the detail list: icon, name, size and its check box; flWrapper is the whole row.
 */
public class WechatCleanResultChildViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.junk_icon)
    public ImageView mJunkIcon;
    @BindView(R.id.junk_name)
    public TextView mJunkName;
    @BindView(R.id.junk_size)
    public TextView mJunkSize;
    @BindView(R.id.checkBox)
    public AppCompatCheckBox mCheckBox;
    /**
     * Refers to the row's outer layout rather than one piece of it, so a listener set here covers
     * taps anywhere on the row.
     */
    @BindView(R.id.flWrapper)
    public FrameLayout flWrapper;

    public WechatCleanResultChildViewHolder(View itemView) {
        super(itemView);
        // The annotated fields get their views only through this bind; they are null until it
        // runs.
        ButterKnife.bind(this, itemView);
    }
}
