/*
 * Shows a clock whose time and date text refresh each minute from the system time-tick broadcast
 * while the fragment is started. onCreateView finds the two text views, onViewCreated embeds a
 * SettingFragment in frame_layout and fills in the time, and the receiver is registered in onStart
 * and removed in onStop. A settings button opens a popup whose one item reports an event and
 * finishes the host activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.data.stream.save.support.tool.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockFragment extends Fragment implements View.OnClickListener {
    public TextView timeView;
    public TextView weekView;

    /**
     * H gives the hour on a 24-hour scale with no leading zero, so 9:05 shows as "9:05" and 21:30
     * as "21:30". Both formatters are static and shared by all instances.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  EEEE");

    public BroadcastReceiver timeTickReceiver;

    public ClockFragment() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting) {
            // A new popup is built on every click of the settings view.
            final PopupWindow popupWindow = new PopupWindow(getActivity());
            View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.menu_settings, null);
            v1.findViewById(R.id.menu_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    // The event is reported first, then the popup is dismissed, then the activity
                    // is finished.
                    AdTrackerReporter.getInstance().reportEvent("lock_screen_close");
                    popupWindow.dismiss();
                    // getActivity returns null once the fragment is detached, and finish is
                    // skipped in that case.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            popupWindow.setContentView(v1);
            popupWindow.setOutsideTouchable(true);
            // The background is fully transparent, so only the inflated menu view is visible.
            // Together with setOutsideTouchable, a touch outside the popup dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.act_screen_layout, null);
        view.findViewById(R.id.setting).setOnClickListener(this);
        // 时间：H:mm  日期：yyyy/MM/dd  EEEE
        timeView = (TextView) view.findViewById(R.id.current_time);
        weekView = (TextView) view.findViewById(R.id.weekview);
        // Top padding equals the status bar height, so the content starts below the status bar.
        view.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregistering in onStop, so ticks are handled only while the fragment is
        // started.
        registerTimeReceiver();
    }

    public final void registerTimeReceiver() {
        // Refreshes at once because the first tick can be up to a minute away.
        updateTime();
        try {
            IntentFilter intentFilter = new IntentFilter();
            // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered in
            // code.
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            timeTickReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                        updateTime();
                    }
                }
            };
            // Any failure here is swallowed, including a null activity. The clock then stays fixed
            // until the next start.
            getActivity().registerReceiver(timeTickReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterTimeReceiver();
    }

    public final void unregisterTimeReceiver() {
        try {
            // Unregistering a receiver that was never registered throws, and the catch swallows
            // that as well as a null activity.
            getActivity().unregisterReceiver(timeTickReceiver);
        } catch (Exception e) {
        }
    }

    public final void updateTime() {
        Date date = new Date();
        // Both views are assigned in onCreateView, so this must run only after the view exists.
        timeView.setText(timeFormat.format(date));
        weekView.setText(dateFormat.format(date));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            SettingFragment settingFragment = new SettingFragment();
            // commitAllowingStateLoss lets the commit proceed after state is saved, but the change
            // may not survive a restore.
            transaction.replace(R.id.frame_layout, settingFragment).commitAllowingStateLoss();
        } catch (Exception e) {
        }
        // Fills in the time as soon as the view exists, before onStart runs.
        updateTime();
    }
}
