/*
 * Returns whatever ut4.a() gives, typed as Object.
 */
package unnamed;

public class SharedInstanceHolder {

    public static final Object getSharedInstance() {
        return ut4.a();
    }

}
