/*
 * Extends the BaseListener contract with a getName method for implementers.
 */
package unnamed;

public interface Identifiable extends BaseListener{
    String getName();
}
