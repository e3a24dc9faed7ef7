/*
 * Moves the interval list's storage to SettingsStore and, each time the row is bound, turns the
 * stored interval into a label with the arrow hidden.
 */
package com.torsavio.security.clean.ui.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import com.data.stream.save.support.tool.R;

import unnamed.AppBootstrap;
import unnamed.SettingsStore;

public class ScheduleScanListPreference extends AdvancedListPreference {
    public ScheduleScanListPreference(Context context) {
        super(context);
    }

    public ScheduleScanListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleScanListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScheduleScanListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The interval is kept in SettingsStore under "schedule_scan_interval_day", where the receiver
     * and the value text read it, and the scan alarm is set again for it.
     */
    @Override
    protected boolean persistString(String value) {
        SettingsStore.getInstance().saveString("schedule_scan_interval_day", value);
        AppBootstrap.scheduleScan(getContext());
        // Always reports success, so the base list preference treats the new value as persisted.
        return true;
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // Reads the same key the save writes, so the list's current selection matches the stored
        // interval.
        return SettingsStore.getInstance().getString("schedule_scan_interval_day", defaultReturnValue);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        setArrowVisible(false);
        SettingsStore settings = SettingsStore.getInstance();
        // Stays 1 (every day) when the stored value is missing or not an integer, since any parse
        // failure, including a null value, is swallowed.
        int index = 1;
        try {
            index = Integer.parseInt(settings.getStringValue("schedule_scan_interval_day"));
        } catch (Exception e) {

        }

        String value;
        // -1 shows off and 2 or 3 show the multi-day labels; the default label shares the case 1
        // body, so any other number, say 5, shows the every-day text.
        switch (index) {
            case -1:
                value = holder.itemView.getResources().getString(R.string.schedule_scan_interval_off);
                break;
            default:
            case 1:
                value = holder.itemView.getResources().getString(R.string.schedule_scan_interval_everyday);
                break;
            case 2:
                value = holder.itemView.getResources().getString(R.string.schedule_scan_interval_every_2_day);
                break;
            case 3:
                value = holder.itemView.getResources().getString(R.string.schedule_scan_interval_every_3_day);
                break;
        }

        setValueText(value);
    }
}
