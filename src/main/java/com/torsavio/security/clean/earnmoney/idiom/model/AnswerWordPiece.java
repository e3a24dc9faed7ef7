/*
 * A word piece that also carries an applied flag, which starts false and changes only through
 * setApplied.
 */
package com.torsavio.security.clean.earnmoney.idiom.model;

public class AnswerWordPiece extends WordPiece {

    public boolean isApplied;

    public AnswerWordPiece(String word, int correctX, int correctY) {
        super(word, correctX, correctY);
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }
}
