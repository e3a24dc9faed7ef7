package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.data.stream.save.support.tool.R;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

/**
 * Builds the layout a native ad is shown in from an ad layout resource. Every ad layout names its
 * views with the same ids: native_title, native_body, native_advertiser, native_media,
 * native_ad_choices and button_call_to_action.
 */
public class AdLayoutFactory {

    /**
     * The view an ad of one placement is shown in: it holds the drawn ad and goes into the
     * screen's container.
     */
    public static class AdLayout extends FrameLayout {
        public final NativeAdLayout nativeAdLayout;
        public final String placementId;

        public AdLayout(Context context, NativeAdLayout nativeAdLayout, String placementId) {
            super(context);
            this.nativeAdLayout = nativeAdLayout;
            this.placementId = placementId;
        }

        public NativeAdLayout getNativeAdLayout() {
            return nativeAdLayout;
        }

        /** Replaces what this layout and the container showed with the ad view. */
        public void show(ViewGroup container, View adView) {
            removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            addView(adView);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            container.removeAllViews();
            container.addView(this);
        }
    }

    public static NativeAdLayout nativeAdLayout(int layoutId) {
        return new NativeAdLayout.Builder(layoutId)
                .setTitleId(R.id.native_title)
                .setBodyId(R.id.native_body)
                .setAdvertiserId(R.id.native_advertiser)
                .setMediaViewId(R.id.native_media)
                .setAdChoicesContainerId(R.id.native_ad_choices)
                .setCallToActionId(R.id.button_call_to_action)
                .build();
    }

    public static AdLayout create(Context context, int layoutId, String placementId) {
        return new AdLayout(context, nativeAdLayout(layoutId), placementId);
    }

    /** The placement's default layout. */
    public static AdLayout create(Context context, String placementId) {
        return create(context, R.layout.ad_native_large, placementId);
    }

    /** A banner: the left-image, right-text card. */
    public static AdLayout createBannerLayout(Context context, String placementId) {
        return create(context, R.layout.ad_fl_layout_for_l_image_r_txt_alert, placementId);
    }
}
