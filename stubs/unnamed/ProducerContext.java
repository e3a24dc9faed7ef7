// Stand-in for the image pipeline's producer context (the role of Fresco's ProducerContext) under
// its lost name: the request, its id and listener, and cancellation callbacks.
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

public interface ProducerContext {
    ImageRequest getImageRequest();

    String getId();

    ProducerListener getListener();

    boolean isIntermediateResultExpected();

    void addCallbacks(BaseProducerContextCallbacks callbacks);
}
