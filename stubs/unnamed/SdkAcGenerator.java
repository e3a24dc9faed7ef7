// Stand-in for the JD ad SDK's __SDKAC__ macro generator under its lost name.
package unnamed;

public interface SdkAcGenerator {
    String generate(String url);
}
