/*
 * Backs the answer grid of word pieces. setData copies each incoming WordPiece into a new
 * AnswerWordPiece marked unapplied, and getView draws each piece while hiding the ones already
 * applied. Taps on visible pieces go to the registered OnItemClickListener. Callers change a piece
 * with setApplied, which redraws the grid, so mWordList is the only state the rows read. Once
 * today's answered count reaches the configured daily maximum, every tap is refused with a toast.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;

import androidx.core.widget.TextViewCompat;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.idiom.config.IdiomRuleConfig;
import com.torsavio.security.clean.earnmoney.idiom.model.AnswerWordPiece;
import com.torsavio.security.clean.earnmoney.idiom.model.WordPiece;
import com.torsavio.security.clean.earnmoney.idiom.view.GradientColorFontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtil;

public class AnswerGridAdapter extends BaseAdapter {
    /**
     * Each setData call replaces this with a new list, so the adapter stops reading any list
     * handed out earlier.
     */
    public List<AnswerWordPiece> mWordList;
    public Context mContext;
    public ScaleAnimation mScaleAnim;

    public boolean isGuess = false;

    public AnswerGridAdapter(Context context, List<WordPiece> list) {
        mContext = context;
        setData(list);
    }

    @Override
    public int getCount() {
        return mWordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mWordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a piece across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnswerViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.idiom_grid_item_word_piece, null);
            vh = new AnswerViewHolder();
            vh.wordContainer = convertView;
            vh.wordTv = convertView.findViewById(R.id.text_entity);
            convertView.setTag(vh);
        } else {
            // A recycled row reuses the holder stored in its tag, which skips the findViewById
            // lookups.
            vh = (AnswerViewHolder) convertView.getTag();
        }
        AnswerWordPiece wp = mWordList.get(position);
        vh.wordTv.setText(wp.getWord());
        TextViewCompat.setAutoSizeTextTypeWithDefaults(vh.wordTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // INVISIBLE rather than GONE keeps the empty cell, so the other pieces stay in their grid
        // places after one is applied.
        vh.wordContainer.setVisibility(wp.isApplied() ? View.INVISIBLE : View.VISIBLE);
        if (!wp.isApplied()) {
            vh.wordContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is checked at tap time, not bind time, so reaching it also blocks
                    // taps on rows that are already drawn.
                    if (IdiomRuleConfig.getInstance().getAnsweredIdiomCount() >= IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount()) {
                        unnamed.ToastUtil.show("今日已完成，请明天再来");
                        return;
                    }

                    if (mItemClickListener != null) {
                        // The piece is read from the list at click time, using the position
                        // captured when the row was bound.
                        mItemClickListener.onItemClick(position, mWordList.get(position));
                    }
                }
            });
        } else {
            // A recycled row may still carry the listener of an unapplied piece, so it is cleared
            // here.
            vh.wordContainer.setOnClickListener(null);
        }
        return convertView;
    }

    public void setApplied(int pos, boolean applied) {
        // An out-of-range pos, for example -1, is ignored and triggers no redraw.
        if (mWordList.size() > pos && pos >= 0) {
            mWordList.get(pos).setApplied(applied);
            notifyDataSetChanged();
        }
    }

    public void setData(List<WordPiece> list) {
        mWordList = new ArrayList<>();
        // A null list throws here, and an empty one gives an empty grid.
        for (WordPiece piece : list) {
            AnswerWordPiece wp = new AnswerWordPiece(piece.getWord(),
                    piece.getCorrectX(),
                    piece.getCorrectY());
            wp.setApplied(false);
            mWordList.add(wp);
        }
        notifyDataSetChanged();
    }

    public void setGuess(boolean guess) {
        isGuess = guess;
    }

    public class AnswerViewHolder {
        public GradientColorFontTextView wordTv;
        public View wordContainer;
    }

    public OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, WordPiece wordPiece);
    }
}
