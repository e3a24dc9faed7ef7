/*
 * Adapts an SDK result callback to a MissionTask. Failures go straight to the task's callback,
 * while a success goes to the task's owner first and then to the callback.
 */
package unnamed;

import com.richox.sdk.mission.ResultCallback;

public class MissionResultCallback implements ResultCallback {

    public final MissionTask outerTask;

    public MissionResultCallback(MissionTask task) {
        this.outerTask = task;
    }

    @Override
    public void onFailed(int error, String message) {
        this.outerTask.callback.onFailed(error, message);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a MissionResult, and any other type throws ClassCastException.
        MissionResult missionResult = (MissionResult) result;
        // The owner handles the whole result first, and the callback then receives only its data
        // field.
        this.outerTask.owner.handleResult(missionResult);
        this.outerTask.callback.onSuccess(missionResult.data);
    }
}
