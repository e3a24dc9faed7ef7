/*
 * The flow splits in onViewCreated. With scanFirst, it preloads BoostManager, registers itself
 * with MemoryMonitor and starts a scan. It collects each running app found, and on onAppsCollected
 * it boosts that list. Without scanFirst, it boosts MemoryMonitor's current running processes at
 * once. boost sums the memory of recommended apps and counts it up over two seconds. When the
 * count ends, it stores the time and bytes freed and opens result page mode 1. onDestroyView
 * detaches from the scan and the animation, so neither can reach a view that is gone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.memorymodel.RunningAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The boost page: it stops the running apps, counts up the memory freed, records the boost and
 * opens the result page (mode 1). After the scanning page it takes the apps that page found; with
 * scanFirst (the boost screen could not show a scan) it runs the scan itself first.
 */
public class BoostFragment extends BaseFragment implements RunningAppCallback {
    private static final String ARG_FROM_SHAKE_BOOST = "from_shake_boost";
    private static final String ARG_SCAN_FIRST = "scan_first";
    /**
     * Length of the count-up animation; the result page opens only when it ends.
     */
    private static final long BOOST_MILLIS = 2000;

    private final List<RunningAppInfo> apps = new ArrayList<>();
    private TextView sizeView;
    private TextView statusView;
    private ValueAnimator boostAnimator;

    public static BoostFragment newInstance(boolean fromShakeBoost, boolean scanFirst) {
        BoostFragment fragment = new BoostFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_SHAKE_BOOST, fromShakeBoost);
        args.putBoolean(ARG_SCAN_FIRST, scanFirst);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_boost, container, false);
        sizeView = view.findViewById(R.id.boost_size);
        statusView = view.findViewById(R.id.boost_status);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getBoolean(ARG_SCAN_FIRST, false)) {
            statusView.setText(R.string.boost_scanning);
            BoostManager.getInstance().preload();
            // Registered before startScan so that no callback of this scan is missed.
            MemoryMonitor.instance.registerListener(this);
            MemoryMonitor.instance.startScan();
        } else {
            boost(MemoryMonitor.instance.getRunningProcesses());
        }
    }

    @Override
    public void onDestroyView() {
        MemoryMonitor.instance.unregisterListener(this);
        if (boostAnimator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel also calls
            // onAnimationEnd, which would otherwise record a boost and open the result page after
            // the view is gone.
            boostAnimator.removeAllListeners();
            boostAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onRunningAppFound(RunningAppInfo runningAppInfo) {
        apps.add(runningAppInfo);
    }

    @Override
    public void onAppsCollected() {
        // Unregistering here stops a later scan from adding to apps again and triggering a second
        // boost.
        MemoryMonitor.instance.unregisterListener(this);
        boost(apps);
    }

    @Override
    public void onScanIdle() {
    }

    public final void boost(List<RunningAppInfo> runningApps) {
        long freedKb = 0;
        for (RunningAppInfo app : runningApps) {
            // Only apps marked recommend count toward the freed size; for example, recommended
            // apps of 150000 and 50000 give freedKb 200000, while unrecommended apps add nothing.
            if (app.recommend) {
                freedKb += app.memSize;
            }
        }
        MemoryMonitor.instance.updateApps(runningApps);
        // memSize is taken as kilobytes; 200000 KB becomes 204800000 bytes, the value stored as
        // the last boost space.
        final long freedBytes = freedKb * 1024;
        statusView.setText(R.string.boost_freeing);
        boostAnimator = ValueAnimator.ofFloat(0f, 1f);
        boostAnimator.setDuration(BOOST_MILLIS);
        final long total = freedKb;
        // The label follows the fraction: halfway through, with total 200000, it shows
        // formatKb(100000).
        boostAnimator.addUpdateListener(animation ->
                sizeView.setText(BoostScanningFragment.formatKb((long) (total * animation.getAnimatedFraction()))));
        boostAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SettingsStore.getInstance().markLastBoostTime();
                SettingsStore.getInstance().setLastBoostSpace(freedBytes);
                // When nothing was freed, the generic boosted text replaces a zero size.
                String info = freedBytes > 0
                        ? getString(R.string.boost_result_freed, BoostScanningFragment.formatKb(total))
                        : getString(R.string.boosted);
                boolean fromShakeBoost = getArguments() != null && getArguments().getBoolean(ARG_FROM_SHAKE_BOOST, false);
                BoostScanningFragment.openResultPage(BoostFragment.this, 1, info, fromShakeBoost);
            }
        });
        boostAnimator.start();
    }
}
