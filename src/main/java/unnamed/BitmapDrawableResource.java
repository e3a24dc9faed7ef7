package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} exposing a {@link BitmapDrawable} built from a wrapped {@link Resource}
 * holding a {@link Bitmap}.
 *
 * <p>{@link #initialize()} is forwarded to the wrapped resource if it is an
 * {@link Initializable}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> bitmapResource;

  /**
   * Returns a new BitmapDrawableResource wrapping the given {@link Resource} if the given
   * Resource is non-null, and null otherwise.
   */
  @Nullable
  public static Resource<BitmapDrawable> obtain(
      @NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
    // A null input gives null, not a wrapper, so callers must check the result.
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
    Preconditions.checkNotNull(resources);
    this.resources = resources;
    Preconditions.checkNotNull(bitmapResource);
    this.bitmapResource = bitmapResource;
  }

  @Override
  public int getSize() {
    // Reports the wrapped bitmap's size. The drawable wrapper adds nothing.
    return bitmapResource.getSize();
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public void initialize() {
    if (bitmapResource instanceof Initializable) {
      ((Initializable) bitmapResource).initialize();
    }
  }

  @Override
  @NonNull
  public BitmapDrawable get() {
    // Builds a new drawable on every call, and each one wraps the same bitmap from the wrapped
    // resource.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public void recycle() {
    // Passes recycling to the wrapped resource. Drawables already returned by get() still point at
    // its bitmap.
    bitmapResource.recycle();
  }
}
