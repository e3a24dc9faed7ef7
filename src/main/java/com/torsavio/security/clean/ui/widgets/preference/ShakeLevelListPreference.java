/*
 * Shows the current shake level as the row's value text, with the arrow hidden, by using the
 * stored setting as an index into the shake_level string array.
 */
package com.torsavio.security.clean.ui.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import com.data.stream.save.support.tool.R;

import unnamed.SettingsStore;

public class ShakeLevelListPreference extends AdvancedListPreference {

    public ShakeLevelListPreference(Context context) {
        super(context);
    }

    public ShakeLevelListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeLevelListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShakeLevelListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        setArrowVisible(false);
        SettingsStore settings = SettingsStore.getInstance();
        // Index 1 is used when the setting can't be parsed as an integer; a parsed number is used
        // as it is, so it must lie within the array's bounds. For example "2" picks the third
        // entry.
        int index = 1;
        try {
            index = Integer.parseInt(settings.getShakeLevelSetting());
        } catch (Exception e) {

        }
        String[] shakeLevel = holder.itemView.getResources().getStringArray(R.array.shake_level);
        setValueText(shakeLevel[index]);
    }
}
