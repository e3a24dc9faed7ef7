/*
 * Picks one of two feed list implementations for a line item by the mode read from its server
 * extras, and reports the mediation and network SDK versions.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.core.custom.multi.CustomMultiFeedList;
import com.tornerel.ads.mediation.helper.JadHelper;

public class JadFeedList extends CustomMultiFeedList {
    public JadFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    @Nullable
    public BaseFeedList createFeedList(Context context, ILineItem lineItem) {
        // Any mode other than 0 or 1 returns null, so no feed list is created for that line item.
        int feedListMode = JadHelper.getFeedListMode(lineItem.getServerExtras());
        switch (feedListMode) {
            // express (template rendered) mode
            case 0:
                return new JadExpressFeedList(context, lineItem, getFeedAdListener());
            // custom (self rendered) mode
            case 1:
                return new JadCustomFeedList(context, lineItem, getFeedAdListener());
            default:
                return null;
        }
    }

    @Override
    public String getMediationVersion() {
        return "1.1.8.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        // The network SDK version is read through JadHelper, not hard-coded.
        return JadHelper.getSdkVersion();
    }
}
