package unnamed;

import androidx.annotation.NonNull;

public class GifDrawableResource extends DrawableResource<GifDrawable>
        implements Initializable {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void prepareFirstFrame() {
        // Prepares the first frame's bitmap for drawing ahead of time.
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // Stops the animation before the drawable is recycled.
        drawable.stop();
        drawable.recycle();
    }
}
