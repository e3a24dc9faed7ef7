// Stand-in for the JD ad SDK's gateway request body under its lost name.
package unnamed;

public class RequestBody {
    public final byte[] bytes;

    public RequestBody(byte[] bytes) {
        this.bytes = bytes;
    }
}
