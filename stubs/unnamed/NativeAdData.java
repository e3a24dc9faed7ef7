// Stand-in for the JD ad SDK: a loaded native ad: its items, and the views that take its clicks.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeAdData {
    private final List<JadNativeItem> dataList;
    private boolean destroyed;

    public NativeAdData(List<JadNativeItem> dataList) {
        this.dataList = dataList;
    }

    public List<JadNativeItem> getDataList() {
        return dataList;
    }

    /** No ad-choices mark in the stand-in. */
    public static View getAdChoicesView() {
        return null;
    }

    /** Clicks on the click views report a click; visibility is reported on the main looper. */
    public void registerViewForInteraction(Activity activity, ViewGroup root, List<View> clickViews,
                                           List<View> creativeViews, final NativeAdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.nativeAdDidClick(NativeAdData.this, v);
                    }
                });
            }
        }
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.nativeAdBecomeVisible(NativeAdData.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
