// Stand-in for the rewards SDK's mission request (name lost; MissionTask in
// unnamed/MissionResultCallback): the caller's callback and the owner that takes the full result.
package unnamed;

import com.richox.sdk.mission.ResultCallback;

public class MissionTask {
    public final Owner owner;
    public final ResultCallback callback;

    public MissionTask(Owner owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public interface Owner {
        void handleResult(MissionResult result);
    }
}
