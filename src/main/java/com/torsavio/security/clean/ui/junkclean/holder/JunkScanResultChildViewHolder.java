/*
 * Holds the four views of one junk entry row in the junk scan result list. The constructor has
 * ButterKnife fill the bound fields from the row view, so they are set before any adapter binds
 * data to them.
 */
package com.torsavio.security.clean.ui.junkclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

/** One junk entry in the result list: icon, name, size and its tick. */
public class JunkScanResultChildViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.junk_icon)
    public ImageView mJunkIcon;
    @BindView(R.id.junk_name)
    public TextView mJunkName;
    @BindView(R.id.junk_size)
    public TextView mJunkSize;
    @BindView(R.id.checkBox)
    public AppCompatCheckBox mCheckBox;

    public JunkScanResultChildViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
