/*
 * Robolectric tests of the clipboard history screen. Each test starts the recorder the way the
 * service does, puts texts on the Robolectric clipboard with copy, then builds the history
 * activity and reads its rows through shownClips. The recorder is a singleton that keeps its
 * history across calls within a test. What is copied before and after startRecorder therefore
 * decides what the list shows. Recording can be switched off from the settings screen, which the
 * second test drives through its switch.
 */
package com.torsavio.security.clean.ui.clipboardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ClipboardDataManager;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ClipboardManagerActivityTest {

    private Application app;
    private ClipboardManager clipboard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This is the clipboard under Robolectric, and each setPrimaryClip on it is what the
        // registered recorder observes.
        clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** StayService's start: register, then one check of what the clipboard holds. */
    private static void startRecorder() {
        ClipboardDataManager.getInstance().register(RuntimeEnvironment.getApplication());
        // The check right after register records whatever is already on the clipboard, which the
        // third test relies on for "before start".
        ClipboardDataManager.getInstance().checkClipboard();
    }

    private static List<String> shownClips() {
        ClipboardManagerActivity activity = Robolectric.buildActivity(ClipboardManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out at a fixed 480 by 2000 pixel size makes the RecyclerView bind
        // its rows, so getChildCount counts the shown items; without layout it would have no
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_clip_text)).getText().toString());
        }
        // On every call, the empty-state view must be visible exactly when no rows were bound, and
        // gone otherwise.
        assertEquals(texts.isEmpty() ? View.VISIBLE : View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        return texts;
    }

    @Test
    public void withRecordingOnCopiedTextsAreListedNewestFirst() {
        startRecorder();
        copy("first");
        copy("second");
        copy("third");

        assertEquals(Arrays.asList("third", "second", "first"), shownClips());

        ClipboardManagerActivity activity = Robolectric.buildActivity(ClipboardManagerActivity.class).setup().get();
        // The settings menu item must start ClipboardSettingActivity.
        shadowOf(activity).clickMenuItem(R.id.action_clipboard_settings);
        assertEquals(ClipboardSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withRecordingSwitchedOffNothingIsRecorded() {
        startRecorder();
        ClipboardSettingActivity settings = Robolectric.buildActivity(ClipboardSettingActivity.class).setup().get();
        // One click turns recording off, and the store confirms it is off before anything is
        // copied.
        settings.clipboard_switch.performClick();
        assertFalse(SettingsStore.getInstance().isClipboardRecordEnabled());

        copy("secret");

        assertEquals(Collections.emptyList(), shownClips());
    }

    @Test
    public void theStartCheckRecordsTheClipboardOnceAndATextCopiedAgainMovesToTheTop() {
        copy("before start");
        startRecorder();
        // A second check of an unchanged clipboard must not add "before start" again.
        ClipboardDataManager.getInstance().checkClipboard();
        copy("a");
        copy("b");
        copy("a");
        // The repeated "a" must move to the top rather than appear twice, and the empty text must
        // not be recorded, leaving a, b, before start.
        copy("");

        assertEquals(Arrays.asList("a", "b", "before start"), shownClips());
    }
}
