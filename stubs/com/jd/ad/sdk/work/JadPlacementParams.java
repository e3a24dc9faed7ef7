// Stand-in for the JD ad SDK (com.jd.ad): the request settings of a JD ad; builder b with c = placement
// id, d = size in dp, b = hide close, g = load timeout, e = display time; the stand-in keeps
// the flags but does not use them.
package com.jd.ad.sdk.work;

public class JadPlacementParams {
    private String placementId;
    private float width;
    private float height;
    private boolean supportDeepLink;
    private boolean hideClose;
    private float tolerateTime;
    private int skipTime;

    public String getPlacementId() {
        return placementId;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean isHideClose() {
        return hideClose;
    }

    public float getTolerateTime() {
        return tolerateTime;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public static class b {
        private final JadPlacementParams params = new JadPlacementParams();

        public b c(String placementId) {
            params.placementId = placementId;
            return this;
        }

        public b d(float width, float height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public b f(boolean supportDeepLink) {
            params.supportDeepLink = supportDeepLink;
            return this;
        }

        public b b(boolean hideClose) {
            params.hideClose = hideClose;
            return this;
        }

        public b g(float tolerateTime) {
            params.tolerateTime = tolerateTime;
            return this;
        }

        public b e(int skipTime) {
            params.skipTime = skipTime;
            return this;
        }

        public JadPlacementParams a() {
            return params;
        }
    }
}
