package unnamed;

import android.content.Context;

import com.torsavio.security.clean.SecurityApp;

/**
 * Gets the result page's ad card ready: preloads the result card's native ad.
 */
public class ResultCardManager {
    private static final ResultCardManager INSTANCE = new ResultCardManager();

    public static ResultCardManager getInstance() {
        return INSTANCE;
    }

    /** The ad networks load only for an activity, so the screen in front is used when known. */
    public void prepare() {
        Context context = AppLifecycleHelper.getTopActivity();
        if (context == null) {
            context = SecurityApp.getContext();
        }
        AdViewHelper.loadFeedAdWithoutView(context, null, Constants2.UuidConstants.getUuid28(), 4, null);
    }
}
