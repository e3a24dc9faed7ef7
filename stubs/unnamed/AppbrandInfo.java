// Stand-in for the mini-app engine's appbrand info (name lost; AppbrandInfo in
// unnamed/AppbrandServiceImpl).
package unnamed;

public class AppbrandInfo {
}
