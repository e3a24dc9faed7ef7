/*
 * Loads one template-rendered ad, sized from the ad config and a server-supplied ratio, and
 * exposes it as a single Feed. The constructor needs an Activity context, and it initialises the
 * SDK. loadAd creates the ad with a listener and starts loading. The listener forwards render
 * success as onAdLoaded and load or render failures as onAdFailedToLoad. Exposure, click and
 * dismiss events go out with the Feed saved by getFeedList. getView builds a container of the
 * stored size and lets the ad render into it; destroy releases the ad.
 */
package com.tornerel.ads.mediation.feedlist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.work.JadPlacementParams;
import com.tornerel.ads.core.api.ad.config.AdSize;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.JadHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.JadExpressAd;
import unnamed.JadExpressAdListener;

/**
 * 模板渲染模式的FeedList
 */
public class JadExpressFeedList extends BaseFeedList<JadExpressAd> {
    public Context mContext;
    public boolean mIsActivityContext;
    public ILineItem mLineItem;
    /**
     * The single ad created in loadAdImpl. The same object is later rendered by getView and
     * released by destroy.
     */
    public JadExpressAd mFeedAd;
    /**
     * The Feed wrapping mFeedAd, set by getFeedList. The exposure, click and dismiss callbacks
     * report it, so before getFeedList runs they report null.
     */
    public Feed<JadExpressAd> mFeed;

    /**
     * Width and height computed at load time, reused by getView to size the container.
     */
    public float mWidth;
    public float mHeight;

    public JadExpressFeedList(Context context, ILineItem lineItem, FeedAdListener listener) {
        super(context, lineItem, listener);
        // With a non-Activity context the fields stay unset, so loadAd reports INVALID_REQUEST.
        if (!(context instanceof Activity)) {
            return;
        }
        mContext = context;
        mLineItem = lineItem;
        mIsActivityContext = true;
        JadHelper.init(mContext, JadHelper.getAppId(mLineItem.getServerExtras()));
    }

    private void loadAdImpl() {
        AdSize adSize = getAdConfig().getExpressAdSizeOrDefault();
        LogUtil.d(TAG, "AdConfig AdSize: " + adSize);
        float ratio = JadHelper.getFeedListRatio(mLineItem.getServerExtras());
        LogUtil.d(TAG, "Ratio: " + ratio);
        // Height is the config width divided by the ratio from the server extras; for example,
        // width 360 with ratio 1.8 gives height 200.
        float adHeight = adSize.getWidthFloat() / ratio;
        mHeight = adHeight;
        mWidth = adSize.getWidthFloat();
        LogUtil.d(TAG, "Real AdSize: " + adSize.getWidthFloat() + "*" + adHeight);
        JadPlacementParams.b builder = new JadPlacementParams.b();
        builder.c(JadHelper.getPlacementId(mLineItem.getServerExtras()));
        builder.d(adSize.getWidthFloat(), adHeight);
        builder.f(true);
        builder.b(true);
        JadPlacementParams jadPlacementParams = builder.a();
        mFeedAd = new JadExpressAd((Activity) mContext, jadPlacementParams, new JadExpressAdListener() {
            @Override
            public void onAdLoadSuccess() {
                LogUtil.d(TAG, "onAdLoadSuccess");
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                LogUtil.e(TAG, "onAdLoadFailed: " + message);
                getFeedAdListener().onAdFailedToLoad(JadHelper.getAdError(code, message));
            }

            @Override
            public void onAdRenderSuccess(View view) {
                // Render success with a non-null view is the only place the listener hears
                // onAdLoaded. A null view becomes INTERNAL_ERROR.
                if (view != null) {
                    LogUtil.d(TAG, "onAdRenderSuccess");
                    getFeedAdListener().onAdLoaded();
                } else {
                    String message = "onAdRenderSuccess but view is null";
                    LogUtil.e(TAG, message);
                    getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(message));
                }
            }

            @Override
            public void onAdRenderFailed(int code, String message) {
                // Render failures go out through onAdFailedToLoad, the same as load failures, with
                // the code and message mapped by JadHelper.
                LogUtil.e(TAG, "onAdRenderFailed: " + message);
                getFeedAdListener().onAdFailedToLoad(JadHelper.getAdError(code, message));
            }

            @Override
            public void onAdExposure() {
                LogUtil.d(TAG, "onAdExposure");
                getFeedAdListener().onAdShown(mFeed);
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "onAdClicked");
                getFeedAdListener().onAdClicked(mFeed);
            }

            @Override
            public void onAdDismissed() {
                LogUtil.d(TAG, "onAdDismissed");
                getFeedAdListener().onAdClosed(mFeed);
            }
        });
        // Loading starts here; results arrive through the listener above.
        mFeedAd.load();
    }

    @Override
    public void destroy() {
        if (mFeedAd != null) {
            mFeedAd.destroy();
        }
    }

    @Override
    public List<Feed<JadExpressAd>> getFeedList(CustomFeedList<JadExpressAd> feedListContainer) {
        // Always returns exactly one Feed wrapping the single ad, and keeps it in mFeed for the
        // callbacks.
        List<Feed<JadExpressAd>> feeds = new ArrayList<>();
        mFeed = new Feed<>(feedListContainer, mFeedAd);
        feeds.add(mFeed);
        return feeds;
    }

    @Override
    public void loadAd(int feedListMode) {
        if (mIsActivityContext) {
            loadAdImpl();
        } else {
            getFeedAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context is not Activity"));
        }
    }

    @Override
    public FeedData getFeedData(JadExpressAd feed) {
        FeedData feedData = new FeedData();
        // No text or images are exposed; the feed type is always UNKNOWN and the render type is
        // EXPRESS.
        feedData.setFeedType(getFeedType(feed));
        feedData.setRenderType(AdContentInfo.RenderType.EXPRESS);
        return feedData;
    }

    @Override
    public FeedType getFeedType(@NonNull JadExpressAd feed) {
        return FeedType.UNKNOWN;
    }

    @Override
    public View getView(@NonNull JadExpressAd feed, FeedType feedType, NativeAdLayout nativeAdLayout) {
        // The container is sized from the stored dimensions converted with ScreenUtil.dp2px, for
        // example 360 by 200, and the ad then renders itself into it.
        FrameLayout frameLayout = new FrameLayout(mContext.getApplicationContext());
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ScreenUtil.dp2px(mContext, mWidth),
                ScreenUtil.dp2px(mContext, mHeight));
        frameLayout.setLayoutParams(layoutParam);
        feed.render(frameLayout);
        return frameLayout;
    }
}
