// Stand-in for the JD ad SDK: events of a registered native ad view.
package unnamed;

import android.view.View;

public interface NativeAdInteractionListener {
    void nativeAdBecomeVisible(NativeAdData nativeAdData);

    void nativeAdDidClick(NativeAdData nativeAdData, View view);

    void nativeAdDidClose(NativeAdData nativeAdData, View view);
}
