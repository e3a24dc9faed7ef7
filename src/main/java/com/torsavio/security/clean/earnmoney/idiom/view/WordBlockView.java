/*
 * One cell of the idiom map, inflated from a layout that has a background container and a gradient
 * text view. A cell starts either as an empty slot through initEmptyWordPiece, which becomes
 * clickable and reports its coordinates to the WordMapClickListener, or as a fixed pre-shown piece
 * through initFixedWordPiece, which gets no click listener. fillWith puts a player's piece in the
 * cell, and removeWith takes it out and returns the answer-bar slot it came from so the caller can
 * put it back. isCorrect compares the placed word with correctWord. setConfirmed locks the cell,
 * and both confirm animations call it after a delay staggered by an index.
 */
package com.torsavio.security.clean.earnmoney.idiom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.core.widget.TextViewCompat;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.idiom.listener.WordMapClickListener;
import com.torsavio.security.clean.earnmoney.idiom.model.WordPiece;

public class WordBlockView extends FrameLayout {

    public Context mContext;
    public View rootView;
    public ViewGroup wordContainer;
    public GradientColorFontTextView textEntity;

    /**
     * May be null; taps are then ignored.
     */
    public WordMapClickListener mapClickListener;

    /**
     * Comes from initEmptyWordPiece for slots and from the piece itself for fixed cells.
     */
    public String correctWord;

    public int posX, posY;//当前在地图中的坐标

    public int answerListPos;//当前的文字在下面的答案栏的位置

    //用户放上去的字
    public WordPiece mWordPiece;

    /**
     * Set true by initFixedWordPiece and setConfirmed; nothing here sets it back to false.
     */
    public boolean isFixed = false;

    /**
     * Drives only the background: blank drawable when picked, normal otherwise.
     */
    public boolean isPicked;

    public WordBlockView(Context context) {
        this(context, null);
    }

