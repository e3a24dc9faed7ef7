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
        }
        // The settings unnamed.ApiUrls reads the addresses from.
        System.setProperty("turbo.api.base", coinServer.getBaseUrl());
        System.setProperty("attribution.url", coinServer.getAttributionUrl());
        // The activity centre's domain query (unnamed.ApiUrls.xmDomainUrl).
        System.setProperty("xm.domain.url", coinServer.getBaseUrl() + "/geDomain");
    }

    public static synchronized CoinServer coinServer() {
        start();
        return coinServer;
    }
}
