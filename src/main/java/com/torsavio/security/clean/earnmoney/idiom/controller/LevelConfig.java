/*
 * Turns one level's parsed data into a square grid of word pieces for the idiom puzzle. The
 * constructor reads the parallel word, x and y lists from the level's conf. It sizes the grid to
 * at least 7 cells a side and puts each piece in its cell. Pieces whose index is listed in the
 * answer list go to answerWordList for the player to place; the rest go to mapWordList as
 * pre-shown pieces. If the data or its conf is null, every field keeps its default; if the list
 * sizes differ, only the empty grid is built and both lists stay null.
 */
package com.torsavio.security.clean.earnmoney.idiom.controller;

import com.torsavio.security.clean.earnmoney.idiom.model.LevelDataBean;
import com.torsavio.security.clean.earnmoney.idiom.model.WordPiece;

import java.util.ArrayList;
import java.util.List;

public class LevelConfig {

    public int levelId;
    public int SCALE;//瓦片的数量
    public final int MININUM_SCALE = 7;
    public WordPiece[][] wordPieceMap;
    public List<WordPiece> mapWordList;
    public List<WordPiece> answerWordList;
    public List<String> idiomList;

    public LevelConfig(LevelDataBean levelDataBean) {

        if (levelDataBean == null || levelDataBean.getData() == null
                || levelDataBean.getData().getConf() == null) {
            return;
        }

        levelId = levelDataBean.getData().getConf().getId();
        idiomList = levelDataBean.getData().getConf().getIdiom();

        ArrayList<String> words = levelDataBean.getData().getConf().getWord();
        ArrayList<Integer> postX = levelDataBean.getData().getConf().getPosx();
        ArrayList<Integer> postY = levelDataBean.getData().getConf().getPosy();
        ArrayList<Integer> answers = levelDataBean.getData().getConf().getAnswer();

        // For example, with largest x 8 and largest y 5 the grid is 9 by 9; with all coordinates
        // below 6 it stays at the 7 minimum.
        SCALE = calculateScale(postX, postY);

        wordPieceMap = new WordPiece[SCALE][SCALE];

        if (words.size() != postX.size() || words.size() != postY.size()) {
            return;
        }

        mapWordList = new ArrayList<>();
        answerWordList = new ArrayList<>();

        for (int i = 0; i < words.size(); i++) {
            int correctX = postX.get(i);
            // Level y counts from the bottom, so it is flipped into an array row: with SCALE 7,
            // posy 0 lands in row 6 and posy 6 in row 0.
            int correctY = (SCALE - 1) - postY.get(i);

            if (correctX >= SCALE || correctY >= SCALE){
                continue;
            }
            String word = words.get(i);
            WordPiece wordPiece = new WordPiece(word, correctX, correctY);
            // answers holds indexes into words, not the words themselves, so entry i is an answer
            // piece when i is listed.
            if (answers.contains(i)) {
                wordPiece.setFixed(false);
                answerWordList.add(wordPiece);
            } else {
                wordPiece.setFixed(true);
                mapWordList.add(wordPiece);
            }
            // The grid is indexed [x][y], column first, using the flipped y.
            wordPieceMap[correctX][correctY] = wordPiece;
        }
    }

    private int calculateScale(List<Integer> postX, List<Integer> postY) {

        return Math.max(MININUM_SCALE, Math.max(getMax(postX), getMax(postY)) + 1);
    }

    /**
     * Expects a non-empty list; for an empty one, get(0) throws before the loop runs.
     */
    public static int getMax(List<Integer> ids) {
        int max = ids.get(0);
        for (int i = 1; i < ids.size(); i++) {
            if (ids.get(i) > max) {
                max = ids.get(i);
            }
        }
        return max;
    }

    public List<String> getIdiomList() {
        return idiomList;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getScale() {
        return SCALE;
    }

    public WordPiece[][] getWordPieceMap() {
        return wordPieceMap;
    }

}
