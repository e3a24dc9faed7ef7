// Stand-in for the JD ad SDK: the server answer behind a loaded ad (its price only).
package unnamed;

public class GwResponse {
    private final double price;

    public GwResponse(double price) {
        this.price = price;
    }

    public static double getPrice(GwResponse response) {
        return response != null ? response.price : 0.0;
    }

    public static double parsePrice(GwResponse response) {
        return getPrice(response);
    }
}
