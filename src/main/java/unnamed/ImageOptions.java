/*
 * Static shortcuts that each create a new options object and apply exactly one setting to it.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

/**
 * Passing itself as the type argument lets the inherited builder calls return ImageOptions.
 */
public class ImageOptions extends RequestBuilder<ImageOptions> {
    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull Transformation transformation) {
        // CheckResult marks the returned object as the result, so callers must use it.
        return new ImageOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDataSource(@NonNull DataSource dataSource) {
        return new ImageOptions().dataSource(dataSource);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> type) {
        return new ImageOptions().resourceClass(type);
    }
}
