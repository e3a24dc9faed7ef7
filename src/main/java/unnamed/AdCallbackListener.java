package unnamed;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Listener of the slide-in red packet ad of a page: reports its show and click while the page is
 * attached.
 */
public class AdCallbackListener extends AdHelper.AdCallback {
    private final WeakReference<Fragment> fragmentRef;

    public AdCallbackListener(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    private boolean attached() {
        Fragment fragment = fragmentRef.get();
        return fragment != null && fragment.isAdded();
    }

    @Override
    public void onAdImp(AdLoader.AdInfo info) {
        if (attached()) {
            AdTrackerReporter.getInstance().reportEvent("slide_red_packet_ad_show");
        }
    }

    @Override
    public void onAdClicked() {
        if (attached()) {
            AdTrackerReporter.getInstance().reportEvent("slide_red_packet_ad_click");
        }
    }
}
