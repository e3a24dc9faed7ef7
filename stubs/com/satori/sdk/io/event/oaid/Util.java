// Stand-in for the satori attribution SDK (com.satori.sdk): the device's OAID, here a random id made
// once per process.
package com.satori.sdk.io.event.oaid;

import java.util.UUID;

public class Util {
    private static String oaid;

    public static synchronized String getOAID() {
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
        }
        return oaid;
    }
}
