// Stand-in for the type that creates unnamed/NetworkResponseHandler (name lost; ResponseContext
// there).
package unnamed;

public class ResponseContext {
}
