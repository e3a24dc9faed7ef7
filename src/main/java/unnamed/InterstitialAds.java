package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.data.stream.save.support.tool.R;

/**
 * The feed-list interstitial of the main screen: a dialog that shows one feed ad of its placement
 * and closes by its button, or by itself when no ad loads.
 */
public class InterstitialAds {
    public static final String TAG = "fl_interstitial";

    /** Shows the dialog unless the activity is going away or the dialog is already up. */
    public static void show(Activity activity, Context context, FragmentManager fragmentManager) {
        if (ActivityLauncher.adsDisabled || activity == null || activity.isFinishing() || fragmentManager == null
                || fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        new FeedInterstitialDialog().show(fragmentManager, TAG);
    }

    public static class FeedInterstitialDialog extends DialogFragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.dialog_fl_interstitial, container, false);
            root.findViewById(R.id.fl_interstitial_close).setOnClickListener(v -> dismissAllowingStateLoss());
            ViewGroup adContainer = root.findViewById(R.id.fl_interstitial_ad_container);
            AdViewHelper.loadFeedAdWithoutView(requireActivity(), adContainer, Constants2.UuidConstants.getUuid3(), 0,
                    new AdViewHelper.AdCallback() {
                        @Override
                        public void onFailed() {
                            if (isAdded()) {
                                dismissAllowingStateLoss();
                            }
                        }
                    });
            return root;
        }
    }
}