    public WordBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Passing this as root attaches the layout to this view, so the two lookups below find the
        // layout's children.
        rootView = inflate(mContext, R.layout.idiom_item_word_piece, this);
        wordContainer = rootView.findViewById(R.id.word_container);
        textEntity = rootView.findViewById(R.id.text_entity);
    }

    public void initEmptyWordPiece(String word, int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
        correctWord = word;
        renderEmptyBlock();
        // Only empty slots get this listener, so fixed cells never report taps.
        setOnClickListener(blockClickListener);
    }

    public void initFixedWordPiece(WordPiece fixedWord, int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
        this.isFixed = true;
        // With a null piece the cell is still marked fixed, but it has no word and is not
        // rendered.
        if (fixedWord != null) {
            mWordPiece = fixedWord;
            correctWord = fixedWord.getWord();
            renderFixedBlock(fixedWord.getWord());
        }
    }

    public void setMapClickListener(WordMapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
        if (isPicked) {
            wordContainer.setBackgroundResource(R.drawable.guess_idiom_blank);
        } else {
            wordContainer.setBackgroundResource(R.drawable.guess_idiom_normal);
        }
    }

    public boolean isFixed() {
        return isFixed;
    }

    /**
     * Also true for fixed cells, since initFixedWordPiece stores their piece in mWordPiece.
     */
    public boolean isFilled() {
        return mWordPiece != null;
    }

    public void setError() {
        // Switches the text to a flat error color and clears the gradient; the background is left
        // as it is.
        textEntity.setFontTextColor(getResources().getColor(R.color.idiom_word_error));
    }

    /**
     * wordPiece must be non-null because its word is read at once. remainPos is kept so removeWith
     * can return it.
     */
    public void fillWith(WordPiece wordPiece, int remainPos) {
        this.mWordPiece = wordPiece;
        this.answerListPos = remainPos;
        renderFilledBlock(mWordPiece.getWord());

    }

    /**
     * Returns the slot saved by fillWith. A second call in a row returns -1, and a call before any
     * fill returns 0.
     */
    public int removeWith() {
        int pos = answerListPos;
        mWordPiece = null;
        answerListPos = -1;
        renderEmptyBlock();
        return pos;
    }

    /**
     * 设置字属于正确的
     */
    public void setConfirmed() {
        this.isFixed = true;
        // Removing the listener makes a confirmed cell ignore further taps.
        setOnClickListener(null);
        wordContainer.setBackgroundResource(R.drawable.guess_idiom_correct);
        textEntity.setFontTextColor(getResources().getColor(R.color.idiom_word_confirm_end));
    }

    /**
     * 初始化空方块的背景
     */
    private void renderEmptyBlock() {
        wordContainer.setBackgroundResource(R.drawable.guess_idiom_normal);
        textEntity.setText("");
        // Auto-size is set again after each text change so the character scales to fit the cell.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textEntity, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    /**
     * 渲染用户填入的字
     */
    private void renderFilledBlock(String word) {
        textEntity.setText(word);
        textEntity.setFontTextColor(getResources().getColor(R.color.idiom_word_filled_end));
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textEntity, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

    }

    /**
     * 渲染已经完成答案的背景
     */
    public void renderCompeteBlock(String word) {
        // Public, and gives the same look as a fixed block: normal background with the filled-text
        // color.
        wordContainer.setBackgroundResource(R.drawable.guess_idiom_normal);
        textEntity.setText(word);
        textEntity.setFontTextColor(getResources().getColor(R.color.idiom_word_filled_end));
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textEntity, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    private void renderFixedBlock(String word) {
        wordContainer.setBackgroundResource(R.drawable.guess_idiom_normal);
        textEntity.setText(word);
        textEntity.setFontTextColor(getResources().getColor(R.color.idiom_word_filled_end));
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textEntity, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    public OnClickListener blockClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mapClickListener != null) {
                // Sends coordinates rather than the view, so the listener finds the cell by its
                // grid position.
                mapClickListener.onClick(posX, posY);
            }
        }
    };

    public void shakeErrorAnim() {
        // CycleInterpolator(1) runs one full sine cycle: the view moves 8px right, back through 0
        // to 8px left, and returns within 200 ms.
        final int scale = 8;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, scale, 0, 0);//这里竟然是像素　这是与drawable中不一样的地方。它都是以dip为单位的
        translateAnimation.setInterpolator(new CycleInterpolator(1));
        translateAnimation.setDuration(200);
        startAnimation(translateAnimation);
    }

    /**
     * 在缩小的范围内放大缩小
     */
    public void scaleConfirmAnim(int interval) {
        // Grows to 1.2 times its size around its center over 200 ms, then one reverse repeat
        // shrinks it back, for 400 ms in all.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1f, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f
                        , Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
        // Delay is interval times 60 ms, for example 180 ms for interval 3, so cells of one idiom
        // confirm in sequence. setConfirmed runs when the animation starts, not before.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                WordBlockView.this.setConfirmed();
                startAnimation(scaleAnimation);
            }
        }, interval * 60);
    }

    /**
     * 在缩小的范围内放大缩小
     */
    public void scaleCompeteConfirmAnim(final int interval) {
        // Same timing as scaleConfirmAnim, but the peak is only 1.1 times the size.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1f, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f
                        , Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                WordBlockView.this.setConfirmed();
                startAnimation(scaleAnimation);
            }
        }, interval * 60);
    }

    public String getCorrectWord() {
        return correctWord;
    }

    /**
     * Empty string, not null, when no piece is placed.
     */
    public String getCurrentWord() {
        if (mWordPiece != null) {
            return mWordPiece.getWord();
        }
        return "";
    }

    /**
     * False when no piece is placed or its word is null; otherwise an exact string match with
     * correctWord.
     */
    public boolean isCorrect() {
        return mWordPiece != null && mWordPiece.getWord() != null
                && mWordPiece.getWord().equals(correctWord);
    }

}
