// Stand-in for the mini-app engine's obfuscated network response f54: unnamed/MiniAppFacade sets
// its error message (g) and exception (d) when a request fails.
package unnamed;

public class f54 {
    public String errorMessage;
    public Throwable throwable;

    public void g(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void d(Throwable throwable) {
        this.throwable = throwable;
    }
}
