// Stand-in for the JD ad SDK: listener of a JD splash ad (ak1).
package unnamed;

public interface wj1 extends JadAdListener {
}
