// Stand-in for the ad SDK's HTTP callback under its lost name: the callback a plain HttpRequest
// bean holds.
package unnamed;

public interface HttpCallback {
}
