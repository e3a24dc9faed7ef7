// Stand-in for the mini-app engine's appbrand service base (name lost; AppbrandService in
// unnamed/AppbrandServiceImpl).
package unnamed;

public abstract class AppbrandService extends BaseComponent<AdContext> {
    public AppbrandService(AdContext context) {
        super(context);
    }
}
