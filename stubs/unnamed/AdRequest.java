// Stand-in for the JD ad SDK: one ad request (placement, size in dp, slot and refresh interval).
package unnamed;

public class AdRequest {
    private final String placementId;
    private float width;
    private float height;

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
}
