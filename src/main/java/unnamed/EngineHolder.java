/*
 * Lazily creates one shared engine per theme flag: an AltEngine for the light theme and a
 * MainEngine otherwise. Both use double-checked locking on the same class lock.
 */
package unnamed;

public class EngineHolder {
  public static volatile Engine mainEngine;
  public static volatile Engine altEngine;

  public static Engine getInstance(boolean isLightTheme) {
    if (isLightTheme) {
      if (altEngine == null) {
        synchronized(EngineHolder.class) {
          // Checked again under the lock, so two threads racing past the first null check still
          // create only one instance.
          if (altEngine == null) {
            altEngine = new AltEngine();
          }
        }
      }
      return altEngine;
    } else {
      if (mainEngine == null) {
        synchronized (EngineHolder.class) {
          if (mainEngine == null) {
            mainEngine = new MainEngine();
          }
        }
      }
      return mainEngine;
    }
  }
}
