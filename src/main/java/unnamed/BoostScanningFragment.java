package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.memorymodel.RunningAppInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

/**
 * The scanning page of the boost and the cooler: it lists the running apps a boost will stop,
 * with the memory each uses, and when the scan is over reports it. For the boost
 * (newInstance(fromShakeBoost)) it posts BoostStartEvent, and the boost screen moves on to
 * BoostFragment. For the cooler (newInstance()) it stops the apps itself while the screen's colour
 * goes from hot to cool (CoolingDownEvent), then opens the result page.
 */
public class BoostScanningFragment extends BaseFragment implements RunningAppCallback {
    private static final String ARG_BOOST = "is_boost";
    /** The list stays in view this long before the boost screen moves on. */
    private static final long HANDOFF_DELAY_MILLIS = 1000;
    private static final long COOLING_MILLIS = 3000;
    /** The boost and cooler screens close when the result page they open for this code closes. */
    static final int REQUEST_RESULT_PAGE = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RunningAppInfo> apps = new ArrayList<>();
    private final RunningAppAdapter adapter = new RunningAppAdapter(apps);
    private TextView titleView;
    private TextView sizeView;
    private View rootView;
    private ValueAnimator coolingAnimator;
    private int totalKb;

    public static BoostScanningFragment newInstance() {
        return new BoostScanningFragment();
    }

    /** The boost's scan; the boost screen passes the shake entry on to BoostFragment itself. */
    public static BoostScanningFragment newInstance(boolean fromShakeBoost) {
        BoostScanningFragment fragment = new BoostScanningFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BOOST, true);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isBoost() {
        return getArguments() != null && getArguments().getBoolean(ARG_BOOST, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_boost_scanning, container, false);
        titleView = rootView.findViewById(R.id.scan_title);
        sizeView = rootView.findViewById(R.id.scan_size);
        RecyclerView listView = rootView.findViewById(R.id.running_app_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        titleView.setText(R.string.boost_scanning);
        if (!isBoost()) {
            rootView.setBackgroundColor(getResources().getColor(R.color.temp_red_hot));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BoostManager.getInstance().preload();
        MemoryMonitor.instance.registerListener(this);
        MemoryMonitor.instance.startScan();
    }

    @Override
    public void onDestroyView() {
        MemoryMonitor.instance.unregisterListener(this);
        handler.removeCallbacksAndMessages(null);
        if (coolingAnimator != null) {
            coolingAnimator.removeAllListeners();
            coolingAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onRunningAppFound(RunningAppInfo runningAppInfo) {
        // Only the apps the boost will stop are listed.
        if (!runningAppInfo.recommend) {
            return;
        }
        apps.add(runningAppInfo);
        adapter.notifyItemInserted(apps.size() - 1);
        totalKb += runningAppInfo.memSize;
        sizeView.setText(formatKb(totalKb));
    }

    @Override
    public void onAppsCollected() {
        MemoryMonitor.instance.unregisterListener(this);
        titleView.setText(getString(R.string.boost_scan_found, apps.size()));
        sizeView.setText(formatKb(totalKb));
        if (isBoost()) {
            handler.postDelayed(() -> EventBus.getDefault().post(new BoostStartEvent()), HANDOFF_DELAY_MILLIS);
        } else {
            startCooling();
        }
    }

    @Override
    public void onScanIdle() {
    }

    /** Stops the listed apps, turns the screen from hot to cool, then opens the cooler's result. */
    public final void startCooling() {
        MemoryMonitor.instance.updateApps(new ArrayList<>(apps));
        titleView.setText(R.string.cooler_cooling);
        final int hot = getResources().getColor(R.color.temp_red_hot);
        final int cool = getResources().getColor(R.color.bg_color_blue);
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        coolingAnimator = ValueAnimator.ofFloat(0f, 1f);
        coolingAnimator.setDuration(COOLING_MILLIS);
        coolingAnimator.addUpdateListener(animation -> {
            CoolingDownEvent event = new CoolingDownEvent();
            event.color = (int) evaluator.evaluate(animation.getAnimatedFraction(), hot, cool);
            rootView.setBackgroundColor(event.color);
            EventBus.getDefault().post(event);
        });
        coolingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SettingsStore.getInstance().markLastCoolerTime();
                openResultPage(BoostScanningFragment.this, 2, getString(R.string.cooler_result_message), false);
            }
        });
        coolingAnimator.start();
    }

    /**
     * Opens the result page in the given mode (1 boost, 2 cooler) for the host screen, passing on
     * the host's notification-alert entry and coin reward.
     */
    static void openResultPage(Fragment fragment, int mode, String info, boolean fromShakeBoost) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent hostIntent = activity.getIntent();
        Intent intent = new Intent(activity, CleanResultActivity.class);
        intent.putExtra("extra_clean_mode", mode);
        intent.putExtra("extra_junk_clean_info", info);
        intent.putExtra("is_boost_auto", fromShakeBoost);
        intent.putExtra("is_notif_alert", hostIntent != null
                && "notif_alert".equalsIgnoreCase(hostIntent.getStringExtra("entry_point")));
        intent.putExtra("extra_clean_coin", hostIntent == null ? 0 : hostIntent.getIntExtra("extra_clean_coin", 0));
        activity.startActivityForResult(intent, REQUEST_RESULT_PAGE);
    }

    static String formatKb(long kb) {
        String[] size = MemoryUtils.formatSize(kb * 1024);
        return size[0] + size[1];
    }

    static class RunningAppAdapter extends RecyclerView.Adapter<RunningAppAdapter.Holder> {
        private final List<RunningAppInfo> apps;

        RunningAppAdapter(List<RunningAppInfo> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_running_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            RunningAppInfo app = apps.get(position);
            holder.name.setText(app.appName);
            holder.size.setText(formatKb(app.memSize));
            app.loadIcon(holder.icon);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name;
            final TextView size;

            Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.app_icon);
                name = itemView.findViewById(R.id.app_name);
                size = itemView.findViewById(R.id.app_size);
            }
        }
    }
}
