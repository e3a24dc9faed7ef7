// Stand-in for an obfuscated library class (lost name ut4; its neighbours are Kotlin stdlib
// classes) whose a() hands out one shared instance. Here: a single shared Object.
package unnamed;

public class ut4 {
    private static final Object INSTANCE = new Object();

    public static Object a() {
        return INSTANCE;
    }
}
