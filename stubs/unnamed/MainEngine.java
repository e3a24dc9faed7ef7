// Stand-in for a lost-name SDK type: the engine EngineHolder builds for a dark theme.
package unnamed;

public class MainEngine implements Engine {
}
