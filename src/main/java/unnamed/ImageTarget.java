/*
 * Callback contract for a load target: it receives started, ready (with an optional transition),
 * failed and cleared events, reports its size through a DimensionListener, and holds its Request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends SubscriptionResult {

  void onResourceReady(@NonNull R resource, @Nullable Producer<? super R> transition);

  void onLoadCleared(@Nullable Drawable placeholder);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void getSize(@NonNull DimensionListener callback);

  void removeCallback(@NonNull DimensionListener callback);

  @Nullable
  Request getRequest();

  void setRequest(@Nullable Request request);
}
