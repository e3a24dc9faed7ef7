// Stand-in for an analytics SDK's event base under its lost name: what EventCache buffers.
package unnamed;

public class LogEvent {
}
