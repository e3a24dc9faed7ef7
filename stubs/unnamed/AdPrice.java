// Stand-in for the JD ad SDK: the bid price of a loaded ad.
package unnamed;

public class AdPrice {
    public final double price;

    private AdPrice(double price) {
        this.price = price;
    }

    public static AdPrice of(double price) {
        return new AdPrice(price);
    }
}
