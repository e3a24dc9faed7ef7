// Stand-in for the mini-app engine's obfuscated dialog type d34 and its result listener d34.a
// (unnamed/MiniAppFacade and StuckDetector: the index of the button pressed).
package unnamed;

public class d34 {
    public interface a<T> {
        void onResult(T result);
    }
}
