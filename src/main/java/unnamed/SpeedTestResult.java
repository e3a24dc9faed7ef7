package unnamed;

import java.math.BigDecimal;

/** A speed-test reading. */
public class SpeedTestResult {

    private final BigDecimal speed;

    public SpeedTestResult(BigDecimal speed) {
        this.speed = speed;
    }

    /** The transfer rate in bits per second. */
    public BigDecimal getSpeed() {
        return speed;
    }
}
