/*
 * Streams raw image bytes fetched through a FetchListener into a pooled buffer and delivers them
 * to a Consumer as EncodedImage results. produceResults creates a FetchState and gives the fetcher
 * a callback. A response goes through readStream in chunks, which sends throttled intermediate
 * results and progress, then the final result. Cancel and failure callbacks go to the listener and
 * the consumer. The FetchState carries the request id, listener, consumer, context and last
 * intermediate time through all of these steps.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * \u7f51\u7edc\u62c9\u53d6\u56fe\u7247\u5b9e\u73b0\u7c7b, \u7f51\u7edc\u62c9\u53d6\u56fe\u7247\u539f\u59cb\u6570\u636e\u4e4b\u540e\uff0c\u53d1\u9001\u7ed9\u540e\u7eed\u7684Consumer
 */
public class NetworkFetchProducer implements Producer<EncodedImage> {
    /**
     * Size in bytes of the pooled array used for each read: 16384.
     */
    private static final int READ_SIZE = 16*1024;
    /**
     * If the last intermediate result went out at 1000 ms, a chunk at 1080 sends nothing and a
     * chunk at 1100 sends one.
     */
    private static final long TIME_BETWEEN_PARTIAL_RESULTS_MS = 100;

    public final PooledByteBufferFactory bufferPool;
    public final ByteArrayPool byteArrayPool;
    public final FetchListener fetcher;

    public NetworkFetchProducer(PooledByteBufferFactory pooledByteBufferFactory, ByteArrayPool byteArrayPool, FetchListener fetchListener) {
        this.bufferPool = pooledByteBufferFactory;
        this.byteArrayPool = byteArrayPool;
        this.fetcher = fetchListener;
    }

    /**
     * 调用fetchListener的fetch方法拉取图片原始数据
     * @param consumer consumer of produced data
     * @param producerContext producer context
     */
    @Override
    public void produceResults(final Consumer<EncodedImage> consumer, final ProducerContext producerContext) {
        ProducerListener listener = producerContext.getListener();
        listener.onProducerStart(producerContext.getId(), "NetworkFetchProducer");
        final FetchState fetchState = fetcher.createFetchState(consumer, producerContext);
        fetcher.fetch(fetchState, new FetchListener.Callback() {
            @Override
            public void onCancel() {
                onCancelled(fetchState);
            }

            @Override
            public void onFailure(Throwable throwable) {
                onFailed(fetchState, throwable);
            }

            @Override
            public void onResponse(InputStream responseData, int responseContentLength) throws IOException {
                readStream(fetchState, responseData, responseContentLength);
            }
        });
    }

    /**
     * 获取额外数据
     */
    @Nullable
    public final Map<String, String> buildExtraMap(FetchState fetchState, int byteSize) {
        // Returns null without asking the fetcher when the listener needs no extra data for this
        // request.
        if (!fetchState.getListener().requiresExtraMap(fetchState.getRequestId())) {
            return null;
        }
        return fetcher.getExtraMap(fetchState, byteSize);
    }

    /**
     * 调用Consumer成功的回调接口
     */
    public final void onSuccess(PooledByteBufferOutputStream pooledOutputStream, FetchState fetchState) {
        // The map is built from the total buffered byte count. The listener gets success and
        // finished(true) before the consumer gets the last result.
        final Map<String, String> extraMap = buildExtraMap(fetchState, pooledOutputStream.size());
        ProducerListener listener = fetchState.getListener();
        listener.onProducerSuccess(fetchState.getRequestId(), PRODUCER_NAME, extraMap);
        listener.onProducerFinished(fetchState.getRequestId(), PRODUCER_NAME, true);
        notifyResult(pooledOutputStream, true, fetchState.getConsumer());
    }

    private static final String PRODUCER_NAME = "NetworkFetchProducer";

    /**
     * 处理中间结果回调，判断时间阈值，决定是否通知Consumer
     */
    public final void notifyIntermediate(
            PooledByteBufferOutputStream pooledOutputStream,
            FetchState fetchState) {
        long now = SystemClock.uptimeMillis();
        if (!shouldSendIntermediate(fetchState) ||
                (now - fetchState.getLastIntermediateResultTime() < TIME_BETWEEN_PARTIAL_RESULTS_MS)) {
            return;
        }
        //if sending intermediate result
        fetchState.setLastIntermediateResultTime(now);
        fetchState.getListener().onProducerEvent(fetchState.getRequestId(), PRODUCER_NAME, "intermediate_result");
        notifyResult(pooledOutputStream, false, fetchState.getConsumer());
    }

