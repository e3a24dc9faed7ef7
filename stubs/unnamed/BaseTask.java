// Stand-in for an analytics SDK's periodic task base under its lost name: the scheduler runs a
// task when its next run time has come; the task reports through its members.
package unnamed;

import android.content.Context;

public abstract class BaseTask {
    public final Context context;

    public BaseTask(Context context) {
        this.context = context;
    }

    public abstract long getNextRunTime();

    public abstract long[] getIntervals();

    public abstract boolean runTask();

    public abstract boolean isAllowed();

    public abstract String getTag();
}
