// Stand-in for the image pipeline's producer listener (the role of Fresco's ProducerListener) under
// its lost name, with the event names the ad SDK's producers call.
package unnamed;

import java.util.Map;

public interface ProducerListener {
    void onProducerStart(String requestId, String producerName);

    void onProducerEvent(String requestId, String producerName, String eventName);

    void onProducerSuccess(String requestId, String producerName, Map<String, String> extraMap);

    void onProducerFailure(String requestId, String producerName, Throwable t, Map<String, String> extraMap);

    void onProducerCancelled(String requestId, String producerName, Map<String, String> extraMap);

    void onProducerFinished(String requestId, String producerName, boolean successful);

    boolean requiresExtraMap(String requestId);
}
