package unnamed;

import android.content.Context;

/** Coin features that follow the user's earnings. */
public class FeatureSwitch {

    public static FeatureSwitch instance;

    public static synchronized FeatureSwitch getInstance() {
        if (instance == null) {
            instance = new FeatureSwitch();
        }
        return instance;
    }

    /** Counts coins the server just granted towards today's progress. */
    public void onCoinEarned(Context context, int coin) {
        CoinProgress.addTodayCoin(coin);
    }
}
