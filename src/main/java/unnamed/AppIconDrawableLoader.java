package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class AppIconDrawableLoader implements ModelLoader<ApplicationInfo, Drawable> {
    public Context context;

    public AppIconDrawableLoader(Context context) {
        // Holds the application context rather than the given one, so this loader does not keep an
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getId() {
        return "ApplicationInfoToDrawable";
    }

    @Override
    public Resource<Drawable> load(ApplicationInfo source, int width, int height) throws IOException {
        Logger2.log("VIVID", "thread name:" + Thread.currentThread().getName() + ", id:" + Thread.currentThread().getId());
        final Drawable drawable = context.getPackageManager().getApplicationIcon(source);
        return new DrawableResource<Drawable>(drawable) {

            // Size reported for this resource is the byte size of the backing bitmap when there is
            // one; any other drawable type counts as 1.
            @Override
            public int getSize() {
                Logger2.log("VIVID", "drawable instanceof BitmapDrawable:" + (drawable instanceof BitmapDrawable));
                if(drawable instanceof BitmapDrawable) {
                    return BitmapUtil.getByteSize(((BitmapDrawable)drawable).getBitmap());
                }
                //非BitmapDrawable时返回最小的估算值
                return 1;
            }



            // Nothing is recycled here, so the icon drawable stays usable after release.
            @Override
            public void release() {

            }
        };
    }
}
