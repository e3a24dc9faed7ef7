package com.tornerel.ads.mediation.helper.task;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Draws a native ad's meta info (title, body, image, call to action) into a native ad layout.
 */
public class AdMetaInfoHelper {

    public static class AdMetaInfo {
        public String title;
        public String body;
        public String imageUrl;
        public String callToAction;
    }

    /**
     * Inflates the layout, fills it from the meta info and returns it wrapped in a
     * NativeAdContainer. The layout's root (getRootLayout) is the filled view.
     */
    public static NativeAdContainer fillNativeAdLayout(String tag, Context context, AdMetaInfo info, NativeAdLayout layout) {
        ViewGroup root = layout.inflate(context);
        if (info != null) {
            layout.setTitle(info.title);
            layout.setBody(info.body);
            layout.setMedia(info.imageUrl);
            layout.setCallToAction(info.callToAction);
        } else {
            LogUtil.e(tag, "fillNativeAdLayout: AdMetaInfo is null");
        }
        NativeAdContainer container = new NativeAdContainer(context);
        container.addView(root);
        return container;
    }
}
