/*
 * onCreateView finds the feed container and the empty-state text and clears feedLoaded. Each later
 * onMyResume then asks AdViewHelper to load the feed into the container. Only onLoaded sets
 * feedLoaded, so after a failure the next resume tries again, and once a load succeeds resumes
 * stop loading.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.data.stream.save.support.tool.R;

/**
 * The video tab: a dark full-screen page whose content is the main feed placement (uuid3), loaded
 * when the tab comes into view. While nothing has loaded it says so.
 */
public class VideoFragment extends BaseFragment {

    public ViewGroup feedContainer;
    public TextView emptyView;
    public boolean feedLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        feedContainer = view.findViewById(R.id.video_feed_container);
        emptyView = view.findViewById(R.id.video_empty);
        // A recreated view has an empty container, so the flag is reset even when the fragment
        // instance kept it true.
        feedLoaded = false;
        return view;
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Skips the load when the feed is already shown or the fragment has no activity.
        if (feedLoaded || getActivity() == null) {
            return;
        }
        AdViewHelper.loadFeedAdWithoutView(getActivity(), feedContainer, Constants2.UuidConstants.getUuid3(), 0,
                new AdViewHelper.AdCallback() {
                    @Override
                    public void onLoaded() {
                        feedLoaded = true;
                        // The load reports back after it finishes, so emptyView is checked for
                        // null before use.
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
