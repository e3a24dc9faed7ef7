/*
 * Draws text either in one flat color or in a top-to-bottom linear gradient. When inflated with
 * attributes, it uses normalColor if that is set and otherwise a gradient from gradientStartColor
 * to gradientEndColor, with built-in defaults for both. The two setFontTextColor overloads switch
 * between gradient and flat color at runtime. The flat one clears the paint's shader first,
 * because a shader on the paint takes over from the text color.
 */
package com.torsavio.security.clean.earnmoney.idiom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.data.stream.save.support.tool.R;

public class GradientColorFontTextView extends AppCompatTextView {

    public Context mContext;

    /**
     * This constructor skips initTextView, so mContext stays null and no gradient or attribute
     * color is applied.
     */
    public GradientColorFontTextView(Context context) {
        super(context);
    }

    public GradientColorFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GradientColorFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initTextView(attrs);
    }

    private void initTextView(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GradientColorFontTextView);
        int startColor = typedArray.getColor(R.styleable.GradientColorFontTextView_gradientStartColor, Color.parseColor("#9b5728"));
        int endColor = typedArray.getColor(R.styleable.GradientColorFontTextView_gradientEndColor, Color.parseColor("#421808"));
        // -1 marks the attribute as unset. Opaque white is also -1 as an int, so a white
        // normalColor takes the gradient path too.
        int normalColor = typedArray.getColor(R.styleable.GradientColorFontTextView_normalColor, -1);
        if (normalColor != -1) {
            setTextColor(normalColor);
            invalidate();
        } else {
            TextPaint paint = getPaint();
            float textSize = paint.getTextSize();
            // The gradient runs vertically from y 0 to y textSize, not over the view's height.
            // With a 48px text size, the start color is at the top and the end color is reached at
            // 48px; CLAMP keeps the end color below that.
            Shader shader = new LinearGradient(0, 0, 0, textSize, startColor, endColor, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            invalidate();
        }

        // The TypedArray is recycled only after all three colors are read.
        typedArray.recycle();
    }

    public void setFontTextColor(int colorGradientStart, int colorGradientEnd) {
        TextPaint paint = getPaint();
        float width = paint.getTextSize();
        // width holds the text size, so this gradient has the same vertical span as the one set in
        // initTextView.
        Shader shader = new LinearGradient(0, 0, 0, width, colorGradientStart, colorGradientEnd, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        invalidate();
    }

    public void setFontTextColor(int colorGradient) {
        TextPaint paint = getPaint();
        paint.setShader(null);
        setTextColor(colorGradient);
        invalidate();
    }
}
