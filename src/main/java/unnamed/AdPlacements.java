package unnamed;

/**
 * The placements of the "me" page's ads.
 */
public class AdPlacements {
    public static AdPlacements current = new AdPlacements();

    /** The text-chain cards. */
    public String textChainPlacement() {
        return Constants2.UuidConstants.getUuid8();
    }

    /** The big card at the bottom. */
    public String bigCardPlacement() {
        return Constants2.UuidConstants.getUuid28();
    }
}
