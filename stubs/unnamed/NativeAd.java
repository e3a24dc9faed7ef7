// Stand-in for the JD ad SDK: the native side of a loaded JD ad.
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

public interface NativeAd {
    FrameLayout createContainer(Activity activity);

    String[] getVideoUrls();

    String[] getImageUrls();
}
