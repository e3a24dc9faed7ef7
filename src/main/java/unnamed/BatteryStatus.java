package unnamed;

/**
 * EventBus payload of a battery change: the level on the given scale (level * 100 / scale is the
 * percentage), the plug type (BatteryManager.BATTERY_PLUGGED_*, 0 on battery) and the battery
 * technology, as the system broadcast reports them.
 */
public class BatteryStatus {
    public int level;
    public int scale;
    public int plugged;
    public String technology;
}
