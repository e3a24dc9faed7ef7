// Stand-in for the OAID helper SDK's result under its lost name: the id read.
package unnamed;

public class OaidResult {
    public String oaid;
}
