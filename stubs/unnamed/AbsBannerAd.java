// Stand-in for the JD ad SDK: base of its banner ad object; bindContainer shows the rendered banner
// in the given container.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.jd.ad.sdk.work.JadPlacementParams;

public abstract class AbsBannerAd extends BaseAd {
    public String reportExtra = "";

    protected AbsBannerAd(Activity activity, JadPlacementParams params, JadAdListener listener) {
        super(activity, params, listener);
    }

    public void bindContainer(ViewGroup container) {
        show(getActivity(), container);
    }
}
