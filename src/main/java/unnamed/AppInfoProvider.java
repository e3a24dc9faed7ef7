/*
 * Contract for supplying device identifiers and the app's id, name and version code.
 */
package unnamed;

public interface AppInfoProvider {
    String getImei();
    String getOaid();
    String getVaid();
    String getAaid();
    String getUdid();

    String getAppId();

    String getAppName();

    String getVersionCode();
}
