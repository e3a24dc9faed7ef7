// Stand-in for the JD ad SDK: hands out its ad loader.
package unnamed;

public class AdLoaderFactory {
    public static final AdLoaderFactory INSTANCE = new AdLoaderFactory();

    public final JadAdLoader adLoader = new JadAdLoader();

    public JadAdLoader createLoader() {
        return new JadAdLoader();
    }
}
