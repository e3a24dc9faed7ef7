package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The bubble the traffic chart shows above a tapped bar: the day (through the chart's x-axis
 * formatter) and the Wi-Fi or mobile bytes of the tapped segment, or both for the whole bar.
 */
public class FlowMarkerView extends MarkerView {

    private final ValueFormatter xAxisFormatter;
    private final TextView tvContent;

    public FlowMarkerView(Context context, ValueFormatter xAxisFormatter) {
        super(context, R.layout.flow_marker_view);
        this.xAxisFormatter = xAxisFormatter;
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        StringBuilder text = new StringBuilder(xAxisFormatter.getFormattedValue(e.getX()));
        float[] values = e instanceof BarEntry ? ((BarEntry) e).getYVals() : null;
        int stack = highlight.getStackIndex();
        if (values == null) {
            text.append('\n').append(ByteFormatUtils.formatBytes((long) e.getY()));
        } else {
            // Segment 0 is Wi-Fi and segment 1 mobile, as the detail screen stacks them.
            if ((stack < 0 || stack == 0) && values.length > 0) {
                text.append('\n').append(getContext().getString(R.string.flow_marker_wifi,
                        ByteFormatUtils.formatBytes((long) values[0])));
            }
            if ((stack < 0 || stack == 1) && values.length > 1) {
                text.append('\n').append(getContext().getString(R.string.flow_marker_mobile,
                        ByteFormatUtils.formatBytes((long) values[1])));
            }
        }
        tvContent.setText(text);
        super.refreshContent(e, highlight);
    }
}
