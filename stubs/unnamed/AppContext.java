// Stand-in for the mini-app engine's app context (name lost; AppContext in the unnamed files): the
// app id and its services.
package unnamed;

public interface AppContext {
    String getAppId();

    <T> T getService(Class<T> type);
}
