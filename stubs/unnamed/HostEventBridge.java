// Stand-in for the mini-app engine's host-event bridge (name lost; HostEventBridge in
// unnamed/RemoveHostEventListenerCommand).
package unnamed;

public interface HostEventBridge {
    void removeHostEventListener(String appId, String type, HostEventListener listener);
}
