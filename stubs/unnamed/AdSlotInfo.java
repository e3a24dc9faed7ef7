// Stand-in for the JD ad SDK's slot under its lost name: the generator of the __SDKAC__ macro value
// of its click URLs (none in the stand-in).
package unnamed;

public class AdSlotInfo {
    public SdkAcGenerator getSdkAcGenerator() {
        return null;
    }
}
