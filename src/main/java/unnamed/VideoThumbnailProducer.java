/*
 * Supplies images for video files to the image pipeline. produceResults builds a StatefulConsumer
 * job that creates a thumbnail bitmap, wraps it in a BitmapImage inside a CloseableReference and
 * runs on the given executor. On success and on failure the job tells the producer listener
 * whether a thumbnail was created, and disposeResult closes a result's reference. A cancellation
 * requested on the producer context cancels the job.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;
import java.util.concurrent.Executor;

public class VideoThumbnailProducer implements Producer<CloseableReference<ImageContent>> {
   public final Executor executor;

   public VideoThumbnailProducer(Executor executor) {
      this.executor = executor;
   }

   public static int getThumbnailKind(ImageRequest imageRequest) {
      return chooseKind(imageRequest);
   }

   // 3 is a micro thumbnail, 1 a mini thumbnail.
   public static int chooseKind(ImageRequest imageRequest) {
      int kind = 3;

      // Kind 1 is chosen when i() or h() of the request is above 96: 100 and 50 give 1, while 96
      // and 96 give 3.
      if (imageRequest.i() > 96 || imageRequest.h() > 96) {
         kind = 1;
      }

      return kind;
   }

   @Override
   public void produceResults(Consumer<CloseableReference<ImageContent>> consumer, ProducerContext producerContext) {
      final ProducerListener producerListener = producerContext.getListener();
      final String id = producerContext.getId();
      final ImageRequest imageRequest = producerContext.getImageRequest();
      final StatefulConsumer<CloseableReference<ImageContent>> producerRunnable = new StatefulConsumer<CloseableReference<ImageContent>>(consumer, producerListener, "VideoThumbnailProducer", id) {
         @Override
         public void disposeResult(CloseableReference<ImageContent> result) {
            CloseableReference.closeSafely(result);
         }

         @Override
         public Map<String, String> getExtraMapOnSuccess(CloseableReference<ImageContent> result) {
            return ImmutableMap.of("createdThumbnail", String.valueOf(result != null));
         }

         @Override
         public CloseableReference<ImageContent> getResult() throws Exception {
            // Reads a frame from the file path of the request's o() URI; when ThumbnailUtils
            // returns null the result is null rather than an exception, so onSuccess still runs
            // and reports that no thumbnail was created.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(imageRequest.o().getPath(), VideoThumbnailProducer.getThumbnailKind(imageRequest));
            if (bitmap == null) {
               return null;
            } else {
               BitmapImage image = new BitmapImage(bitmap, BitmapPoolFactory.getInstance(), ImageQualityConfig.DEFAULT_QUALITY, 0);
               return CloseableReference.of(image);
            }
         }

         @Override
         public void onSuccess(CloseableReference<ImageContent> result) {
            super.onSuccess(result);
            ProducerListener listener = producerListener;
            String requestId = id;
            boolean created;
            if (result != null) {
               created = true;
            } else {
               created = false;
            }

            listener.onProducerFinished(requestId, "VideoThumbnailProducer", created);
         }

         @Override
         public void onFailure(Exception e) {
            super.onFailure(e);
            producerListener.onProducerFinished(id, "VideoThumbnailProducer", false);
         }
      };
      // Registered before the job is queued, so a cancellation requested while the job is still
      // waiting on the executor still reaches it.
      producerContext.addCallbacks(new BaseProducerContextCallbacks() {
         @Override
         public void onCancellationRequested() {
            producerRunnable.cancel();
         }
      });
      this.executor.execute(producerRunnable);
   }
}
