package unnamed;

/**
 * Starts the store channel's own SDK once per process for the vendor channels ("vivo", "huawei").
 * No vendor SDK is bundled, so starting one only records and reports it.
 */
public class ChannelSdkManager {

    public static ChannelSdkManager instance;

    public String initializedChannel;

    public static synchronized ChannelSdkManager getInstance() {
        if (instance == null) {
            instance = new ChannelSdkManager();
        }
        return instance;
    }

    public void init(String channel) {
        if (channel == null || channel.equals(initializedChannel)) {
            return;
        }
        initializedChannel = channel;
        Logger2.info("turbo", "channel sdk init : " + channel);
        AdTrackerReporter.getInstance().reportEventWithEntry("channel_sdk_init", channel);
    }
}