    public final void notifyResult(
            PooledByteBufferOutputStream pooledOutputStream,
            boolean isLast,
            Consumer<EncodedImage> consumer) {
        // Both the image and the reference are closed in finally, even when onNewResult throws, so
        // the consumer holds them only during the call.
        CloseableReference result =
                CloseableReference.of(pooledOutputStream.toByteBuffer());
        EncodedImage encodedImage = null;
        try {
            encodedImage = new EncodedImage(result);
            // Metadata is parsed before delivery, so the consumer receives the image with its
            // metadata already read.
            encodedImage.parseMetaData();
            consumer.onNewResult(encodedImage, isLast);
        } finally {
            EncodedImage.closeSafely(encodedImage);
            CloseableReference.closeSafely(result);
        }
    }

    /**
     * 回调调用cancelled
     */
    public final void onCancelled(FetchState fetchState) {
        // Unlike success and failure, cancellation sends no onProducerFinished to the listener.
        fetchState.getListener().onProducerCancelled(fetchState.getRequestId(), PRODUCER_NAME, null);
        fetchState.getConsumer().onCancellation();
    }

    /**
     * 回调调用fail
     */
    public final void onFailed(FetchState fetchState, Throwable e) {
        // The listener hears failure and finished(false) before the consumer's onFailure.
        fetchState.getListener().onProducerFailure(fetchState.getRequestId(), PRODUCER_NAME, e, null);
        fetchState.getListener().onProducerFinished(fetchState.getRequestId(), PRODUCER_NAME, false);
        fetchState.getConsumer().onFailure(e);
    }

    /**
     * 拉取数据完成后，通知Consumer
     * @param responseContentLength  长度未知时不大于0
     */
    public final void readStream(
            final FetchState fetchState,
            final InputStream responseData,
            final int responseContentLength) throws IOException {
        PooledByteBufferOutputStream pooledOutputStream;
        // A known positive length sizes the pooled stream up front; 0 or a negative length uses
        // the default size.
        if (responseContentLength > 0) {
            pooledOutputStream = bufferPool.newOutputStream(responseContentLength);
        } else {
            pooledOutputStream = bufferPool.newOutputStream();
        }
        byte[] byteArray = byteArrayPool.get(READ_SIZE);
        try {
            int read;
            // read returns -1 at end of stream; a 0-byte read writes nothing and the loop goes on.
            while ((read = responseData.read(byteArray)) >= 0) {
                if (read > 0) {
                    pooledOutputStream.write(byteArray, 0, read);
                    notifyIntermediate(pooledOutputStream, fetchState);

                    float progress = computeProgress(pooledOutputStream.size(), responseContentLength);
                    fetchState.getConsumer().onProgress(progress);
                }
            }
            // Reached only when the stream ends normally; an IOException from read skips
            // completion and success and propagates after the finally block.
            fetcher.onFetchCompletion(fetchState, pooledOutputStream.size());
            onSuccess(pooledOutputStream, fetchState);//complete
        } finally {
            // Runs on both success and exception, returning the array to its pool and closing the
            // stream after onSuccess has already delivered the result.
            byteArrayPool.release(byteArray);
            pooledOutputStream.close();
        }
    }

    /**
     * 是否发送IntermediateResult
     */
    public final boolean shouldSendIntermediate(FetchState fetchState) {
        // The context is checked first, so shouldPropagate is not called when the request expects
        // no intermediate results.
        if (!fetchState.getContext().isIntermediateResultExpected()) {
            return false;
        }
        return fetcher.shouldPropagate(fetchState);
    }

    /**
     * 读取字节长度，计算百分比
     */
    public static float computeProgress(int downloaded, int total) {
        // With a known total, 8192 of 16384 bytes gives 0.5. With an unknown total, 50000 bytes
        // give about 0.63 and 150000 about 0.95.
        if (total > 0) {
            return (float) downloaded / (float) total;
        } else {
            // Total size unknown: approach 1.0 asymptotically.
            return 1f - (float) Math.exp((double) -downloaded / 50000);
        }
    }
}
