// Stand-in for a lost-name SDK listener base (likely the mini-app engine's): the interface that
// AdDisplay, Condition and Identifiable extend. It has no members of its own.
package unnamed;

public interface BaseListener {
}
