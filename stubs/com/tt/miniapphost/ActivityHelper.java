// Stand-in for the mini-app engine's activity preparation before a launch, which
// unnamed/AppbrandServiceImpl names ActivityHelper (its package was lost; it sits beside
// MiniappHostBase because the app has its own unnamed.ActivityHelper). What it prepares is not in
// the code; here it does nothing.
package com.tt.miniapphost;

public final class ActivityHelper {
    public static void prepare(MiniappHostBase activity) {
    }
}
