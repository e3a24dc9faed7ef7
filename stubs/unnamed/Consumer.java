// Stand-in for the image pipeline's consumer (the role of Fresco's Consumer, in the older form
// with a boolean isLast) under the lost name the ad SDK's pipeline files use.
package unnamed;

public interface Consumer<T> {
    void onNewResult(T result, boolean isLast);

    void onFailure(Throwable t);

    void onCancellation();

    void onProgress(float progress);
}
