// Stand-in for the JD ad SDK's gateway request factory under its lost name: the common headers
// (none in the stand-in).
package unnamed;

public class RequestFactory {
    public static RequestHeaders createHeaders() {
        return new RequestHeaders();
    }
}
