// Stand-in for the image pipeline's producer-context callbacks (the role of Fresco's
// BaseProducerContextCallbacks) under its lost name.
package unnamed;

public abstract class BaseProducerContextCallbacks {
    public void onCancellationRequested() {
    }
}
