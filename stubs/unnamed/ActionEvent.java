// Stand-in for an analytics SDK's action event under its lost name: an event id, a type and a
// count.
package unnamed;

public class ActionEvent extends LogEvent {
    public final String id;
    public final String type;
    public final int count;

    public ActionEvent(String id, String type, int count) {
        this.id = id;
        this.type = type;
        this.count = count;
    }

    @Override
    public String toString() {
        return "ActionEvent{" + id + ", " + type + ", " + count + "}";
    }
}
