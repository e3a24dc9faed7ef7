// Stand-in for a lost-name SDK type: the result ResultCallback3 hands to its callbacks.
package unnamed;

public class CallbackResult {
}
