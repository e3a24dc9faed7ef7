/*
 * Holds one ad slot of the result list and fills it on request.
 */
package com.torsavio.security.clean.ui.cleanresult;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.AdModuleInfo;

/** An ad card of the result page: a native ad loaded into its container. */
public class FeatureAdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;

    public FeatureAdViewHolder(View itemView) {
        super(itemView);
        // Looked up once per holder; loadAd reuses it each time the holder is bound.
        adContainer = itemView.findViewById(R.id.feature_ad_container);
    }

    public void loadAd(AdModuleInfo info) {
        Context context = itemView.getContext();
        // The same placement id picks both the ad and the layout built for it from the module's
        // layout id.
        String placementId = info.getPlacementId();
        ActivityLauncher.showAd(context, adContainer, placementId,
                AdLayoutFactory.create(context, info.getLayoutId(), placementId));
    }
}
