// Stand-in for the rewards SDK's entrance listener (name lost; EntranceListener in
// unnamed/JsBridgeHandler, which casts it to EntranceActivity.EntranceCallback).
package unnamed;

public interface EntranceListener {
}
