package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.torsavio.security.clean.SecurityApp;

import fr.bmartel.speedtest.model.SpeedTestError;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The checks of the network check screen. Each check but isWifiEncrypted runs on a background
 * thread and answers through its listener from that thread. The addresses come from the settings
 * in ApiUrls.
 */
public class NetworkChecker {

    public static final String TAG = "NetworkChecker";

    /** The internet is reachable. */
    public static final int RESULT_CONNECTED = 1;
    /** No network is connected. */
    public static final int RESULT_NO_NETWORK = 2;
    /** A network is connected but the check address does not answer as it should. */
    public static final int RESULT_INVALID_NETWORK = 3;

    public static final int TIMEOUT_MILLIS = 5000;
    public static final int SPEED_TEST_TIMEOUT_MILLIS = 10000;

    /** The kernel's ARP table: IP address, HW type, flags, HW address, mask, device. */
    public static String arpTablePath = "/proc/net/arp";

    public interface InternetListener {
        /** result is one of the RESULT_ values; responseMillis is how long the check took. */
        void onInternetChecked(int result, float responseMillis);
    }

    public interface SecurityListener {
        void onDnsChecked(boolean safe);

        void onSslChecked(boolean safe);

        void onArpChecked(boolean safe);
    }

    public interface SpeedListener {
        /** The download speed so far, in bytes per second. */
        void onSpeedUpdated(long speed);

        /** The download's speed in bytes per second, 0 when it failed. */
        void onDownloadFinished(long speed);
    }

    /**
     * Connected when the check address answers 204 with no body; no network when nothing is
     * connected; invalid when something else answers (a sign-in page) or nothing does.
     */
    public static void checkInternet(Context context, InternetListener listener) {
        final Context app = context.getApplicationContext();
        InitTasks.execute(TAG, () -> {
            long start = SystemClock.elapsedRealtime();
            int result;
            if (!isNetworkConnected(app)) {
                result = RESULT_NO_NETWORK;
            } else {
                result = answersNoContent(ApiUrls.networkCheckUrl()) ? RESULT_CONNECTED : RESULT_INVALID_NETWORK;
            }
            listener.onInternetChecked(result, SystemClock.elapsedRealtime() - start);
        });
    }

    /**
     * Whether the connected Wi-Fi network asks for a key: from its scan result's capabilities
     * (WEP, WPA, WPA2, WPA3/SAE, EAP), else from its saved configuration. False when not on Wi-Fi
     * or when neither is known.
     */
    public static boolean isWifiEncrypted() {
        WifiManager wifiManager = (WifiManager) SecurityApp.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return false;
        }
        String bssid = info.getBSSID();
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                boolean same = bssid != null ? bssid.equalsIgnoreCase(result.BSSID) : ssid.equals(result.SSID);
                if (same) {
                    return WifiUtils.isEncrypted(result);
                }
            }
        }
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (config.networkId == info.getNetworkId()) {
                    return config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                            || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                            || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)
                            || config.wepKeys[0] != null;
                }
            }
        }
        return false;
    }

    /**
     * Safe when the check address's name resolves, to no private, loopback or unspecified address
     * (what a hijacking router answers with), and the address then answers as it should. An
     * address given as an IP needs no lookup.
     */
    public static void checkDns(Context context, SecurityListener listener) {
        InitTasks.execute(TAG, () -> {
            boolean safe;
            try {
                String url = ApiUrls.networkCheckUrl();
                String host = new URL(url).getHost();
                safe = true;
                if (!isIpLiteral(host)) {
                    for (InetAddress address : InetAddress.getAllByName(host)) {
                        if (address.isLoopbackAddress() || address.isSiteLocalAddress()
                                || address.isAnyLocalAddress() || address.isLinkLocalAddress()) {
                            safe = false;
                        }
                    }
                }
                safe = safe && answersNoContent(url);
            } catch (IOException e) {
                Logger2.log(TAG, "dns check : " + e);
                safe = false;
            }
            listener.onDnsChecked(safe);
        });
    }

    /**
     * Safe when the HTTPS check address answers over a connection whose certificate the device
     * trusts for that name; a certificate it does not trust (a man in the middle) or no answer is
     * unsafe.
     */
    public static void checkSsl(SecurityListener listener) {
        InitTasks.execute(TAG, () -> listener.onSslChecked(answersNoContent(ApiUrls.sslCheckUrl())));
    }

    /**
     * Unsafe when another address in the ARP table has the gateway's hardware address (someone
     * answering for the gateway). Safe when the gateway is not in the table or the table can't be
     * read.
     */
    public static void checkArp(SecurityListener listener) {
        InitTasks.execute(TAG, () -> {
            boolean safe = true;
            WifiManager wifiManager = (WifiManager) SecurityApp.getContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcp = wifiManager == null ? null : wifiManager.getDhcpInfo();
            if (dhcp != null && dhcp.gateway != 0) {
                String gateway = ipv4(dhcp.gateway);
                String gatewayMac = null;
                Map<String, String> table = new HashMap<>();
                try (BufferedReader reader = new BufferedReader(new FileReader(arpTablePath))) {
                    reader.readLine();
                    for (String line; (line = reader.readLine()) != null; ) {
                        String[] cols = line.trim().split("\\s+");
                        if (cols.length >= 4 && !"00:00:00:00:00:00".equals(cols[3])) {
                            table.put(cols[0], cols[3].toLowerCase(Locale.US));
                        }
                    }
                    gatewayMac = table.get(gateway);
                } catch (IOException e) {
                    Logger2.log(TAG, "arp table : " + e);
                }
                if (gatewayMac != null) {
                    for (Map.Entry<String, String> entry : table.entrySet()) {
                        if (!entry.getKey().equals(gateway) && entry.getValue().equals(gatewayMac)) {
                            safe = false;
                        }
                    }
                }
            }
            listener.onArpChecked(safe);
        });
    }

    /** Downloads the speed-test file; speeds in bytes per second. */
    public static void testSpeed(SpeedListener listener) {
        SpeedTester tester = new SpeedTester();
        tester.setTimeout(SPEED_TEST_TIMEOUT_MILLIS);
        tester.setListener(new SpeedTestListener() {
            @Override
            public void onProgress(float percent, SpeedTestResult result) {
                listener.onSpeedUpdated(result.getSpeed().longValue() / 8);
            }

            @Override
            public void onCompletion(SpeedTestResult result) {
                listener.onDownloadFinished(result.getSpeed().longValue() / 8);
            }

            @Override
            public void onError(SpeedTestError error, String message) {
                Logger2.log(TAG, "speed test : " + error + " " + message);
                listener.onDownloadFinished(0);
            }
        });
        tester.startDownload(ApiUrls.speedTestFileUrl(), 500);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the address answers 204; false on any other answer or none. */
    public static boolean answersNoContent(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            return connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (IOException e) {
            Logger2.log(TAG, url + " : " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static boolean isIpLiteral(String host) {
        return host.matches("\\d{1,3}(\\.\\d{1,3}){3}") || host.contains(":");
    }

    /** An IPv4 address as DhcpInfo holds it (first byte lowest) in dotted form. */
    public static String ipv4(int address) {
        return (address & 0xff) + "." + ((address >> 8) & 0xff) + "." + ((address >> 16) & 0xff) + "."
                + ((address >> 24) & 0xff);
    }
}
