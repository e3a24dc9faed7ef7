// Stand-in for the JD ad SDK: one ad request (placement, size in dp, slot and refresh interval; the
// size the SDK serves and the template a feed ad renders with). The builder makes the request of
// one placement of a multi-placement load: its label is the placement id.
package unnamed;

public class AdRequest {
    private final String placementId;
    private float width;
    private float height;
    private int sdkWidth;
    private int sdkHeight;
    private int templateId;

    public AdRequest(String placementId, float width, float height) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
    }

    public String getPlacementId() {
        return placementId;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSdkWidth(int sdkWidth) {
        this.sdkWidth = sdkWidth;
    }

    public void setSdkHeight(int sdkHeight) {
        this.sdkHeight = sdkHeight;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getSlotId() {
        return placementId;
    }

    public String getSourceId() {
        return placementId;
    }

    /** Banner refresh interval in ms; 0 = no refresh. */
    public long getRefreshInterval() {
        return 0;
    }

    public static class Builder {
        private String label;
        private String description;
        private float width;
        private float height;
        private boolean hideClose;
        private float loadTimeout;
        private int displayDuration;

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setCloseOption(boolean hideClose) {
            this.hideClose = hideClose;
            return this;
        }

        public Builder setLoadTimeout(float loadTimeout) {
            this.loadTimeout = loadTimeout;
            return this;
        }

        public Builder setDisplayDuration(int displayDuration) {
            this.displayDuration = displayDuration;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(label, width, height);
        }
    }
}
