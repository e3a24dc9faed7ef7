// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the layout a native ad is
// drawn in: a layout resource and the ids of its title, body, call-to-action, media and ad-choices
// views. The core inflates it before an adapter fills it; images are not fetched.
package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLayout {
    private final int layoutId;
    private int titleId;
    private int bodyId;
    private int advertiserId;
    private int callToActionId;
    private int mediaViewId;
    private int adChoicesContainerId;

    private ViewGroup root;
    private TextView title;
    private TextView body;
    private TextView advertiser;
    private TextView callToAction;
    private ViewGroup media;
    private ViewGroup adChoices;

    private NativeAdLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    /** The built-in full-screen layout (title, body, media, call-to-action). */
    public static NativeAdLayout getFullLayout5() {
        return new NativeAdLayout(0);
    }

    /** Inflates a fresh root; getRootLayout and the setters then work on it. */
    public ViewGroup inflate(Context context) {
        if (layoutId == 0) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            body = new TextView(context);
            media = new FrameLayout(context);
            callToAction = new Button(context);
            advertiser = null;
            adChoices = null;
            layout.addView(title);
            layout.addView(body);
            layout.addView(media);
            layout.addView(callToAction);
            root = layout;
            return root;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        if (view instanceof ViewGroup) {
            root = (ViewGroup) view;
        } else {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(view);
            root = frame;
        }
        title = find(titleId);
        body = find(bodyId);
        advertiser = find(advertiserId);
        callToAction = find(callToActionId);
        media = find(mediaViewId);
        adChoices = find(adChoicesContainerId);
        return root;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(int id) {
        if (id == 0 || root == null) {
            return null;
        }
        try {
            return (V) root.findViewById(id);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public ViewGroup getRootLayout() {
        return root;
    }

    public void setTitle(String text) {
        setText(title, text);
    }

    public void setBody(String text) {
        setText(body, text);
    }

    public void setAdvertiser(String text) {
        setText(advertiser, text);
    }

    public void setCallToAction(String text) {
        setText(callToAction, text);
    }

    /** Nothing is fetched: the media view only keeps the URL as its tag. */
    public void setMedia(String imageUrl) {
        if (media != null) {
            media.setTag(imageUrl);
        }
    }

    public void setMediaGroupImageList(List<String> imageUrls) {
        if (media != null) {
            media.setTag(imageUrls);
        }
    }

    public void setAdChoices(View view) {
        if (adChoices != null && view != null) {
            adChoices.removeAllViews();
            adChoices.addView(view);
        }
    }

    /** The views that take the ad's clicks. */
    public List<View> getInteractiveViewList() {
        List<View> views = new ArrayList<>();
        for (View v : new View[]{title, body, media, callToAction}) {
            if (v != null) {
                views.add(v);
            }
        }
        return views;
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static class Builder {
        private final NativeAdLayout layout;

        public Builder(int layoutId) {
            layout = new NativeAdLayout(layoutId);
        }

        public Builder setTitleId(int id) {
            layout.titleId = id;
            return this;
        }

        public Builder setBodyId(int id) {
            layout.bodyId = id;
            return this;
        }

        public Builder setAdvertiserId(int id) {
            layout.advertiserId = id;
            return this;
        }

        public Builder setCallToActionId(int id) {
            layout.callToActionId = id;
            return this;
        }

        public Builder setMediaViewId(int id) {
            layout.mediaViewId = id;
            return this;
        }

        public Builder setAdChoicesContainerId(int id) {
            layout.adChoicesContainerId = id;
            return this;
        }

        public NativeAdLayout build() {
            return layout;
        }
    }
}
