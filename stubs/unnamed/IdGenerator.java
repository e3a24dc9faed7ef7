// Stand-in for the JD ad SDK: request ids.
package unnamed;

import java.util.UUID;

public class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }

    public static String newRequestId() {
        return generate();
    }
}
