package com.torsavio.security.clean;

import javax.net.ssl.HttpsURLConnection;

import standin.CoinServer;
import standin.SpeedTestServer;

/** Starts the stand-in servers of stubs/ that the start command and the tests need. */
public final class StandIns {

    /** The coin backend and attribution service on loopback (one per test JVM). */
    private static CoinServer coinServer;
    /** The speed-test and connectivity-check servers of the Wi-Fi screens (one per test JVM). */
    private static SpeedTestServer speedTestServer;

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
        if (speedTestServer == null) {
            speedTestServer = new SpeedTestServer();
            try {
                speedTestServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("speed-test stand-in server did not start", e);
            }
            // As a device trusts the certificate authorities: HTTPS from the app trusts the
            // stand-in's certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(speedTestServer.trustingSocketFactory());
        }
        // The settings unnamed.ApiUrls reads the addresses from.
        System.setProperty("turbo.api.base", coinServer.getBaseUrl());
        System.setProperty("attribution.url", coinServer.getAttributionUrl());
        System.setProperty("speedtest.base", speedTestServer.getBaseUrl());
        System.setProperty("speedtest.file.url", speedTestServer.getFileUrl());
        System.setProperty("network.check.url", speedTestServer.getCheckUrl());
        System.setProperty("network.check.ssl.url", speedTestServer.getSslCheckUrl());
        // The activity centre's domain query (unnamed.ApiUrls.xmDomainUrl).
        System.setProperty("xm.domain.url", coinServer.getBaseUrl() + "/geDomain");
    }

    public static synchronized CoinServer coinServer() {
        start();
        return coinServer;
    }

    public static synchronized SpeedTestServer speedTestServer() {
        start();
        return speedTestServer;
    }
}
