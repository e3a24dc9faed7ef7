// Stand-in for the fodlab install-attribution probe (com.fodlab.probe): init only; nothing is sent.
package com.fodlab.probe;

import android.content.Context;

public class ProbeManager {
    private static final ProbeManager INSTANCE = new ProbeManager();

    private boolean initialized;

    public static ProbeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        initialized = true;
    }
}
