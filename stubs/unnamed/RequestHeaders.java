// Stand-in for the JD ad SDK's gateway request headers under their lost name.
package unnamed;

import java.util.HashMap;

public class RequestHeaders extends HashMap<String, String> {
}
