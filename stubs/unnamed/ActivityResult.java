// Stand-in for a lost-name SDK type: a handled activity result.
package unnamed;

public class ActivityResult {
}
