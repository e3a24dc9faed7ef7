/*
 * One character tile with the grid cell it belongs in and a fixed flag. LevelConfig sets the flag
 * true for tiles shown on the map and false for tiles the player must place.
 */
package com.torsavio.security.clean.earnmoney.idiom.model;

public class WordPiece {
    public String word;
    public int correctX;//正确的位置横坐标
    public int correctY;//正确的位置数列

    public boolean isFixed;//是否已经完成

    /**
     * Leaves correctY at 0.
     */
    public WordPiece(String word, int correctX) {
        this.word = word;
        this.correctX = correctX;
    }

    public WordPiece(String word, int correctX, int correctY) {
        this.word = word;
        this.correctX = correctX;
        this.correctY = correctY;
    }

    public int getCorrectX() {
        return correctX;
    }

    public int getCorrectY() {
        return correctY;
    }

    public String getWord() {
        return word;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }
}
