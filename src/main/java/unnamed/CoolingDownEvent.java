package unnamed;

/**
 * EventBus event while the cooler runs: the colour (ARGB) the cooling screen's bars take for the
 * current temperature.
 */
public class CoolingDownEvent {
    public int color;
}
