// Stand-in for the image pipeline's bitmap releaser (the role of Fresco's SimpleBitmapReleaser)
// under its lost name: one shared instance.
package unnamed;

public class BitmapPoolFactory {
    private static final BitmapPoolFactory INSTANCE = new BitmapPoolFactory();

    public static BitmapPoolFactory getInstance() {
        return INSTANCE;
    }
}
