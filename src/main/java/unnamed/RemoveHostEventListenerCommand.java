/*
 * Command named removeHostEventListener: when the inherited eventListeners map holds a listener
 * for the dispatch type, it unregisters that listener from the bridge under the current app's id
 * and then removes the entry.
 */
package unnamed;

public class RemoveHostEventListenerCommand extends HostEventCommand {
    public RemoveHostEventListenerCommand(String id, int type, ApiParams params) {
        super(id, type, params);
    }

    @Override
    public String getName() {
        return "removeHostEventListener";
    }

    @Override
    public void removeListener(String dispatchType, HostEventBridge engine) {
        if (eventListeners.containsKey(dispatchType)) {
            HostEventListener send = eventListeners.get(dispatchType);
            engine.removeHostEventListener(AppRuntime.getInstance().getAppInfo().appId, dispatchType, send);
            eventListeners.remove(dispatchType);
        }
    }
}
