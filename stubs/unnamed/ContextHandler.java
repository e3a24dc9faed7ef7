// Stand-in for the mini-app engine's context-bound handler base (name lost; ContextHandler in
// unnamed/ApiHandlerBase).
package unnamed;

public class ContextHandler {
    public final AdContext adContext;

    public ContextHandler(AdContext adContext) {
        this.adContext = adContext;
    }
}
