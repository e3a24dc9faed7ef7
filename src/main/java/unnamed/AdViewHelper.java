/*
 * Loads feed ads for a placement into a container and styles them from a remote JSON config.
 * loadFeedAd either reuses the feeds the loader already holds and shows only the first one, or
 * starts a new load whose listener fills the container with every feed returned. Each shown view
 * goes through applyStyle, which reads the placement's config and parses it into a CtaConfig. Its
 * two flags turn the call-to-action button blue and reveal a shimmer view. An optional AdCallback
 * hears load, show, click and failure events.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.widgets.ShimmerView;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.newapi.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.List;

import org.json.JSONObject;

public class AdViewHelper {
    /**
     * Thin alias of applyStyleConfig, called once for each ad view added.
     */
    public static void applyStyle(ViewGroup loadedContainer, String adPlacementId) {
        applyStyleConfig(loadedContainer, adPlacementId);
    }

    /**
     * resultLayout and callback may be null. container may be null too, but then the ad is loaded
     * and never displayed.
     */
    public static void loadFeedAd(Context context, View resultLayout, ViewGroup container, final String adPlacementId, final int adType, final AdCallback callback) {
        boolean isPlacementIdLoadAlready = TorneRelAdLoader.isFeedListReady(adPlacementId);

        // A null container forces a new load even when ads are ready, so the cached branch below
        // can use container without a null check.
        if (container == null || !isPlacementIdLoadAlready) {
            FeedList feedList = TorneRelAdLoader.getFeedList(context, adPlacementId);
            feedList.setADListener(new FeedAdListener() {
                @Override
                public void onAdLoaded(ILineItem iLineItem) {
                    super.onAdLoaded(iLineItem);
                    if ((callback != null)) {
                        // Fires before any view is built, and fires even when there is no
                        // container.
                        callback.onLoaded();
                    }
                    if (container != null) {
                        final List<Feed> feeds = TorneRelAdLoader.getFeedListAds(adPlacementId);
                        if (feeds != null && !feeds.isEmpty()) {
                            // The container is cleared only when at least one feed came back, so
                            // an empty result leaves any earlier ad views in place.
                            container.removeAllViews();
                            // Unlike the cached branch, this adds every returned feed. Styling,
                            // visibility and onShown run once for each view built, so two usable
                            // feeds fire onShown twice here, on top of any onAdShown calls.
                            for (Feed adFeed : feeds) {
                                // The layout comes from the ad type. A feed whose view is null is
                                // skipped without notice.
                                View adView = adFeed.getTorneRelAdLoaderView(AdTypeConfig.Companion.getAdLayout(adType));
                                if (adView != null) {
                                    container.addView(adView);
                                    container.setVisibility(View.VISIBLE);
                                    applyStyle(container, adPlacementId);
                                    if (resultLayout != null) {
                                        resultLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (callback != null) {
                                        callback.onShown();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onAdShown(ILineItem iLineItem, @Nullable Feed feed) {
                    super.onAdShown(iLineItem, feed);
                    if ((callback != null)) {
                        callback.onShown();
                    }
                }

                @Override
                public void onAdClicked(ILineItem iLineItem, @Nullable Feed feed) {
                    super.onAdClicked(iLineItem, feed);
                    if ((callback != null)) {
                        callback.onClicked();
                    }
                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    // The failure is logged at debug level and passed on. No retry is made and the
                    // container stays as it was.
                    Log.d("AdHelper", "adError : " + adError);
                    if ((callback != null)) {
                        callback.onFailed();
                    }
                }
            });
            // The listener is set before loadAd so that the load's events reach it.
            feedList.loadAd();
        } else {
            // Ready path: only the first cached feed is shown.
            final List<Feed> feeds = TorneRelAdLoader.getFeedListAds(adPlacementId);

            if (feeds == null || feeds.isEmpty()) {
                return;
            }

            // Views are removed before the first feed is checked. A null first feed therefore
            // leaves the container empty and, as with an empty list, fires no callback.
            container.removeAllViews();
            Feed adFeed = feeds.get(0);

            if (adFeed == null) {
                return;
            }
            View adView = adFeed.getTorneRelAdLoaderView(AdTypeConfig.Companion.getAdLayout(adType));
            if (adView != null) {
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                applyStyle(container, adPlacementId);
                if (resultLayout != null) {
                    resultLayout.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onShown();
                }
            }
        }
    }

    public static void loadFeedAdWithoutView(Context context, ViewGroup container, final String adPlacementId, final int adType, final AdCallback callback) {
        // Same as loadFeedAd with no result layout to reveal; the container is still filled.
        loadFeedAd(context, null, container, adPlacementId, adType, callback);
    }

    /**
     * Absent keys leave their flag false. For example, {"show_shimmer":true} gives blueCta false
     * and showShimmer true.
     */
    public static CtaConfig parseConfig(String config) {
        CtaConfig cfg = null;
        try {
            JSONObject obj = new JSONObject(config);
            cfg = new CtaConfig();
            if (obj.has("blue_cta")) {
                cfg.setBlueCta(obj.getBoolean("blue_cta"));
            }
            if (obj.has("show_shimmer")) {
                cfg.setShowShimmer(obj.getBoolean("show_shimmer"));
            }
        } catch (Exception ex) {
            // unparsable JSON gives null; a bad value keeps what was read before it
        }
        return cfg;
    }

    public static void showShimmer(ViewGroup loadedContainer) {
        if (loadedContainer == null) {
            return;
        }
        // The view with this id must be a ShimmerView, or the cast throws ClassCastException.
        ShimmerView shimmerView = (ShimmerView) loadedContainer.findViewById(R.id.shimmer_above_cta);
        if (shimmerView != null) {
            shimmerView.setVisibility(View.VISIBLE);
        }
    }
    
    public static void applyStyleConfig(ViewGroup loadedContainer, String adPlacementId) {
        // The config is fetched and parsed on every call, so a load that adds several views reads
        // it once per view.
        String config = RemoteConfig.getConfigWithoutDashes(adPlacementId);
        CtaConfig cfg = parseConfig(config);
        // A null config or a null container ends styling, and nothing already styled is undone.
        if (cfg == null) {
            return;
        }

        if (loadedContainer == null) {
            return;
        }

        if (cfg.isBlueCta()) {
            setCtaBlueBackground(loadedContainer);
        }

        if (cfg.isShowShimmer()) {
            showShimmer(loadedContainer);
        }
    }

    public static void setCtaBlueBackground(ViewGroup loadedContainer) {
        if (loadedContainer == null) {
            return;
        }
        // findViewById returns a single match, so if several ad views share this id, only one of
        // them is restyled.
        Button cta = loadedContainer.findViewById(R.id.button_call_to_action);
        if (cta == null) {
            return;
        }

        cta.setBackgroundResource(R.drawable.wesdk_native_button_bg_blue);
    }

    /**
     * Both flags default to false, which is the value parseConfig leaves for absent keys.
     */
    public static class CtaConfig {
        public boolean blueCta;

        public boolean showShimmer;

        public boolean isBlueCta() {
            return blueCta;
        }

        public boolean isShowShimmer() {
            return showShimmer;
        }

        public void setBlueCta(boolean blueCta) {
            this.blueCta = blueCta;
        }

        public void setShowShimmer(boolean showShimmer) {
            this.showShimmer = showShimmer;
        }
    }

    /**
     * Every hook has an empty default, so a subclass overrides only the events it needs. onShown
     * may arrive more than once per load.
     */
    public static abstract class AdCallback {
        public void onClicked() {
        }

        public void onShown() {
        }

        public void onFailed() {
        }

        public void onLoaded() {
        }
    }
}
