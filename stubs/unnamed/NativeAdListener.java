// Stand-in for the JD ad SDK: native ad load result.
package unnamed;

public interface NativeAdListener {
    void nativeAdDidLoad(NativeAdData nativeAd);

    void nativeAdDidFail(NativeAdData nativeAd, JadError error);
}
