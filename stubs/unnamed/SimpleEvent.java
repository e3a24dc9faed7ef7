// Stand-in for an analytics SDK's single-id event under its lost name.
package unnamed;

public class SimpleEvent extends LogEvent {
    public String id;

    public String getId() {
        return id;
    }
}
