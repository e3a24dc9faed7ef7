// Stand-in for the mini-app engine's API runtime context (name lost; FeatureContext in the unnamed
// API handlers): the app context its handlers work in.
package unnamed;

public interface FeatureContext {
    AppContext getAppContext();
}
