// Stand-in for a lost-name SDK type: the engine EngineHolder hands out (MainEngine, or AltEngine
// for a light theme).
package unnamed;

public interface Engine {
}
