/*
 * Inflates one switch, sets it from isScreenLockEnabled, and writes each toggle straight back as a
 * boolean under "enable_screen_lock". Nothing asks for confirmation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.data.stream.save.support.tool.R;

/**
 * The lock-screen clock's setting: the switch that turns the charge lock screen on or off in the
 * settings.
 */
public class SettingFragment extends Fragment {

    public SwitchCompat lockScreenSwitch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_lock_setting, container, false);
        lockScreenSwitch = (SwitchCompat) view.findViewById(R.id.lock_screen_switch);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not save it again.
        lockScreenSwitch.setChecked(SettingsStore.getInstance().isScreenLockEnabled());
        lockScreenSwitch.setOnCheckedChangeListener((button, checked) ->
                SettingsStore.getInstance().saveBoolean("enable_screen_lock", checked));
        return view;
    }
}
