// Stand-in for the mini-app engine's host-event API base (name lost; HostEventCommand in
// unnamed/RemoveHostEventListenerCommand): the listeners it keeps by event type.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class HostEventCommand {
    public static final Map<String, HostEventListener> eventListeners = new ConcurrentHashMap<>();

    public final String id;
    public final int type;
    public final ApiParams params;

    public HostEventCommand(String id, int type, ApiParams params) {
        this.id = id;
        this.type = type;
        this.params = params;
    }

    public abstract String getName();

    public abstract void removeListener(String dispatchType, HostEventBridge engine);
}
