/*
 * Shows the stored temperature unit text as the row's value and hides the arrow on every bind; the
 * list's own storage and entries are left to the base list preference.
 */
package com.torsavio.security.clean.ui.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import unnamed.SettingsStore;

public class TempListPreference extends AdvancedListPreference {
    public TempListPreference(Context context) {
        super(context);
    }

    public TempListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TempListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The arrow is hidden after the base bind, which fills arrowView; before that bind the
        // field is null and the call would do nothing.
        setArrowVisible(false);
        setValueText(SettingsStore.getInstance().getTempUnit());
    }
}
