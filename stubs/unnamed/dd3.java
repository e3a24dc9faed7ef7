// Stand-in for the mini-app engine's obfuscated share-image request dd3 (unnamed/MiniAppFacade
// builds one from the image Uri and adds the view with f).
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

public class dd3 {
    public final Uri imageUri;
    public ImageView imageView;

    public dd3(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void f(ImageView imageView) {
        this.imageView = imageView;
    }
}
