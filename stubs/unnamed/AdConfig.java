// Stand-in for the JD ad SDK's gateway loader config under its lost name: the request timeout in ms.
package unnamed;

public class AdConfig {
    public long getTimeout() {
        return 5000;
    }
}
