/*
 * Draws and spins the daily wheel's disc. The public fields are its configuration, and the view
 * reads them on each draw. The paints copy text colour and size only through applyConfig. onDraw
 * lays out equal slots by getSlotAngle, and startRotate uses the same angle to work out how far to
 * turn. A ValueAnimator drives the view's rotation, and the rotate listener is told each frame and
 * once when a spin finishes without being cancelled.
 */
package com.torsavio.security.clean.earnmoney.dailyturntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.data.stream.save.support.tool.R;

import java.util.List;

import unnamed.TurntableRotateListener;

/**
 * The turning disc of the daily lucky wheel. It draws mTypeNum equal slots (colours, descriptions,
 * optional icons) over an optional background image, slot 0 centred at the top where the pointer
 * of DailyTurntableWheelSurfView sits, and slots follow clockwise. startRotate(i) turns the disc
 * at least mMinTimes full turns (mVarTime ms a turn) and stops with slot i under the pointer; the
 * listener then hears onRotateStart(i, description of i).
 */
public class DailyTurntableWheelSurfPanView extends View {

    /** Slots drawn from colours and descriptions (over the background image, if any). */
    public static final int TYPE_DRAWN = 1;
    /** The background image alone shows the slots. */
    public static final int TYPE_IMAGE = 2;

    /**
     * Slot i takes colour i % length, so the two defaults alternate round six slots.
     */
    public Integer[] mColors = {0xFFFFD54F, 0xFFFF8A65};
    /**
     * Indexed by slot. Slots past its length draw no text and report an empty name.
     */
    public String[] mDeses = {"谢谢参与", "金币", "红包", "谢谢参与", "金币", "红包"};
    /**
     * Optional, by slot index. A null list or a null entry draws no icon for that slot.
     */
    public List<Bitmap> mIcons;
    /**
     * Drawn last, over the slots.
     */
    public int mHuanImgRes;
    /**
     * Drawn first, under the slots. 0 draws nothing.
     */
    public int mMainImgRes;
    /**
     * Counted as at least 1 in startRotate.
     */
    public int mMinTimes = 4;
    public int mTextColor = Color.parseColor("#B23A00");
    public float mTextSize;
    public int mType = TYPE_DRAWN;
    /**
     * Milliseconds per full turn. The default spin lasts 4 × 500 = 2000 ms.
     */
    public int mVarTime = 500;
    public int mTypeNum = 6;

