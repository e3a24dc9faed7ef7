/*
 * Builds the app-lock settings screen in code from three non-persistent preferences: two open
 * other screens, and the third shows the auto re-lock delay and opens a single-choice dialog. The
 * shown choice is read from SettingsStore, which holds whether the delay is on and its
 * milliseconds. A new choice is not stored here: it is broadcast, and only the preference's
 * summary changes locally.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.databases.bean.LockAutoTime;
import com.torsavio.security.clean.ui.applock.gui.LockReplacePasswordAct;
import com.torsavio.security.clean.ui.applock.gui.LockUnlearnPasswordAct;

/**
 * The app-lock settings shown by LockSettingAct: change the pattern, set the security question, and
 * the auto re-lock delay. A chosen delay is broadcast as "on_item_click_action" with the
 * LockAutoTime as "info" and "isLast" (the last choice, "lock as soon as left", turns the delay
 * off); LockSettingAct stores it.
 */
public class LockSettingFragment extends PreferenceFragmentCompat {

    public static final String KEY_AUTO_LOCK = "lock_auto_time";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

        Preference changePattern = new Preference(context);
        changePattern.setKey("lock_change_pattern");
        changePattern.setTitle(R.string.lock_pwd_change);
        // Not persistent: none of these preferences writes a value of its own, because the delay
        // lives in SettingsStore under other keys.
        changePattern.setPersistent(false);
        changePattern.setOnPreferenceClickListener(preference -> {
            startActivity(new Intent(getActivity(), LockReplacePasswordAct.class));
            return true;
        });
        screen.addPreference(changePattern);

        Preference question = new Preference(context);
        question.setKey("lock_security_question");
        question.setTitle(R.string.al_title_set_security_question);
        question.setPersistent(false);
        question.setOnPreferenceClickListener(preference -> {
            LockUnlearnPasswordAct.launchSetQuestion(getActivity());
            return true;
        });
        screen.addPreference(question);

        Preference autoLock = new Preference(context);
        autoLock.setKey(KEY_AUTO_LOCK);
        autoLock.setTitle(R.string.lock_auto_relock);
        autoLock.setPersistent(false);
        // The summary comes from the stored setting when the screen is built.
        autoLock.setSummary(currentChoice(autoLockTimes()).getTitle());
        autoLock.setOnPreferenceClickListener(preference -> {
            showAutoLockChoices(preference);
            return true;
        });
        screen.addPreference(autoLock);

        setPreferenceScreen(screen);
    }

    /** The delays offered; the last one locks an app as soon as it is left. */
    public final LockAutoTime[] autoLockTimes() {
        // The order matters: currentChoice and the dialog's isLast treat the last entry as the off
        // choice, so any new delay goes before it. Times are in milliseconds; for example, 5 * 60
        // * 1000 = 300000 for five minutes.
        return new LockAutoTime[]{
                new LockAutoTime(getString(R.string.lock_auto_relock_30s), 30 * 1000L),
                new LockAutoTime(getString(R.string.lock_auto_relock_1min), 60 * 1000L),
                new LockAutoTime(getString(R.string.lock_auto_relock_5min), 5 * 60 * 1000L),
                new LockAutoTime(getString(R.string.lock_auto_relock_15min), 15 * 60 * 1000L),
                new LockAutoTime(getString(R.string.lock_auto_relock_at_once), 0L),
        };
    }

    public final LockAutoTime currentChoice(LockAutoTime[] times) {
        // When the delay is off or was never set, the choice falls to the last entry.
        if (SettingsStore.getInstance().getBoolean("lock_auto_screen_time", false)) {
            long saved = SettingsStore.getInstance().getLong("lock_apart_milliseconds", 0L);
            // The search skips the last entry, and a saved time that matches none of the others
            // also lands on it. For example, a saved 60000 gives the 1-minute entry, and a saved
            // 120000 gives the last one.
            for (int i = 0; i < times.length - 1; i++) {
                if (times[i].getTime() == saved) {
                    return times[i];
                }
            }
        }
        return times[times.length - 1];
    }

    public final void showAutoLockChoices(Preference preference) {
        final LockAutoTime[] times = autoLockTimes();
        String[] titles = new String[times.length];
        int checked = 0;
        LockAutoTime current = currentChoice(times);
        for (int i = 0; i < times.length; i++) {
            titles[i] = times[i].getTitle();
            // This compares identity, not equality; it works because currentChoice returned an
            // element of this same times array.
            if (times[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lock_auto_relock)
                .setSingleChoiceItems(titles, checked, (dialog, which) -> {
                    Intent intent = new Intent("on_item_click_action");
                    // Limited to this app's package, so only its own receiver gets the choice.
                    intent.setPackage(requireContext().getPackageName());
                    intent.putExtra("info", times[which]);
                    // For example, with five entries, which = 4 is the last one and sends isLast
                    // as true.
                    intent.putExtra("isLast", which == times.length - 1);
                    requireContext().sendBroadcast(intent);
                    // Updated at once from the choice, without waiting for the receiver to store
                    // it.
                    preference.setSummary(times[which].getTitle());
                    dialog.dismiss();
                })
                .show();
    }
}
