// Stand-in for the scene type unnamed/SceneLoader creates (name lost).
package unnamed;

public class Scene {
}