    public TurntableRotateListener rotateListener;
    public ValueAnimator animator;
    public final Paint slotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DailyTurntableWheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 scaled pixels turned into pixels, so the default text follows the user's font size.
        mTextSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DailyTurntableWheelSurfView);
            try {
                // The panBackground attribute becomes the under-image, and its absence leaves 0,
                // meaning none.
                mMainImgRes = a.getResourceId(R.styleable.DailyTurntableWheelSurfView_panBackground, 0);
                mTextColor = a.getColor(R.styleable.DailyTurntableWheelSurfView_panTextColor, mTextColor);
            } finally {
                a.recycle();
            }
        }
        applyConfig();
    }

    /**
     * None of the setters redraws. The slot fields show at the next draw, and text colour and size
     * need applyConfig.
     */
    public void setmColors(Integer[] colors) {
        mColors = colors;
    }

    public void setmDeses(String[] deses) {
        mDeses = deses;
    }

    public void setmHuanImgRes(int huanImgRes) {
        mHuanImgRes = huanImgRes;
    }

    public void setmIcons(List<Bitmap> icons) {
        mIcons = icons;
    }

    public void setmMainImgRes(int mainImgRes) {
        mMainImgRes = mainImgRes;
    }

    public void setmMinTimes(int minTimes) {
        mMinTimes = minTimes;
    }

    public void setmTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setmTextSize(float textSize) {
        mTextSize = textSize;
    }

    public void setmType(int type) {
        mType = type;
    }

    public void setmVarTime(int varTime) {
        mVarTime = varTime;
    }

    public void setmTypeNum(int typeNum) {
        mTypeNum = typeNum;
    }

    public void setRotateListener(TurntableRotateListener listener) {
        rotateListener = listener;
    }

    /** Takes the values set by the setters into the paints and redraws. */
    public void applyConfig() {
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        invalidate();
    }

    public float getSlotAngle() {
        // With 6 slots each spans 60 degrees. The max keeps a zero count from dividing by zero.
        return 360f / Math.max(1, mTypeNum);
    }

    /**
     * Spins to the slot position. A spin already running is cancelled first; a position outside
     * the slots does nothing.
     */
    public void startRotate(final int position) {
        if (position < 0 || position >= mTypeNum) {
            return;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // The modulo folds the angle into one turn, which matters after a cancelled spin left it
        // mid-way. The view looks the same after the snap.
        float start = getRotation() % 360f;
        // A clockwise turn by (360 - position * slot) brings the slot's centre to the top.
        float rest = (360f - position * getSlotAngle()) % 360f;
        // Example with 6 slots, position 2 and 4 turns: rest = (360 − 120) % 360 = 240, so end =
        // 1440 + 240 = 1680. Slot 2's centre sits 120° clockwise of the top, and 120 + 240 brings
        // it to 360. Position 0 gives rest 0.
        float end = Math.max(1, mMinTimes) * 360f + rest;
        setRotation(start);
        animator = ValueAnimator.ofFloat(start, end);
        // The duration grows with the turns, not with the angle left over.
        animator.setDuration((long) Math.max(1, mMinTimes) * mVarTime);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            setRotation((Float) animation.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.onAnimationUpdate(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each spin gets its own flag. cancel() calls onAnimationCancel and then
            // onAnimationEnd, and the flag keeps a cancelled spin from reporting a result.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Same place as end modulo 360. Keeping the rotation under one turn lets the next
                // spin start from a small angle.
                setRotation(rest);
                if (rotateListener != null) {
                    String name = mDeses != null && position < mDeses.length ? mDeses[position] : "";
                    // Called once the spin has stopped, despite its name.
                    rotateListener.onRotateStart(position, name);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops a spin from driving a detached view. The cancel flag means the
        // listener hears no result.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc's diameter is the shorter side, centred in the view. A view not yet laid out
        // draws nothing.
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        drawImage(canvas, mMainImgRes, cx, cy, radius);
        // With TYPE_IMAGE only the two images are drawn.
        if (mType == TYPE_DRAWN) {
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float sweep = getSlotAngle();
            for (int i = 0; i < mTypeNum; i++) {
                // Slot i is centred at -90 + i * sweep degrees (the top for slot 0).
                float startAngle = -90f - sweep / 2 + i * sweep;
                if (mColors != null && mColors.length > 0) {
                    // Example with sweep 60: slot 0 runs from −120 to −60, centred on the top.
                    slotPaint.setColor(mColors[i % mColors.length]);
                    canvas.drawArc(oval, startAngle, sweep, true, slotPaint);
                }
                canvas.save();
                // Turning the canvas by i × sweep lets text and icon be placed straight above the
                // centre and land on slot i. save and restore keep the turns from adding up.
                canvas.rotate(i * sweep, cx, cy);
                if (mDeses != null && i < mDeses.length) {
                    canvas.drawText(mDeses[i], cx, cy - radius * 0.72f, textPaint);
                }
                if (mIcons != null && i < mIcons.size() && mIcons.get(i) != null) {
                    // The icon is a square of side 0.3 × radius, from 0.6 to 0.3 radius above the
                    // centre, below the text at 0.72.
                    int half = (int) (radius * 0.15f);
                    int top = (int) (cy - radius * 0.6f);
                    canvas.drawBitmap(mIcons.get(i), null,
                            new Rect((int) cx - half, top, (int) cx + half, top + 2 * half), null);
                }
                canvas.restore();
            }
        }
        drawImage(canvas, mHuanImgRes, cx, cy, radius);
    }

    public final void drawImage(Canvas canvas, int resId, float cx, float cy, float radius) {
        // 0 means no image.
        if (resId == 0) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            // The image is stretched to the disc's bounding square.
            drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            drawable.draw(canvas);
        }
    }
}
