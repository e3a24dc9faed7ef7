/*
 * Points SdkInitializer's thermal directory at a temporary folder, writes thermal zones there as
 * type and temp files, and sends sticky battery broadcasts. It then reads the temperatures the
 * singleton reports. setUp and tearDown swap the directory and call release() around each test,
 * because the singleton is shared with every other test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The CPU temperature the lock screen, the toolbar's cooler button and the result page read: the
 * hottest CPU thermal zone, else the battery temperature, else the default.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuTemperatureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SdkInitializer cpu = SdkInitializer.getInstance();
    private File savedDir;

    @Before
    public void setUp() {
        // Saved so tearDown can put the shared singleton back once this folder is deleted.
        savedDir = cpu.thermalDir;
        cpu.thermalDir = folder.getRoot();
        cpu.release();
    }

    @After
    public void tearDown() {
        cpu.thermalDir = savedDir;
        cpu.release();
    }

    private void zone(int n, String type, String temp) throws IOException {
        // Mirrors the Linux thermal sysfs layout: a thermal_zoneN directory holding a type file
        // and a temp file.
        File dir = new File(folder.getRoot(), "thermal_zone" + n);
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "type"))) {
            w.write(type + "\n");
        }
        try (FileWriter w = new FileWriter(new File(dir, "temp"))) {
            w.write(temp + "\n");
        }
    }

    private void batteryTemperature(int tenths) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHottestCpuZoneCountsInAnyUnitAndOtherZonesAreIgnored() throws IOException {
        batteryTemperature(310);
        zone(0, "battery", "55000");
        zone(1, "cpu-0-0-usr", "41500");
        zone(2, "mtktscpu", "438");
        zone(3, "cpu-1-0-usr", "-40000");

        // Only zones whose type names a CPU count: 41500 reads as 41.5 and 438 as 43.8, so the
        // hottest is 43.8. The 55000 battery zone, the negative zone and the 31.0 battery reading
        // are not used.
        assertEquals(43.8f, cpu.getCpuTemperature(), 0.01f);
    }

    @Test
    public void withoutAReadableCpuZoneTheBatteryAndThenTheDefaultStandIn() throws IOException {
        zone(0, "cpu-0-0-usr", "n/a");
        batteryTemperature(372);
        // The only CPU zone holds "n/a", so the battery's 372 tenths give 37.2.
        assertEquals(37.2f, cpu.getTemperature(), 0.01f);

        batteryTemperature(0);
        // A battery reading of 0 leaves no usable source, so the default temperature is returned.
        assertEquals(SdkInitializer.DEFAULT_TEMPERATURE, cpu.getCpuTemperature(), 0.01f);
    }
}
