/*
 * Class whose only constructor takes a double value and stores nothing.
 */
package unnamed;

public class DoubleValue {
    public DoubleValue(double value) {
    }
}
