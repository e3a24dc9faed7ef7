// Stand-in for a lost-name SDK type: the state object ActivityDelegate.newState() creates.
package unnamed;

public class ActivityDelegateImpl {
}
