package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The traffic chart's value axis labels as byte counts, e.g. "0B", "512.0KB", "1.0MB". */
public class ByteAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return ByteFormatUtils.formatBytes((long) value);
    }
}
