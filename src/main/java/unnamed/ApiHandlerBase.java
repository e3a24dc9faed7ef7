/*
 * Thin subclass of ContextHandler that just hands its AdContext to the parent.
 */
package unnamed;

public class ApiHandlerBase extends ContextHandler {
    public ApiHandlerBase(AdContext adContext) {
        super(adContext);
    }
}
