package unnamed;

import com.data.stream.save.support.tool.R;

/**
 * A card of the result page's list: view type 0 is an ad slot (setAdPlacementId), any other a
 * feature card whose type picks the screen it opens (FeatureGuideAdapter).
 */
public class FeatureItem {
    public String title;
    public int viewType;
    public int iconRes;
    public String content;
    public int type;
    public String adPlacementId;

    public FeatureItem(String title, int viewType, int iconRes, String content, int type) {
        this.title = title;
        this.viewType = viewType;
        this.iconRes = iconRes;
        this.content = content;
        this.type = type;
    }

    public FeatureItem(int viewType) {
        this.viewType = viewType;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public AdModuleInfo getAdInfo() {
        return new AdModuleInfo(adPlacementId, R.layout.ad_native_scanorclean_result_layout);
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
