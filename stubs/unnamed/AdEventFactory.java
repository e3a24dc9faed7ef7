// Stand-in for the JD ad SDK's factory of the ad objects of a multi-placement load under its lost
// name. The stand-in has no network adapters to build: there is no ad object for any placement.
package unnamed;

public class AdEventFactory {
    public static BaseAd create(SelectionItem item) {
        return null;
    }
}
