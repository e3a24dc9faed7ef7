/*
 * Callback that receives a single success flag when an operation ends.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(boolean success);
}
