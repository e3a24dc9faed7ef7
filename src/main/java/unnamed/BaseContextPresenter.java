/*
 * Abstract base component bound to an AppContext passed to BaseComponent.
 */
package unnamed;

public abstract class BaseContextPresenter extends BaseComponent<AppContext> {
    public BaseContextPresenter(AppContext appContext) {
        super(appContext);
    }
}
