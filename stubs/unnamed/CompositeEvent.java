// Stand-in for an analytics SDK's two-part event under its lost name.
package unnamed;

public class CompositeEvent extends LogEvent {
    public String firstId;
    public String secondId;

    public String getFirstId() {
        return firstId;
    }

    public String getSecondId() {
        return secondId;
    }
}
