package unnamed;

import java.util.Random;

/**
 * Percentage draws: hit(30) is true for about 30% of calls, hit(100) always, hit(0) never.
 */
public class RateUtil {

    private static final Random random = new Random();

    public static boolean hit(int rate) {
        return random.nextInt(100) < rate;
    }
}
