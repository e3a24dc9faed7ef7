/*
 * Decodes an ApplicationInfo into that app's icon for Glide. handles accepts every source. decode
 * asks the package manager for the icon and wraps it in a DrawableResource whose size is the
 * bitmap's byte count when the icon is a BitmapDrawable. Width, height and options are not read,
 * so each request gets the icon at its own size.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

import java.io.IOException;

/**
 * Glide decoder from an app's ApplicationInfo to its icon.
 */
public class AppIconDrawableLoader implements ResourceDecoder<ApplicationInfo, Drawable> {
    public Context context;

    public AppIconDrawableLoader(Context context) {
        // Keeps the application context rather than the caller's, so a decoder built from an
        // Activity does not hold on to that Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(ApplicationInfo source, Options options) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(ApplicationInfo source, int width, int height, Options options) throws IOException {
        Logger2.log("VIVID", "thread name:" + Thread.currentThread().getName() + ", id:" + Thread.currentThread().getId());
        final Drawable drawable = context.getPackageManager().getApplicationIcon(source);
        return new DrawableResource<Drawable>(drawable) {

            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                Logger2.log("VIVID", "drawable instanceof BitmapDrawable:" + (drawable instanceof BitmapDrawable));
                if(drawable instanceof BitmapDrawable) {
                    // Glide uses this size for memory-cache accounting; a 96x96 ARGB_8888 bitmap
                    // gives 96 * 96 * 4 = 36864 bytes.
                    return Util.getBitmapByteSize(((BitmapDrawable)drawable).getBitmap());
                }
                //非BitmapDrawable时返回最小的估算值
                return 1;
            }



            @Override
            public void recycle() {

            }
        };
    }
}
