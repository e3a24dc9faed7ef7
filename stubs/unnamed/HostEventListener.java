// Stand-in for the mini-app engine's host-event listener (name lost; HostEventListener in
// unnamed/RemoveHostEventListenerCommand).
package unnamed;

public interface HostEventListener {
}
