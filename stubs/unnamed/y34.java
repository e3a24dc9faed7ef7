// Stand-in for the mini-app engine's obfuscated debug switch y34: c() tells whether failed requests
// are shown to the user (off here).
package unnamed;

public final class y34 {
    public static boolean c() {
        return false;
    }
}
