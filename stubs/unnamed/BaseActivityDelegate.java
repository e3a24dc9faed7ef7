// Stand-in for a lost-name SDK type: base of ActivityDelegate; it may hold a delegate that the
// calls are forwarded to, and creates a state object per call of newState().
package unnamed;

public abstract class BaseActivityDelegate {
    public Object delegate;

    public boolean hasDelegate() {
        return delegate != null;
    }

    public abstract Object newState();
}
