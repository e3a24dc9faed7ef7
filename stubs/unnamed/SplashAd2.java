// Stand-in for the JD ad SDK: a loaded banner-style JD ad.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface SplashAd2 extends AdView {
    FrameLayout createContainer(Activity activity);

    void show(Activity activity, ViewGroup parent);

    void refresh(Activity activity, AdRequest request, GwResponse data);

    String getExposureReport(GwResponse response);

    String getClickReport(GwResponse response);
}
