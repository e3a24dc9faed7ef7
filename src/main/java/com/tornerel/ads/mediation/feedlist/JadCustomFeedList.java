/*
 * Loads a batch of self-rendered native items and turns each one into a Feed whose view this class
 * fills. The constructor accepts only an Activity context, and it initialises the SDK. loadAd then
 * requests items; a successful callback stores the response object and a copy of its item list
 * before signalling onAdLoaded. After that, getFeedList wraps every item in a Feed and keeps the
 * result, so that getView's click and impression callbacks can find the Feed for an item. destroy
 * releases the stored response object.
 */
package com.tornerel.ads.mediation.feedlist;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.JadHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.JadError;
import unnamed.JadNativeAdManager;
import unnamed.JadNativeItem;
import unnamed.NativeAdInteractionListener;
import unnamed.NativeAdListener;
import unnamed.NativeAdData;
import unnamed.NativeAdRequest;

/**
 * 自渲染模式的FeedList
 */
public class JadCustomFeedList extends BaseFeedList<JadNativeItem> {
    public ILineItem mLineItem;
    public Context mContext;
    /**
     * Set to true only when the constructor receives an Activity. loadAd checks it because both
     * loading and view registration cast mContext to Activity.
     */
    public boolean mIsActivityContext;
    public NativeAdData mNativeAd;
    /**
     * Holds a copy of the items from the last successful load. It is set only in nativeAdDidLoad,
     * so getFeedList and getNetworkAd depend on that callback having run.
     */
    public List<JadNativeItem> mDataList;
    /**
     * Holds the Feeds built by the last getFeedList call. The click and impression callbacks look
     * up an item's Feed here, so getFeedList must run before getView for the lookup to match.
     */
    public List<Feed<JadNativeItem>> mFeedList;

    public JadCustomFeedList(Context context, ILineItem lineItem, FeedAdListener listener) {
        super(context, lineItem, listener);
        // With a non-Activity context the fields stay unset and mIsActivityContext stays false, so
        // a later loadAd reports INVALID_REQUEST instead of loading.
        if (!(context instanceof Activity)) {
            return;
        }
        mContext = context;
        mLineItem = lineItem;
        mIsActivityContext = true;
        // The SDK is initialised with the app id from the line item's server extras before any
        // request is built.
        JadHelper.init(mContext, JadHelper.getAppId(mLineItem.getServerExtras()));
    }

