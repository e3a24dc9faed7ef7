/*
 * Static helpers shared by the app-lock tests. The draw and touch helpers turn cell numbers into a
 * single-finger gesture of real MotionEvents on a laid-out LockPatternView. The installApp helper
 * registers a package together with a MAIN/LAUNCHER activity so it shows up where launchable apps
 * are listed. The settings and clickPreference helpers find LockSettingAct's settings fragment and
 * tap a preference row by matching its title.
 */
package com.torsavio.security.clean.ui.applock;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.torsavio.security.clean.ui.applock.gui.LockPatternView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What the app-lock tests share: drawing on the pattern grid and installing other apps. */
public final class AppLockTestSupport {

    /**
     * Private constructor: only the static helpers are used.
     */
    private AppLockTestSupport() {
    }

    /** Draws through the given cells (row * 3 + column) with one finger, then lifts it. */
    public static void draw(LockPatternView view, int... cells) {
        // Idles first so pending layout has run; otherwise width and height are 0 and the guard
        // below throws.
        shadowOf(Looper.getMainLooper()).idle();
        float cellWidth = view.getWidth() / 3f;
        float cellHeight = view.getHeight() / 3f;
        if (cellWidth <= 0) {
            throw new IllegalStateException("pattern view not laid out");
        }
        long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < cells.length; i++) {
            // A cell maps to the centre of its grid square, for example cell 5 gives column 2, row
            // 1, so x = 2.5 × cellWidth and y = 1.5 × cellHeight.
            x = (cells[i] % 3 + 0.5f) * cellWidth;
            y = (cells[i] / 3 + 0.5f) * cellHeight;
            // Every event shares one down time; the first cell sends ACTION_DOWN and each later
            // cell sends ACTION_MOVE, so the whole path is one gesture.
            touch(view, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
        }
        // The finger lifts at the last cell; with no cells given, only an ACTION_UP at (0, 0) is
        // sent.
        touch(view, time, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(LockPatternView view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once the view has handled it.
        event.recycle();
    }

    /** Installs an app with a launcher activity, as the lock list finds apps. */
    public static void installApp(String packageName, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.name = label;
        appInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = appInfo;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        // The activity must hold the same ApplicationInfo so that lookups through it see the
        // package name and label.
        ActivityInfo activityInfo = shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        activityInfo.applicationInfo = appInfo;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            // The MAIN/LAUNCHER filter is what makes the app appear in launcher queries; the
            // checked exception the shadow can throw is rethrown unchecked so callers need no
            // throws clause.
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The settings fragment LockSettingAct shows. */
    public static PreferenceFragmentCompat settings(FragmentActivity activity) {
        // Idles so the activity's fragment transaction has committed before the lookup by tag; a
        // missing fragment gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentByTag("MySettingFgm");
    }

    /** Taps the row of the preference with this key. */
    public static void clickPreference(PreferenceFragmentCompat fragment, String key) {
        Preference preference = fragment.findPreference(key);
        RecyclerView list = fragment.getListView();
        // Only rows currently laid out are children of the list, so a preference scrolled out of
        // view is not found and the AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            // Rows are matched by their title text against the preference's title; a key with no
            // preference fails here on the null.
            if (title != null && title.getText().toString().contentEquals(preference.getTitle())) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row for " + key);
    }
}
