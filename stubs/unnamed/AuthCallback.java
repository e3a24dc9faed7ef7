// Stand-in for the mini-app engine's authorisation callback (obfuscated `ir` in MiniAppFacade,
// AuthCallback in unnamed/ActivityCallback): result code and message.
package unnamed;

public interface AuthCallback {
    void a(int code, String message);
}
