// Stand-in for the JD ad SDK: lets the app supply device ids.
package unnamed;

public abstract class JadCustomController {
    public String getOaid() {
        return null;
    }
}
