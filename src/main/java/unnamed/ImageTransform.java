/*
 * Contract that takes a Resource plus target width and height and returns a non-null Resource.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ImageTransform<T> extends DataSource {
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);

 
}
