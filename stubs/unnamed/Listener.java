// Stand-in for a lost-name SDK type: the listeners ListenerRegistry keeps.
package unnamed;

public interface Listener {
}
