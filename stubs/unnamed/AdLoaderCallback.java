// Stand-in for the JD ad SDK: load result of a JD ad object.
package unnamed;

public interface AdLoaderCallback {
    void onLoadSuccess(AdSlot2 slot, String placementId, BaseAd ad);

    void onLoadFailed(AdSlot2 slot, String placementId, String message);
}
