// Stand-in for the JD ad SDK: the bidding slot a load belongs to.
package unnamed;

public class AdSlot2 {
}
