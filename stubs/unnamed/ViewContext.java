// Stand-in for the mini-app engine's view context (name lost; ViewContext in
// unnamed/AuthClickListener's constructor).
package unnamed;

public class ViewContext {
}
