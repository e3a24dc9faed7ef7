// Stand-in for the mini-app engine's runtime check (name lost; RuntimeChecker in
// unnamed/EventBuilder): whether a mini-app runtime is up.
package unnamed;

public final class RuntimeChecker {
    public static boolean isAvailable() {
        return AppRuntime.getInstance().getAppContext() != null;
    }
}
