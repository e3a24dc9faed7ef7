package unnamed;

/** An ad slot in a list: the placement it loads and the layout the ad is drawn in. */
public class AdModuleInfo {
    public final String placementId;
    public final int layoutId;

    public AdModuleInfo(String placementId, int layoutId) {
        this.placementId = placementId;
        this.layoutId = layoutId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
