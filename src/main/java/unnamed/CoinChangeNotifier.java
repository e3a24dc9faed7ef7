package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Tells the coin screens that the server granted coins, so they redraw the balance. */
public class CoinChangeNotifier {
    public static void notifyReward(int bonus, String source, String missionId) {
        Logger2.log("turbo", "reward " + bonus + " for " + missionId + " " + source);
        EventBus.getDefault().post(new CoinUpdateEvent());
    }
}
