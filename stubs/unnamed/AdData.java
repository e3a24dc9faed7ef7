// Stand-in for a lost-name SDK type: the ad data AdDisplay.show is handed.
package unnamed;

public class AdData {
}
