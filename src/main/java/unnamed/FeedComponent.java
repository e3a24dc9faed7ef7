/*
 * Abstract base for feed components; hands AdContext to BaseComponent, then throws if it is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class FeedComponent extends BaseComponent<AdContext> {
    public interface Callback {

    }

    public FeedComponent(AdContext adContext) {
        super(adContext);
        Intrinsics.checkParameterIsNotNull(adContext, "context");
    }
}
