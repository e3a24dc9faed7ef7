package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Marks a numbered task as done for today (e.g. 2, the activity centre's page was opened), reports
 * it, and lets the task lists refresh.
 */
public class TaskHelper {

    public static void finishTask(Context context, int taskId) {
        SettingsStore.getInstance().saveString("task_finished_day_" + taskId, DateUtils.format(DateUtils.DAY_PATTERN));
        AdTrackerReporter.getInstance().reportEventWithEntry("task_finish", String.valueOf(taskId));
        EventBus.getDefault().post(new RefreshTaskEvent());
    }
}
