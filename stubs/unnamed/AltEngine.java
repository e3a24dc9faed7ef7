// Stand-in for a lost-name SDK type: the engine EngineHolder builds for a light theme.
package unnamed;

public class AltEngine implements Engine {
}
