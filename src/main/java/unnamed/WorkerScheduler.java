package unnamed;

import android.content.Context;

import com.torsavio.security.clean.SecurityApp;

/**
 * Starts a background worker: a Runnable with a (Context) constructor, run once on InitTasks'
 * background thread under the tag InitTasks.getWorkerTag(its class name), so InitTasks.isScheduled
 * tells whether it is still waiting or running.
 */
public class WorkerScheduler {

    public static void startWorker(Class<? extends Runnable> workerClass) {
        Runnable worker;
        try {
            worker = workerClass.getConstructor(Context.class).newInstance(SecurityApp.getContext());
        } catch (ReflectiveOperationException e) {
            Logger2.error("WorkerScheduler", "cannot create " + workerClass.getName() + " : " + e);
            return;
        }
        InitTasks.execute(InitTasks.getWorkerTag(workerClass.getName()), worker);
    }
}
