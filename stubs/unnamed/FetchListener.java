// Stand-in for the image pipeline's network fetcher (the role of Fresco's NetworkFetcher) under its
// lost name: creates a fetch state, fetches, and says what to report.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface FetchListener<FETCH_STATE extends FetchState> {
    interface Callback {
        void onResponse(InputStream response, int responseLength) throws IOException;

        void onFailure(Throwable throwable);

        void onCancel();
    }

    FETCH_STATE createFetchState(Consumer<EncodedImage> consumer, ProducerContext context);

    void fetch(FETCH_STATE fetchState, Callback callback);

    boolean shouldPropagate(FETCH_STATE fetchState);

    void onFetchCompletion(FETCH_STATE fetchState, int byteSize);

    Map<String, String> getExtraMap(FETCH_STATE fetchState, int byteSize);
}
