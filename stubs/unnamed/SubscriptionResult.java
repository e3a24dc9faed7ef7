// Stand-in for a lost-name SDK type: the result SubscriptionListener receives; image targets
// (ImageTarget) are one.
package unnamed;

public interface SubscriptionResult {
}
