// Stand-in for the JD ad SDK: one self-rendered native ad (title, description, advertiser, images).
package unnamed;

import java.util.List;

public class JadNativeItem {
    private final String title;
    private final String description;
    private final String advertiser;
    private final List<String> imageUrls;

    public JadNativeItem(String title, String description, String advertiser, List<String> imageUrls) {
        this.title = title;
        this.description = description;
        this.advertiser = advertiser;
        this.imageUrls = imageUrls;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdDescription() {
        return description;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public List<String> getAdImageUrls() {
        return imageUrls;
    }
}
