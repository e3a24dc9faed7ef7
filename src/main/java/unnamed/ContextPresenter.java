/*
 * Final BaseView subclass built from an AppContext passed to its parent.
 */
package unnamed;

public final class ContextPresenter extends BaseView {
    public ContextPresenter(AppContext appContext) {
        super(appContext);
    }
}
