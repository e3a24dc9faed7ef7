package unnamed;

/**
 * The phone vendor whose store the app was installed from ("vivo", "huawei"), set by the splash
 * screen from the channel; null for other channels.
 */
public class VendorHelper {

    public static VendorHelper instance;

    public String vendor;

    public static synchronized VendorHelper getInstance() {
        if (instance == null) {
            instance = new VendorHelper();
        }
        return instance;
    }

    public void setVendor(String vendor) {
        Logger2.info("turbo", "vendor : " + vendor);
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }
}
