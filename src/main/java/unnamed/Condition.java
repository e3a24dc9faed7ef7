/*
 * A listener that also reports, through isActive, whether it currently applies.
 */
package unnamed;

public interface Condition extends BaseListener {
   boolean isActive();
}
