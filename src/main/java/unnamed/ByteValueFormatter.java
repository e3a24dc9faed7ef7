package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The byte counts written on the traffic chart's bars, e.g. "1.5MB"; an empty segment gets no text.
 */
public class ByteValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        if (value <= 0f) {
            return "";
        }
        return ByteFormatUtils.formatBytes((long) value);
    }
}
