/*
 * Abstract base whose subclasses each supply a text label through getLabel.
 */
package unnamed;

public abstract class TextSource {
    public abstract String getLabel();
}
