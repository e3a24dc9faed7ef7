package com.torsavio.security.clean.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.NotificationEnableEvent;
import unnamed.TempUnitChangeEvent;

/**
 * The app's settings (opened by intent_goto=Setting): temperature unit, shake-to-boost level,
 * scheduled scan, the notification toolbar and About. The preferences live in the "settings"
 * preferences file under SettingsStore's keys, so what is chosen here is what the app reads.
 */
public class SettingsActivity extends ToolBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), getString(R.string.settings_title));
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // SettingsStore's file; must be set before the preferences are inflated.
            getPreferenceManager().setSharedPreferencesName("settings");
            setPreferencesFromResource(R.xml.pref_settings, rootKey);
            Preference about = findPreference("about");
            if (about != null) {
                about.setOnPreferenceClickListener(preference -> {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                    return true;
                });
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        /** Told after the value is stored, so the service that rebuilds its notification reads the new one. */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("temp_unit".equals(key)) {
                EventBus.getDefault().post(new TempUnitChangeEvent());
            } else if ("enable_notification".equals(key)) {
                EventBus.getDefault().post(new NotificationEnableEvent());
            }
        }
    }
}
