/*
 * Builds a square wheel widget from two children centred in this layout: a
 * DailyTurntableWheelSurfPanView that fills the layout and a pointer ImageView drawn above it. The
 * pointer image comes from the pointerImage XML attribute, or from a bundled default when that
 * attribute is missing. Callers send settings through setConfig, which copies only the non-empty
 * fields onto the pan view and then calls applyConfig. They start a spin with rotateTo, which only
 * forwards to the pan view. One TurntableRotateListener is shared: the pan view receives it
 * directly, and this view calls its onPointerClick when the pointer is tapped.
 */
package com.torsavio.security.clean.earnmoney.dailyturntable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.data.stream.save.support.tool.R;

import java.util.List;

import unnamed.TurntableRotateListener;

public class DailyTurntableWheelSurfView extends RelativeLayout {

    public Context context;
    public DailyTurntableWheelSurfPanView panView;
    /**
     * Null when the view was built without attributes and 0 when the pointerImage attribute is
     * absent. init treats both cases as "use the default pointer".
     */
    public Integer pointerResId;
    public ImageView pointerImage;
    /**
     * Kept here only to forward pointer clicks; the pan view gets its own copy of the reference
     * through setDailyTurntableRotateListener.
     */
    public TurntableRotateListener rotateListener;

    public DailyTurntableWheelSurfView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public DailyTurntableWheelSurfView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    /**
     * Both constructors call this, so panView and pointerImage are set once construction returns
     * and later methods can use them directly. Child order matters: the pan view is added first
     * and the pointer second, so the pointer is drawn over the wheel and gets taps that land on
     * it.
     */
    public final void init(Context viewContext, AttributeSet attributeSet) {
        context = viewContext;
        if (attributeSet != null) {
            // The attribute must be read before recycle, and the finally block returns the
            // TypedArray even if the read throws.
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attributeSet, R.styleable.DailyTurntableWheelSurfView);
            try {
                pointerResId = styledAttrs.getResourceId(R.styleable.DailyTurntableWheelSurfView_pointerImage, 0);
            } finally {
                styledAttrs.recycle();
            }
        }
        // The pan view gets the same attribute set, so it can read its own attributes from the
        // same XML tag.
        panView = new DailyTurntableWheelSurfPanView(this.context, attributeSet);
        LayoutParams panParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Both are centred in this layout, so the pointer sits on the wheel's centre.
        panParams.addRule(CENTER_IN_PARENT);
        panView.setLayoutParams(panParams);
        addView(panView);
        pointerImage = new ImageView(context);
        if (pointerResId == null || pointerResId.intValue() == 0) {
            pointerImage.setImageResource(R.mipmap.daily_turntable_pointer_ic);
        } else {
            pointerImage.setImageResource(pointerResId.intValue());
        }
        LayoutParams pointerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointerParams.addRule(CENTER_IN_PARENT);
        pointerImage.setLayoutParams(pointerParams);
        addView(pointerImage);
        // Clicks that happen before a listener is set are dropped. The view passed in is
        // pointerImage itself, the only view this handler is attached to, which is why the cast
        // holds.
        pointerImage.setOnClickListener(v -> {
            if (rotateListener != null) {
                rotateListener.onPointerClick((ImageView) v);
            }
        });
    }

    /**
     * The index is passed to startRotate unchanged and is not range-checked here, so the valid
     * values are whatever the pan view accepts.
     */
    public void rotateTo(int prizeIndex) {
        if (panView != null) {
            panView.startRotate(prizeIndex);
        }
    }

    // The view is always square, sized by its measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and returns 0 for
        // UNSPECIFIED, so under an unbounded width the wheel measures 0 by 0.
        int width = RelativeLayout.getDefaultSize(0, widthMeasureSpec);
        int height = RelativeLayout.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int measuredWidth = getMeasuredWidth();
        // Example: a width spec of AT_MOST 1080 with a height spec of EXACTLY 1920 gives EXACTLY
        // 1080 on both axes. Children are then laid out in a 1080 by 1080 square, and super
        // replaces the height set just above.
        int squareSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }

    /**
     * A zero or null field means "keep the pan view's current value", so a config cannot set any
     * of these to 0. A null huanImgRes or mainImgRes is skipped as well.
     * applyConfig runs once, after every setter.
     */
    public void setConfig(DailyTurntableConfig dailyTurntableConfig) {
        // A null config throws NullPointerException at this first getter.
        if (DailyTurntableConfig.getColors(dailyTurntableConfig) != null) {
            panView.setmColors(DailyTurntableConfig.getColors(dailyTurntableConfig));
        }
        if (DailyTurntableConfig.getDeses(dailyTurntableConfig) != null) {
            panView.setmDeses(DailyTurntableConfig.getDeses(dailyTurntableConfig));
        }
        if (DailyTurntableConfig.getHuanImgRes(dailyTurntableConfig) != null && DailyTurntableConfig.getHuanImgRes(dailyTurntableConfig).intValue() != 0) {
            panView.setmHuanImgRes(DailyTurntableConfig.getHuanImgRes(dailyTurntableConfig).intValue());
        }
        if (DailyTurntableConfig.getIcons(dailyTurntableConfig) != null) {
            panView.setmIcons(DailyTurntableConfig.getIcons(dailyTurntableConfig));
        }
        if (DailyTurntableConfig.getMainImgRes(dailyTurntableConfig) != null && DailyTurntableConfig.getMainImgRes(dailyTurntableConfig).intValue() != 0) {
            panView.setmMainImgRes(DailyTurntableConfig.getMainImgRes(dailyTurntableConfig).intValue());
        }
        // A new config leaves its primitive fields at 0, so every numeric field that was never
        // assigned fails these checks and is skipped.
        if (DailyTurntableConfig.getMinTimes(dailyTurntableConfig) != 0) {
            panView.setmMinTimes(DailyTurntableConfig.getMinTimes(dailyTurntableConfig));
        }
        if (DailyTurntableConfig.getTextColor(dailyTurntableConfig) != 0) {
            panView.setmTextColor(DailyTurntableConfig.getTextColor(dailyTurntableConfig));
        }
        // textSize is compared with exactly 0.0f, so any non-zero float, even a tiny one, is
        // applied.
        if (DailyTurntableConfig.getTextSize(dailyTurntableConfig) != 0.0f) {
            panView.setmTextSize(DailyTurntableConfig.getTextSize(dailyTurntableConfig));
        }
        if (DailyTurntableConfig.getType(dailyTurntableConfig) != 0) {
            panView.setmType(DailyTurntableConfig.getType(dailyTurntableConfig));
        }
        if (DailyTurntableConfig.getVarTime(dailyTurntableConfig) != 0) {
            panView.setmVarTime(DailyTurntableConfig.getVarTime(dailyTurntableConfig));
        }
        if (DailyTurntableConfig.getTypeNum(dailyTurntableConfig) != 0) {
            panView.setmTypeNum(DailyTurntableConfig.getTypeNum(dailyTurntableConfig));
        }
        panView.applyConfig();
    }

    /**
     * The same listener reaches the pan view and the pointer click handler. Passing null stops
     * pointer clicks from being forwarded.
     */
    public void setDailyTurntableRotateListener(TurntableRotateListener dailyTurntableRotateListener) {
        panView.setRotateListener(dailyTurntableRotateListener);
        rotateListener = dailyTurntableRotateListener;
    }

    /**
     * A plain holder that setConfig reads through the static getters. All fields are public and
     * are set directly, and every getter throws on a null config.
     */
    public static final class DailyTurntableConfig {
        public Integer colors[];
        public String[] deses;
        public int type;
        public int typeNum;
        public float textSize;
        public int textColor;
        public int varTime;
        public List<Bitmap> icons;
        public Integer mainImgRes;
        public int minTimes;
        public Integer huanImgRes;

        public static Integer[] getColors(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.colors;
        }

        public static String[] getDeses(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.deses;
        }

        public static int getTypeNum(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.typeNum;
        }

        public static Integer getHuanImgRes(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.huanImgRes;
        }

        /**
         * Returns the raw List type, so setmIcons gets the list without a type check.
         */
        public static List getIcons(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.icons;
        }

        public static Integer getMainImgRes(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.mainImgRes;
        }

        public static int getMinTimes(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.minTimes;
        }

        public static int getTextColor(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.textColor;
        }

        public static float getTextSize(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.textSize;
        }

        public static int getType(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.type;
        }

        public static int getVarTime(DailyTurntableConfig dailyTurntableConfig) {
            return dailyTurntableConfig.varTime;
        }
    }
}
