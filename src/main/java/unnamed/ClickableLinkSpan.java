package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A link inside a text: drawn in the given colour without underline; the subclass says what a tap
 * does.
 */
public abstract class ClickableLinkSpan extends ClickableSpan {

    public final int color;

    public ClickableLinkSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
