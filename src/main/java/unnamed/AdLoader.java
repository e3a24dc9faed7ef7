/*
 * Loads feed ads per placement through the TorneRel loader and hands them out one at a time. Two
 * static maps are shared by every AdInfo: POOLS holds loaded ads per placement, and PENDING holds
 * the AdInfos waiting on that placement's single running load. An AdInfo is created and loaded,
 * hears the outcome through its load listener, then takes ads from the shared pool with show or
 * getNativeAd. A NativeAd draws one ad into a container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.newapi.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the feed ads of a placement for banners and native slots. The loaded ads of a placement
 * are kept in one pool, and each slot that shows takes one; a slot that finds the pool empty gets
 * no ad.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    /**
     * Ads loaded but not yet taken, by placement; any AdInfo of the placement may take them, not
     * only the one whose load brought them.
     */
    private static final Map<String, List<Feed>> POOLS = new HashMap<>();
    /**
     * AdInfos waiting on a placement's running load; a key is present only while that load has not
     * yet reached finish.
     */
    private static final Map<String, List<AdInfo>> PENDING = new HashMap<>();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public interface OnLoadListener {
        void onComplete(boolean loadSuccess);
    }

    public interface OnClickListener {
        void onClick();
    }

    public AdInfo createBannerLoader(Context context, String placementId, ViewGroup container,
                                     AdLayoutFactory.AdLayout adLayout) {
        return new AdInfo(placementId).load(context);
    }

    public AdInfo createNativeLoader(Context context, String placementId, ViewGroup container,
                                     AdLayoutFactory.AdLayout adLayout, int adCount) {
        return new AdInfo(placementId).load(context);
    }

    /** Text-chain ads into the given slots, one layout per slot. */
    public static void loadTextChainAds(Activity activity, String placementId, ViewGroup[] adGroups,
                                        List<Integer> adLayoutIds, int adCount, AdHelper.AdCallback callback) {
        AdHelper.showNativeAds(activity, placementId, adGroups, adLayoutIds, adCount, callback);
    }

    public static void loadBigCardAd(Context context, ViewGroup container, String placementId,
                                     AdLayoutFactory.AdLayout adLayout) {
        AdHelper.showBanner(context, container, placementId, adLayout);
    }

    private static List<Feed> pool(String placementId) {
        List<Feed> pool = POOLS.get(placementId);
        // Created on first use, so callers never get null; an emptied list stays in the map.
        if (pool == null) {
            pool = new ArrayList<>();
            POOLS.put(placementId, pool);
        }
        return pool;
    }

    /**
     * One load of a placement. The outcome reaches the load listener whether it is set before or
     * after the load ends.
     */
    public static class AdInfo {
        private final String placementId;
        private OnLoadListener onLoadListener;
        private OnClickListener onClickListener;
        private Boolean loadResult;
        private ILineItem lineItem;

        AdInfo(String placementId) {
            this.placementId = placementId;
        }

        /**
         * Three cases: ads in the pool complete at once with true; a running load for the
         * placement is joined; otherwise this AdInfo starts the load. For example, A loads
         * placement p with an empty pool and starts a load, B joins it, and the load brings three
         * ads. Both complete with true, each show takes one, and a later C completes at once from
         * the one left.
         */
        AdInfo load(Context context) {
            if (!pool(placementId).isEmpty()) {
                // This completes synchronously, before the caller can set a listener, which is why
                // setOnLoadListener replays loadResult.
                complete(true);
                return this;
            }
            List<AdInfo> pending = PENDING.get(placementId);
            if (pending != null) {
                // a load of this placement is on its way; its outcome is shared
                pending.add(this);
                return this;
            }
            pending = new ArrayList<>();
            pending.add(this);
            PENDING.put(placementId, pending);
            FeedList feedList = TorneRelAdLoader.getFeedList(context, placementId);
            feedList.setADListener(new FeedAdListener() {
                @Override
                public void onAdLoaded(ILineItem item) {
                    super.onAdLoaded(item);
                    List<Feed> feeds = TorneRelAdLoader.getFeedListAds(placementId);
                    if (feeds != null) {
                        pool(placementId).addAll(feeds);
                    }
                    // Success means the pool holds any ad after the add, so an onAdLoaded that
                    // brought nothing still succeeds if earlier ads remain.
                    finish(item, !pool(placementId).isEmpty());
                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    finish(null, false);
                }

                @Override
                public void onAdClicked(ILineItem item, Feed feed) {
                    super.onAdClicked(item, feed);
                    for (AdInfo info : clickTargets) {
                        if (info.onClickListener != null) {
                            info.onClickListener.onClick();
                        }
                    }
                }

                // Filled by finish with the AdInfos that waited on this load; click listeners of
                // AdInfos completed straight from the pool are not in it.
                private List<AdInfo> clickTargets = new ArrayList<>();

                private void finish(ILineItem item, boolean success) {
                    // Removing the key lets the next load of the placement start a fresh request;
                    // a later callback of this load finds null and does nothing.
                    List<AdInfo> done = PENDING.remove(placementId);
                    if (done == null) {
                        return;
                    }
                    clickTargets = done;
                    for (AdInfo info : done) {
                        info.lineItem = item;
                        info.complete(success);
                    }
                }
            });
            feedList.loadAd();
            return this;
        }

        private void complete(boolean success) {
            loadResult = success;
            if (onLoadListener != null) {
                onLoadListener.onComplete(success);
            }
        }

        public void setOnLoadListener(OnLoadListener listener) {
            this.onLoadListener = listener;
            // loadResult is a Boolean so that null can mean not finished. After completion, each
            // listener set is called at once with the stored result.
            if (loadResult != null && listener != null) {
                listener.onComplete(loadResult);
            }
        }

        public void setOnClickListener(OnClickListener listener) {
            this.onClickListener = listener;
        }

        /** Shows one ad of the pool; false when the pool is empty. */
        public boolean show(ViewGroup container, AdLayoutFactory.AdLayout adLayout) {
            NativeAd nativeAd = getNativeAd();
            if (nativeAd == null) {
                return false;
            }
            nativeAd.show(container, adLayout);
            return true;
        }

        /** Takes one ad of the pool, or null when it is empty. */
        public NativeAd getNativeAd() {
            List<Feed> pool = pool(placementId);
            // Removes the oldest ad from the shared pool, so each ad is shown once and later slots
            // get the next ones.
            return pool.isEmpty() ? null : new NativeAd(placementId, pool.remove(0));
        }

        /** The network that served the load, -1 before a load succeeded. */
        public int getNetworkId() {
            // Only AdInfos completed by finish get a line item; one completed from the pool, or
            // one whose load failed, gives -1.
            return lineItem != null ? lineItem.getNetwork().getNetworkId() : -1;
        }
    }

    /** One loaded ad, shown once. */
    public static class NativeAd {
        private final String placementId;
        private final Feed feed;

        NativeAd(String placementId, Feed feed) {
            this.placementId = placementId;
            this.feed = feed;
        }

        public void show(ViewGroup container, AdLayoutFactory.AdLayout adLayout) {
            // Without an AdLayout the loader is asked for a view with a null layout, and that view
            // goes straight into the container instead of being wrapped.
            View adView = feed.getTorneRelAdLoaderView(adLayout != null ? adLayout.getNativeAdLayout() : null);
            if (adView == null) {
                // With no view the container is left as it was, but the ad has already been taken
                // from the pool.
                return;
            }
            if (adLayout != null) {
                adLayout.show(container, adView);
            } else {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.removeAllViews();
                container.addView(adView);
            }
            AdViewHelper.applyStyle(container, placementId);
        }
    }
}
