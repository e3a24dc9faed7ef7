// Stand-in for the Pangle security SDK (com.pgl.sys.ces): e() is the Wi-Fi and location data it
// collected, f() whether location may be read (1). The stand-in collects nothing: no data, and no
// location.
package com.pgl.sys.ces;

import unnamed.WifiSnapshot;

public class b {
    public static WifiSnapshot e() {
        return null;
    }

    public static int f() {
        return 0;
    }
}
