package com.torsavio.security.clean.ui.cleanresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

/** A feature card of the result page: icon, title, text and the button that opens the feature. */
public class FeatureViewHolder extends RecyclerView.ViewHolder {
    public ImageView mAppIcon;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvAction;

    public FeatureViewHolder(View itemView) {
        super(itemView);
        mAppIcon = itemView.findViewById(R.id.feature_icon);
        tvTitle = itemView.findViewById(R.id.feature_title);
        tvContent = itemView.findViewById(R.id.feature_content);
        tvAction = itemView.findViewById(R.id.feature_action);
    }
}