    private void loadAdImpl() {
        NativeAdRequest.Builder builder = new NativeAdRequest.Builder();
        builder.setPlacementId(JadHelper.getPlacementId(mLineItem.getServerExtras()));
        builder.setImageSize(1080.0F, 600.0F);
        builder.setEnabled(true);
        NativeAdRequest nativeAdRequest = builder.build();
        JadNativeAdManager.getInstance().loadNativeAd((Activity) mContext, nativeAdRequest, new NativeAdListener() {
            @Override
            public void nativeAdDidLoad(NativeAdData nativeAd) {
                // A load succeeds only with a non-null response holding at least one item. A null
                // response or an empty list becomes INTERNAL_ERROR with the reason appended, so
                // each callback produces exactly one outcome.
                if (nativeAd != null) {
                    List<JadNativeItem> list = nativeAd.getDataList();
                    if (list != null && !list.isEmpty()) {
                        LogUtil.d(TAG, "nativeAdDidLoad: " + list.size());
                        mNativeAd = nativeAd;
                        // The list is copied into a new ArrayList, so later structural changes to
                        // the response's list don't reach the stored items.
                        mDataList = new ArrayList<>(list);
                        getFeedAdListener().onAdLoaded();
                    } else {
                        String message = "nativeAdDidLoad but getDataList() is null or empty";
                        LogUtil.e(TAG, message);
                        getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(message));
                    }
                } else {
                    String message = "nativeAdDidLoad but JadNativeAd is null";
                    LogUtil.e(TAG, message);
                    getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(message));
                }
            }

            @Override
            public void nativeAdDidFail(NativeAdData nativeAd, JadError error) {
                String message = "nativeAdDidFail, jadError: " + error;
                LogUtil.e(TAG, message);
                // A non-null error is mapped from its code and message by JadHelper. Without one,
                // the logged text is sent as INTERNAL_ERROR.
                if (error != null) {
                    getFeedAdListener().onAdFailedToLoad(JadHelper.getAdError(error.code, error.message));
                } else {
                    getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(message));
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Only a loaded response is released. Before a successful load mNativeAd is null and
        // nothing happens.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
    }

    @Override
    public List<Feed<JadNativeItem>> getFeedList(CustomFeedList<JadNativeItem> nativeAdContainer) {
        // Each loaded item becomes one Feed bound to the container, so three items give three
        // Feeds. mDataList is set only by a successful load, so this must follow onAdLoaded.
        List<Feed<JadNativeItem>> list = new ArrayList<>();
        for (JadNativeItem jadNativeItem : mDataList) {
            list.add(new Feed<>(nativeAdContainer, jadNativeItem));
        }
        // A separate copy is kept, so callers changing the returned list don't affect the lookups
        // done by the click and impression callbacks.
        mFeedList = new ArrayList<>(list);
        return list;
    }

    @Override
    public Object getNetworkAd() {
        // Returns the loaded item list, which is null before a successful load.
        return mDataList;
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
    public FeedData getFeedData(JadNativeItem feed) {
        // Only the text fields and image URLs are copied; feed type and render type are not set
        // here.
        FeedData feedData = new FeedData();
        feedData.setTitle(feed.getAdTitle());
        feedData.setBody(feed.getAdDescription());
        feedData.setAdvertiser(feed.getAdvertiser());
        feedData.setImageUrlList(feed.getAdImageUrls());
        return feedData;
    }

    @Override
    public FeedType getFeedType(@NonNull JadNativeItem feed) {
        // The image count decides the layout: one URL gives LARGE_IMAGE, three give GROUP_IMAGE,
        // and any other count, such as two or none, gives UNKNOWN.
        if (feed.getAdImageUrls().size() == 1) {
            return FeedType.LARGE_IMAGE;
        } else if (feed.getAdImageUrls().size() == 3) {
            return FeedType.GROUP_IMAGE;
        } else {
            return FeedType.UNKNOWN;
        }
    }

    @Override
    public View getView(@NonNull JadNativeItem feed, FeedType feedType, NativeAdLayout nativeAdLayout) {
        nativeAdLayout.setTitle(feed.getAdTitle());
        nativeAdLayout.setBody(feed.getAdDescription());
        nativeAdLayout.setAdvertiser(feed.getAdvertiser());
        // The call-to-action text is a fixed string, not taken from the item.
        nativeAdLayout.setCallToAction("立即查看");

        // Media is set only for the two known types, so an UNKNOWN item shows text only.
        // LARGE_IMAGE reads the first URL, which exists when feedType came from getFeedType.
        if (feedType == FeedType.GROUP_IMAGE) {
            nativeAdLayout.setMediaGroupImageList(feed.getAdImageUrls());
        } else if (feedType == FeedType.LARGE_IMAGE) {
            nativeAdLayout.setMedia(feed.getAdImageUrls().get(0));
        }

        nativeAdLayout.setAdChoices(NativeAdData.getAdChoicesView());

        // Every item registers on the same mNativeAd. A click is reported with the Feed found for
        // this item in mFeedList.
        mNativeAd.registerViewForInteraction((Activity) mContext, nativeAdLayout.getRootLayout(),
                nativeAdLayout.getInteractiveViewList(), new ArrayList<>(), new NativeAdInteractionListener() {
                    // Visibility is only logged here; the shown event comes from the
                    // InteractionTracker below.
                    @Override
                    public void nativeAdBecomeVisible(NativeAdData nativeAdData) {
                        LogUtil.d(TAG, "nativeAdBecomeVisible");
                    }

                    @Override
                    public void nativeAdDidClick(NativeAdData nativeAdData, View view) {
                        LogUtil.d(TAG, "nativeAdDidClick");
                        getFeedAdListener().onAdClicked(Feed.findFeed(feed, mFeedList));
                    }

                    @Override
                    public void nativeAdDidClose(NativeAdData nativeAdData, View view) {
                        LogUtil.d(TAG, "nativeAdDidClose");
                    }
                });
        // A new tracker per view watches the root layout. On an impression it reports onAdShown
        // with this item's Feed from mFeedList.
        InteractionTracker interactionTracker = new InteractionTracker();
        interactionTracker.trackImpression(nativeAdLayout.getRootLayout(), new SimpleImpressionListener() {
            @Override
            public void onImpression() {
                getFeedAdListener().onAdShown(Feed.findFeed(feed, mFeedList));
            }
        });
        // The root layout returned here is the same view registered for interaction and tracked
        // for impressions.
        return nativeAdLayout.getRootLayout();
    }
}
