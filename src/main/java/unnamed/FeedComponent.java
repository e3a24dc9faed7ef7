package unnamed;

public abstract class FeedComponent extends BaseComponent<AdContext> {
    /**
     * Callback declares no methods, so any class can implement it.
     */
    public interface Callback {

    }

    public FeedComponent(AdContext adContext) {
        super(adContext);
        ov4.c(adContext, "context");
    }
}
