// Stand-in for the OAID helper SDK's constants under their lost name: its log tag.
package unnamed;

public class OaidConstants {
    public static final String TAG = "OAID";
}
