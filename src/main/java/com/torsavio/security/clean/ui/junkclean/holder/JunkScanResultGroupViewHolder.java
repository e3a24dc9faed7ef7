package com.torsavio.security.clean.ui.junkclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

/**
 * The header of one kind of junk in the result list: arrow, kind, entry count, total size and a
 * check box that ticks all its entries.
 */
public class JunkScanResultGroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.arrow)
    public ImageView mArrow;
    @BindView(R.id.junk_type_name)
    public TextView mJunkTypeName;
    @BindView(R.id.junk_count)
    public TextView mJunkItemCount;
    @BindView(R.id.total_size)
    public TextView mTotalSize;
    @BindView(R.id.checkBox)
    public AppCompatCheckBox mCheckBox;

    public JunkScanResultGroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
