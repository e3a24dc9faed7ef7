// Stand-in for the JD ad SDK: a native ad request.
package unnamed;

public class NativeAdRequest {
    private String placementId;
    private float imageWidth;
    private float imageHeight;
    private boolean enabled;

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return placementId;
    }

    /** The kind of native ad asked for (an AdConstants.AdType ordinal); the stand-in asks for a feed ad. */
    public int getType() {
        return 2;
    }

    public float getWidth() {
        return imageWidth;
    }

    public float getHeight() {
        return imageHeight;
    }

    public static class Builder {
        private final NativeAdRequest request = new NativeAdRequest();

        public Builder setPlacementId(String placementId) {
            request.placementId = placementId;
            return this;
        }

        public Builder setImageSize(float width, float height) {
            request.imageWidth = width;
            request.imageHeight = height;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            request.enabled = enabled;
            return this;
        }

        public NativeAdRequest build() {
            return request;
        }
    }
}
