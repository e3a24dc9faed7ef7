package com.torsavio.security.clean;

import standin.CoinServer;

/** Starts the stand-in servers of stubs/ that the start command and the tests need. */
public final class StandIns {

    /** The coin backend and attribution service on loopback (one per test JVM). */
    private static CoinServer coinServer;

    private StandIns() {
    }

    public static synchronized void start() {
        if (coinServer == null) {
            coinServer = new CoinServer();
            try {
                coinServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("coin stand-in server did not start", e);
            }
            // The page the Wi-Fi tab times (unnamed.ApiUrls.pingUrl): any page of this machine.
            System.setProperty("wifi.ping.url", coinServer.getBaseUrl());
        }
        // The settings unnamed.ApiUrls reads the addresses from.
        System.setProperty("turbo.api.base", coinServer.getBaseUrl());
        System.setProperty("attribution.url", coinServer.getAttributionUrl());
    }

    public static synchronized CoinServer coinServer() {
        start();
        return coinServer;
    }
}
