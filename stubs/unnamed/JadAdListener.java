// Stand-in for the JD ad SDK: the seven callbacks that every JD ad listener has.
package unnamed;

import android.view.View;

public interface JadAdListener {
    void onAdLoadSuccess();

    void onAdLoadFailed(int code, String message);

    void onAdRenderSuccess(View view);

    void onAdRenderFailed(int code, String message);

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
