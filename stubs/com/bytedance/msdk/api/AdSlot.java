// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the request settings of a load.
package com.bytedance.msdk.api;

/**
 * Stores each setting and reads none of them, whereas the real SDK sends them with its ad request.
 */
public class AdSlot {
    private boolean supportDeepLink;
    private int adStyleType;
    private int imageWidth;
    private int imageHeight;
    private int orientation;
    private TTVideoOption videoOption;
    private int bannerSize;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            slot.adStyleType = adStyleType;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            slot.videoOption = videoOption;
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            slot.bannerSize = bannerSize;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
