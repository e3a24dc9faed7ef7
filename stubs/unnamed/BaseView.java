// Stand-in for the mini-app engine's view base (name lost; BaseView in unnamed/ContextPresenter).
package unnamed;

public class BaseView extends BaseComponent<AppContext> {
    public BaseView(AppContext appContext) {
        super(appContext);
    }
}
