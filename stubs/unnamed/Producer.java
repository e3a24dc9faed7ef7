// Stand-in for the image pipeline's producer (the role of Fresco's Producer) under the lost name the
// ad SDK's pipeline files use: produces results for a consumer.
package unnamed;

public interface Producer<T> {
    void produceResults(Consumer<T> consumer, ProducerContext producerContext);
}
