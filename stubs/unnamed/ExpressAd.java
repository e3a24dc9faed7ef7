// Stand-in for the JD ad SDK: a loaded express (template) JD ad.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface ExpressAd extends AdView {
    int getInteractionType();

    void setDownloadListener(AppDownloadListener listener);

    void showIn(Activity activity, ViewGroup root);
}
