package com.torsavio.security.clean.earnmoney.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.view.View;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.TestWifi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import unnamed.AccessPointManager;
import unnamed.ApiUrls;
import unnamed.NetworkChecker;
import unnamed.SettingsStore;

/**
 * Each test sets up one network condition, runs the whole check once, then reads the finished
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkCheckSceneActivityTest {

    /**
     * Text colour of a row whose check failed; rows that passed use
     * NetWorkCheckSceneActivity.WHITE.
     */
    private static final int FAILED = 0xffFFBD49;

    @After
    public void tearDown() {
        StandIns.speedTestServer().setFailing(false);
        StandIns.start();
        // Restores the system ARP table path that the ARP test replaced with a temp file.
        NetworkChecker.arpTablePath = "/proc/net/arp";
    }

    private NetWorkCheckSceneActivity runCheck() {
        NetWorkCheckSceneActivity activity = Robolectric.buildActivity(NetWorkCheckSceneActivity.class).setup().get();
        TextView result = activity.findViewById(R.id.wfsdk_network_res_text);
        // The summary text stays empty until the checks end, so its first text marks the finished
        // run.
        TestWifi.runUntil(() -> result.getText().length() > 0, 30);
        return activity;
    }

    private static String text(NetWorkCheckSceneActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rowColor(NetWorkCheckSceneActivity activity, View row) {
        // Each row's status text is found by a shared tag string, not by an id.
        return ((TextView) row.findViewWithTag(activity.getString(R.string.wfsdk_network_tag_text))).getCurrentTextColor();
    }

    @Test
    public void onWifiTheChecksRunInTurnAndTheResultCardShows() {
        TestWifi.connect("[WPA2-PSK-CCMP][ESS]");

        NetWorkCheckSceneActivity activity = runCheck();

        assertEquals(activity.getString(R.string.network_check_finish), text(activity, R.id.wfsdk_network_res_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_cardview).getVisibility());
        // On a secured, answering network every one of the six rows passes.
        for (View row : new View[]{activity.internetLayout, activity.wifiEncryptedLayout, activity.dnsSecurityLayout,
                activity.sslSecurityLayout, activity.arpSecurityLayout, activity.downloadTestLayout}) {
            assertEquals(NetWorkCheckSceneActivity.WHITE, rowColor(activity, row));
        }
        assertEquals(activity.getString(R.string.wfsdk_network_security_res_safe), activity.bottomSecurityText.getText().toString());
        assertTrue(activity.bottomSpeedText.getText().toString().endsWith("/s"));
        // A passed download marks the access point checked; the end of the check is recorded.
        assertTrue(AccessPointManager.getInstance().getCurrentAccessPoint().isChecked());
        assertTrue(SettingsStore.getInstance().getLastWifiTestTime() > 0);
    }

    @Test
    public void withWifiOffTheScreenSaysThereIsNoNetwork() {
        TestWifi.turnOff();

        NetWorkCheckSceneActivity activity = runCheck();

        assertEquals(activity.getString(R.string.no_network), text(activity, R.id.wfsdk_network_res_text));
        assertEquals(activity.getString(R.string.wfsdk_network_disconnect), activity.bottomConnectedText.getText().toString());
        assertEquals(FAILED, rowColor(activity, activity.internetLayout));
    }

    @Test
    public void aCheckAddressThatDoesNotAnswerMeansAnInvalidNetworkAndNothingMore() {
        TestWifi.connect("[WPA2-PSK-CCMP][ESS]");
        StandIns.speedTestServer().setFailing(true);

        NetWorkCheckSceneActivity activity = runCheck();

        assertEquals(activity.getString(R.string.invalid_network), text(activity, R.id.wfsdk_network_res_text));
        // When the check address gives no answer, the DNS row stays at alpha 0, so the later
        // checks are not shown.
        assertEquals(0f, activity.dnsSecurityLayout.getAlpha(), 0f);
        // The download never passes here, so the access point is not marked checked.
        assertEquals(false, AccessPointManager.getInstance().getCurrentAccessPoint().isChecked());
    }

    @Test
    public void anOpenNetworkFailsTheEncryptionRowAndTheSummary() {
        TestWifi.connect("[ESS]");

        NetWorkCheckSceneActivity activity = runCheck();

        assertEquals(activity.getString(R.string.unsafe_network), text(activity, R.id.wfsdk_network_res_text));
        // An open "[ESS]" network fails only the encryption row; the DNS row still passes, yet the
        // summary reads unsafe.
        assertEquals(FAILED, rowColor(activity, activity.wifiEncryptedLayout));
        assertEquals(NetWorkCheckSceneActivity.WHITE, rowColor(activity, activity.dnsSecurityLayout));
        assertEquals(activity.getString(R.string.wfsdk_network_security_res_unsafe), activity.bottomSecurityText.getText().toString());
    }

    @Test
    public void aCheckNameAnsweredWithALoopbackAddressFailsTheDnsRow() {
        TestWifi.connect("[WPA2-PSK-CCMP][ESS]");
        // A hijacking resolver answers a public name with a local address.
        System.setProperty(ApiUrls.PROP_NETWORK_CHECK, StandIns.speedTestServer().getCheckUrl().replace("127.0.0.1", "localhost"));

        NetWorkCheckSceneActivity activity = runCheck();

        assertEquals(FAILED, rowColor(activity, activity.dnsSecurityLayout));
        assertEquals(NetWorkCheckSceneActivity.WHITE, rowColor(activity, activity.internetLayout));
        assertEquals(activity.getString(R.string.unsafe_network), text(activity, R.id.wfsdk_network_res_text));
    }

    @Test
    public void anotherAddressWithTheGatewaysHardwareAddressFailsTheArpRow() throws Exception {
        TestWifi.connect("[WPA2-PSK-CCMP][ESS]");
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address in little-endian byte order, so the bytes C0 A8 01 01 read
        // back as 192.168.1.1.
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1
        shadowOf(TestWifi.wifiManager()).setDhcpInfo(dhcp);
        File arp = File.createTempFile("arp", ".txt");
        arp.deleteOnExit();
        // Two entries, the gateway .1 and another host .23, share one hardware address; that
        // duplicate is what the ARP row flags.
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.1.1      0x1         0x2         c8:3a:35:00:00:01     *        wlan0\n"
                + "192.168.1.23     0x1         0x2         c8:3a:35:00:00:01     *        wlan0\n").getBytes("UTF-8"));
        // Points the checker at the temp table instead of the system file; tearDown restores the
        // system path.
        NetworkChecker.arpTablePath = arp.getPath();

        NetWorkCheckSceneActivity activity = runCheck();

        assertEquals(FAILED, rowColor(activity, activity.arpSecurityLayout));
        // Only the ARP row fails; the SSL row passes, but one failed row is enough to make the
        // summary unsafe.
        assertEquals(NetWorkCheckSceneActivity.WHITE, rowColor(activity, activity.sslSecurityLayout));
        assertEquals(activity.getString(R.string.unsafe_network), text(activity, R.id.wfsdk_network_res_text));
    }
}
