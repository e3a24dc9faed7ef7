// Stand-in for the game engine's app object (com.he.HeliumApp): the monitor data and frame time
// that unnamed/StuckDetector polls.
package com.he;

public class HeliumApp {
    public volatile long enterFrameTimeMs;
    public volatile String monitorData;
    public boolean monitorOpen;

    public String getMonitorData() {
        return monitorData;
    }

    public void openMonitor() {
        monitorOpen = true;
    }
}
