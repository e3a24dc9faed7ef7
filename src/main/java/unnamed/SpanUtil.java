package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Marks parts of a text: each part gets the colour, the relative size and, if given, a text style
 * (a Typeface style such as Typeface.BOLD).
 */
public class SpanUtil {

    /**
     * The parts are looked up in order, each after the end of the one before, so the arguments of
     * a String.format call are found where they were put in ("拿 ¥16 现金" with parts "¥", "16"). A
     * part that is not found, or is empty, is skipped.
     */
    public static CharSequence highlight(String text, int color, float relativeSize, Integer textStyle, String... parts) {
        SpannableString span = new SpannableString(text);
        if (parts == null) {
            return span;
        }
        int from = 0;
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            int start = text.indexOf(part, from);
            if (start < 0) {
                continue;
            }
            int end = start + part.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(relativeSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textStyle != null) {
                span.setSpan(new StyleSpan(textStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = end;
        }
        return span;
    }
}
