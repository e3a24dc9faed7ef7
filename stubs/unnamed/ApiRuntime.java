// Stand-in for the mini-app engine's API runtime (name lost; ApiRuntime in unnamed/CopyFileApi).
package unnamed;

public interface ApiRuntime extends FeatureContext {
}
