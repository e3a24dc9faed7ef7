/*
 * Chains two image producers. Results from the first producer pass downstream through
 * BranchingConsumer. If the first producer fails, or its final image fails the size check, the
 * same consumer and context go to the second producer. The second producer's results go straight
 * downstream, so each request falls back at most once.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

public class BranchingImageProducer implements Producer<EncodedImage> {

    public final Producer<EncodedImage> firstProducer;

    public final Producer<EncodedImage> secondProducer;

    public BranchingImageProducer(Producer<EncodedImage> producer, Producer<EncodedImage> producer2) {
        this.firstProducer = producer;
        this.secondProducer = producer2;
    }

    /**
     * Static accessor that the inner consumer uses to reach the fallback producer.
     */
    public static Producer getSecondProducer(BranchingImageProducer branchingImageProducer) {
        return branchingImageProducer.secondProducer;
    }

    public class BranchingConsumer extends DownstreamForwarder<EncodedImage, EncodedImage> {

        public ProducerContext producerContext;

        public BranchingConsumer(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
            super(consumer);
            this.producerContext = producerContext;
        }

        // Passes results of the first producer on; falls back to the second producer
        // when the final result is not large enough.
        @Override
        public void onNewResultImpl(EncodedImage encodedImage, boolean isLast) {
            ImageRequest request = this.producerContext.getImageRequest();
            boolean bigEnough = ImageSizeChecker.isLargeEnough(encodedImage, request.m());
            // An image is forwarded when it passes ImageSizeChecker.isLargeEnough or when
            // request.d() is true; a null image is never forwarded.
            if (encodedImage != null && (bigEnough || request.d())) {
                // Marked last only when it is both last and big enough; a too-small last image
                // goes out as non-final because the second producer will supply the real final
                // result.
                getDownstream().onNewResult(encodedImage, isLast && bigEnough);
            }
            if (isLast && !bigEnough) {
                // Close this image before starting the fallback, since downstream received it only
                // as a non-final result.
                EncodedImage.closeSafely(encodedImage);
                BranchingImageProducer.getSecondProducer(BranchingImageProducer.this).produceResults(getDownstream(), this.producerContext);
            }
        }

        @Override
        public void handleFailure(Throwable throwable) {
            // Failures are not passed down; the second producer gets the same downstream consumer
            // and context.
            BranchingImageProducer.getSecondProducer(BranchingImageProducer.this).produceResults(getDownstream(), this.producerContext);
        }
    }

    @Override
    public void produceResults(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        this.firstProducer.produceResults(new BranchingConsumer(consumer, producerContext), producerContext);
    }
}
