// Stand-in for the mini-app engine's ad landing-page browser (name lost; AdSiteBrowser in
// unnamed/ShowLoadingRunnable): its container and loading views.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class AdSiteBrowser {
    public ViewGroup containerView;
    public View loadingView;

    public static ViewGroup getContainerView(AdSiteBrowser browser) {
        return browser.containerView;
    }

    public static View getLoadingView(AdSiteBrowser browser) {
        return browser.loadingView;
    }
}
