/*
 * Returns the ad loader field of the shared AdLoaderFactory instance.
 */
package unnamed;

public final class ManagerProvider {

    public JadAdLoader getManager() {
        return AdLoaderFactory.INSTANCE.adLoader;
    }
}
