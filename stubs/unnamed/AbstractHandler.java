// Stand-in for the mini-app engine's file service (name lost; AbstractHandler in
// unnamed/CopyFileApi, which only checks that the app context has one).
package unnamed;

public interface AbstractHandler {
}
