/*
 * Runs one round of an idiom grid puzzle. initData reads a level's JSON through FileUtil and
 * splits the grid into fixed characters and shuffled answer pieces; initGameLand and
 * initAnswerGrid then build the block views and the answer palette. A grid tap selects a blank
 * cell, and a palette tap fills it. calMapPos then judges the row and column runs through that
 * cell, updates the combo and moves the selection on with jumpToNextBlank. When every answer cell
 * is correct, the timer is cancelled, the highest finished level is stored and the listener is
 * told. Call initData before the two init methods, because mWordViewMap is filled only when the
 * grid's posted runnable runs.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.Space;

import com.google.gson.Gson;
import com.hzy.lib7z.Un7Zip;
import com.torsavio.security.clean.earnmoney.idiom.config.IdiomRuleConfig;
import com.torsavio.security.clean.earnmoney.idiom.controller.LevelConfig;
import com.torsavio.security.clean.earnmoney.idiom.listener.GamePlayListener;
import com.torsavio.security.clean.earnmoney.idiom.listener.WordMapClickListener;
import com.torsavio.security.clean.earnmoney.idiom.model.AnswerWordPiece;
import com.torsavio.security.clean.earnmoney.idiom.model.LevelDataBean;
import com.torsavio.security.clean.earnmoney.idiom.model.WordPiece;
import com.torsavio.security.clean.earnmoney.idiom.view.WordBlockView;
import com.torsavio.security.clean.earnmoney.idiom.view.WordMapGridLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import unnamed.Logger2;
import unnamed.SettingsStore;

public class GamePlayManager {

    public static final String TAG = "GamePlay";
    public Activity mActivity;
    public GamePlayListener mListener;

    /**
     * Side length of the square level grid, set by initData from the level config; every grid
     * array and loop uses it as both the row and the column bound.
     */
    public int MAP_SCALE;
    public WordPiece[][] mWordMap; //初始已填上合法字(初始字)的格子
    public WordBlockView[][] mWordViewMap;  //放置所有的 view
    public LevelConfig mLevelConfig;
    public ArrayList<WordPiece> mAnswerList;  //初始未填上的WordPiece

    public Timer mCountTimer;
    public long mGameDuration;
    public static final int TIMER_MESSAGE_WHAT = 1;

    public WordMapGridLayout mGameLand;
    public GridView mAnswerGrid;
    public AnswerGridAdapter mAnswerAdapter ;

    public int mLevelId;
    public List<String> mIdiomList;

    //用于控制连击
    public int mComboCount = 0;

    /**
     * A value of -1 in either coordinate means no cell is selected; each path that moves the
     * selection unpicks the old view first.
     */
    public int mSelectedX = -1, mSelectedY = -1;//当前选中的位置

    public GamePlayManager (Activity activity) {
        mActivity = activity;
    }

    /**
     * 初始化数据 成功 true 失败 false
     */
    public boolean initData (int level) {
        String json = "";
        // Picks the level file. Above normalLevel (6000), a random file from level_5000 to
        // level_5999 is replayed. Up to easyLevel (100), the newlevels folder is used while that
        // flag is on. Otherwise the file matching the level number is read.
        if(level > IdiomHeroEntry.normalLevel()){
            //  超过 IdiomHeroEntry.normalLevel() 级范围
            json = FileUtil.readIdiomsContent("idioms/levels/level_" + (5000 + new Random().nextInt(1000)) + ".json", mActivity);
        }else{
			if (IdiomHeroEntry.useNew100EasyLevel() && level <= IdiomHeroEntry.easyLevel()) {
                // 1 - 100 范围
                json = FileUtil.readIdiomsContent("idioms/newlevels/level_" + level + ".json", mActivity);
            } else {
    			// 1 - normalLevel 范围
                json = FileUtil.readIdiomsContent("idioms/levels/level_" + level + ".json", mActivity);
            }
        }

        // A missing or empty file returns before any field is changed, so the previous level's
        // state stays in place.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        Gson gson = new Gson();
        LevelDataBean levelData = gson.fromJson(json, LevelDataBean.class);
        mLevelConfig = new LevelConfig(levelData);
        MAP_SCALE = mLevelConfig.getScale();
        // New arrays on every call: mWordMap keeps only fixed pieces, while each non-fixed piece
        // becomes a palette entry that carries its own correct cell.
        mWordMap = new WordPiece[MAP_SCALE][MAP_SCALE];
        mWordViewMap = new WordBlockView[MAP_SCALE][MAP_SCALE];
        mAnswerList = new ArrayList<WordPiece>();

        mLevelId = mLevelConfig.getLevelId();
        mIdiomList = mLevelConfig.getIdiomList();
        WordPiece[][] wordPieceMap = mLevelConfig.getWordPieceMap();
        for (int i = 0; i < MAP_SCALE; i++) {
            for (int j = 0; j < MAP_SCALE; j++) {
                if(wordPieceMap[i][j] != null){
                    WordPiece wordPiece = wordPieceMap[i][j];
                    if (wordPiece.isFixed()) {
                        mWordMap[i][j] = wordPiece;
                    } else {
                        mAnswerList.add(wordPiece);
                    }
                }
            }
        }
        //打乱答案顺序
        mAnswerList = randomAnswerArray(mAnswerList);
        //reset game data
        mGameDuration = 0;
        return true;
    }
    
    //调换初始顺序 - 调换答案顺序
    private ArrayList<WordPiece> randomAnswerArray(ArrayList<WordPiece> array) {
        // Draws without replacement: each pass takes a random slot among the first n, moves the
        // last live slot into it and shrinks n, so each piece appears exactly once. With three
        // pieces, if index 1 is drawn, slot 1 takes piece 2 and n becomes 2. An empty list is
        // returned as is.
        if (array.size() <= 0) {
            return array;
        }
        WordPiece[] piecesTemp = new WordPiece[array.size()];
        for (int i = 0; i < array.size(); i++) {
            piecesTemp[i] = array.get(i);
        }

        ArrayList<WordPiece> result = new ArrayList<WordPiece>();
        int n = array.size();
        Random r = new Random();
        for (int i = 0; i < array.size(); i++) {
            int end = n - 1;
            // 随机挑选一个值
            //随机的是 n 内的数字
            int index = Math.abs(r.nextInt() % n);
            result.add(piecesTemp[index]);
            // 当前值等于 end
            piecesTemp[index] = piecesTemp[end];
            n--;
        }
        return result;
    }
    
    /**
     * Extracts the idioms.7z asset into the idiom directory on a background thread, only when that
     * directory does not exist yet; the caller returns at once.
     */
    public static void unzipIdiomData(final Context context){
        try {
            new Thread(){
                @Override
                public void run() {
                    String idiomsPath = FileUtil.getIdiomDir(context);
                    File idiomsDirFile = new File(idiomsPath);
                    boolean f = idiomsDirFile.exists();
                    Logger2.log("turbo", "idiomDir : "+idiomsPath +" , exists : "+ f);
                    if(!f){
                        Logger2.log("turbo", "extractAssets");
                        Un7Zip.extractAssets(context,"idioms.7z",FileUtil.getIdiomDir(context) );
                    }
                }
            }.start();
        }catch (Exception t){
        }
    }
    
    /**
     * Judges the cell just filled at (x, y), with x as the row and y as the column. It counts
     * consecutive filled views on each side, and a direction is judged only when its run spans at
     * least four cells (three neighbours plus this one). Out-of-range cells and space cells return
     * at once.
     */
    public void calMapPos(int x, int y) {
        if (x < 0 || y < 0 || x >= MAP_SCALE || y >= MAP_SCALE) {
            return;
        }
        if (mWordViewMap[x][y] == null) {
            return;
        }

        int topNum = 0;
        int downNum = 0;
        int leftNum = 0;
        int rightNum = 0;

        // Counting stops at the first space or unfilled cell, so a gap ends the run.
        for (int i = 1; i <= y; i++) {
            if (mWordViewMap[x][y - i] != null && mWordViewMap[x][y - i].isFilled()) {
                leftNum++;
            } else {
                break;
            }
        }

        for (int i = 1; i < MAP_SCALE - y; i++) {
            if (mWordViewMap[x][y + i] != null && mWordViewMap[x][y + i].isFilled()) {
                rightNum++;
            } else {
                break;
            }
        }

        for (int i = 1; i <= x; i++) {
            if (mWordViewMap[x - i][y] != null && mWordViewMap[x - i][y].isFilled()) {
                topNum++;
            } else {
                break;
            }
        }

        for (int i = 1; i < MAP_SCALE - x; i++) {
            if (mWordViewMap[x + i][y] != null && mWordViewMap[x + i][y].isFilled()) {
                downNum++;
            } else {
                break;
            }
        }

        new StringBuilder().append("topNum: ").append(topNum).append(", downNum: ").append(downNum).append(", leftNum: ")
                .append(leftNum).append(", rightNum: ").append(rightNum);
        boolean fitHori = false;
        boolean fitVert = false;

        // 两个方向都不足一个成语时直接跳到下一个空格
        if (leftNum + rightNum < 3 && topNum + downNum < 3) {
            jumpToNextBlank(x, y);
            return;
        }

        // Row check: every cell in the run must be fixed or already correct. For example, y = 2
        // with leftNum 2 and rightNum 1 checks columns 0 to 3 of row x.
        if (leftNum + rightNum >= 3) {
            fitVert = true;
            for (int i = y - leftNum; i <= y + rightNum; i ++) {
                WordBlockView view = mWordViewMap[x][i];
                if (view.isFixed() || view.isCorrect()) {
                    continue;
                } else {
                    fitVert = false;
                    break;
                }
            }

            if (fitVert) {
                int indexVert = 0;
                for (int i = y - leftNum; i <= y + rightNum; i++) {
                    // Each view gets its position in the run for its confirm animation.
                    mWordViewMap[x][i].scaleConfirmAnim(indexVert);
                    indexVert++;
                }
            } else {
                // On a wrong run the filled cell stays picked, every cell in the run shakes, and
                // only the non-fixed cells are marked as errors.
                mWordViewMap[x][y].setPicked(true);
                for (int i = y - leftNum; i <= y + rightNum; i ++) {
                    WordBlockView view = mWordViewMap[x][i];
                    view.shakeErrorAnim();
                    if (!view.isFixed()) {
                        view.setError();
                    }
                }
            }
        }

        // The same check runs down column y over rows x - topNum to x + downNum; the two
        // directions are judged separately, so one cell can confirm one run and fail the other.
        if (topNum + downNum >= 3) {
            fitHori = true;
            for (int i = x - topNum; i <= x + downNum; i ++) {
                WordBlockView view = mWordViewMap[i][y];
                if (view.isFixed() || view.isCorrect()) {
                    continue;
                } else {
                    fitHori = false;
                    break;
                }
            }
            if (fitHori) {
                int indexVert = 0;
                for (int i = x - topNum; i <= x + downNum; i++) {
                    mWordViewMap[i][y].scaleConfirmAnim(indexVert);
                    indexVert++;
                }
            } else {
                mWordViewMap[x][y].setPicked(true);
                for (int i = x - topNum; i <= x + downNum; i ++) {
                    WordBlockView view = mWordViewMap[i][y];
                    view.shakeErrorAnim();
                    if (!view.isFixed()) {
                        view.setError();
                    }
                }
            }
        }

        // A fitting run in either direction adds to the combo and moves on, even if the other run
        // failed. Only when neither fits is the combo reset, and the selection then stays on this
        // cell.
        if (!fitHori && !fitVert) {
            clearCombo();
        } else {
            addCombo();

            jumpToNextBlank(x, y);
        }

    }



    /**
     * Grid tap handler, attached only to non-fixed views. Tapping a filled cell takes its
     * character back: removeWith returns the palette index, which is flagged unused again. Moving
     * to a different cell resets the combo, but tapping the same cell again does not.
     */
    public WordMapClickListener gameLandClickListener = new WordMapClickListener() {
        @Override
        public void onClick(int x, int y) {
            if (mSelectedX >= 0 && mSelectedY >= 0 && mWordViewMap[mSelectedX][mSelectedY] != null) {
                mWordViewMap[mSelectedX][mSelectedY].setPicked(false);
            }
            if (mWordViewMap[x][y] != null ){
                    if (mWordViewMap[x][y].isFilled()) {
                        int idx = mWordViewMap[x][y].removeWith();            //拿回该pos上之前填充的答案
                        mAnswerAdapter.setApplied(idx, false);
                    }
                    if (x != mSelectedX || y != mSelectedY) {
                        clearCombo();
                    }
                    mWordViewMap[x][y].setPicked(true);
                    mSelectedX = x;
                    mSelectedY = y;
            }

        }
    };

    /**
     * Moves the selection to the unfilled answer cell with the smallest Manhattan distance from
     * (x, y). On a tie, a cell in row x wins, then a cell in column y.
     */
    public void jumpToNextBlank(int x, int y) {
        // Starts one above 2 * (MAP_SCALE - 1), the largest Manhattan distance on the grid, e.g. 16
        // for a 9 x 9 map; the bottom-right cell is the fallback target.
        int distance = MAP_SCALE + MAP_SCALE - 1;
        int minX = MAP_SCALE - 1;
        int minY = MAP_SCALE - 1;

        for (WordPiece wordPiece : mAnswerList) {
            int xx = wordPiece.getCorrectX();
            int yy = wordPiece.getCorrectY();
            if (mWordViewMap[xx][yy] != null && mWordViewMap[xx][yy].isFilled()) {
                continue;
            }
            int tmpDistance = Math.abs(x - xx) + Math.abs(y - yy);
            if (tmpDistance < distance) {
                distance = tmpDistance;
                minX = xx;
                minY = yy;
            } else if (tmpDistance == distance) {
                if (xx == x && minX != x) {
                    minX = xx;
                    minY = yy;
                } else if (yy == y && minY != y) {
                    minX = xx;
                    minY = yy;
                }
            }
        }

        // This else branch is reached only when the search found no unfilled answer cell and the
        // bottom-right fallback is not an unfilled view.
        if (mWordViewMap[minX][minY] != null && !mWordViewMap[minX][minY].isFilled()) {
            if (mSelectedX >= 0 && mSelectedY >= 0 && mWordViewMap[mSelectedX][mSelectedY] != null) {
                mWordViewMap[mSelectedX][mSelectedY].setPicked(false);
            }
            mWordViewMap[minX][minY].setPicked(true);
            mSelectedX = minX;
            mSelectedY = minY;
        } else {    //空已经满了

            // A full grid is not enough: the round ends only when every answer cell is correct. If
            // a wrong character is left, nothing happens and the selection stays where it is.
            boolean finished = true;
            for (WordPiece wordPiece : mAnswerList) {
                int xx = wordPiece.getCorrectX();
                int yy = wordPiece.getCorrectY();
                if (mWordViewMap[xx][yy] != null && !mWordViewMap[xx][yy].isCorrect()) {
                    finished = false;
                    break;
                }
            }
            if (finished) {
                pauseTimer();
                // KEY_FINISHED_LEVEL only grows, so replaying a lower level keeps the higher
                // stored value.
                if (mLevelId > SettingsStore.getInstance().getInt("KEY_FINISHED_LEVEL", 0)) {
                    SettingsStore.getInstance().saveInt("KEY_FINISHED_LEVEL", mLevelId);
                }
                // The finish is reported 600 ms later through the view at (x, y), so the listener
                // runs on the UI thread.
                mWordViewMap[x][y].postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mListener) {
                            mListener.onGameFinish(mLevelId, mIdiomList);
                        }
                    }
                }, 600);
            }
        }
    }



    public void setGamePlayListener(GamePlayListener listener) {
        mListener = listener;
    }



    /**
     * Builds the grid views, and does nothing before initData has loaded a level. The work is
     * posted so that the layout has a measured width. Each block is (width minus horizontal
     * padding) / MAP_SCALE, so 900 px over 9 cells gives 100 px squares.
     */
    public void initGameLand (WordMapGridLayout gameLand) {
        if (mLevelConfig == null) {
            return;
        }
        mGameLand = gameLand;
        mGameLand.setRowCount(MAP_SCALE);
        mGameLand.setColumnCount(MAP_SCALE);
        mGameLand.setOrientation(GridLayout.HORIZONTAL);


        mGameLand.post(new Runnable() {
            @Override
            public void run() {
                int containerWidth = mGameLand.getWidth() - mGameLand.getPaddingLeft() - mGameLand.getPaddingRight();
                int blockLength = containerWidth / MAP_SCALE;

                WordPiece[][] wordPieceMap = mLevelConfig.getWordPieceMap();

                for (int i = 0; i < MAP_SCALE; i++) {
                    for (int j = 0; j < MAP_SCALE; j++) {
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        params.rowSpec = GridLayout.spec(i, 1);
                        params.columnSpec = GridLayout.spec(j, 1);
                        params.width = blockLength;
                        params.height = blockLength;
                        // A null cell gets a Space of the same size, so the views after it keep
                        // their row and column in the GridLayout. mWordViewMap stays null there,
                        // which the other methods check.
                        if (wordPieceMap[i][j] == null ) {
                            Space space = new Space(mActivity);
                            space.setLayoutParams(params);
                            mGameLand.addView(space);
                            // 放置 placeholder.
                            continue;
                        }
                        WordPiece wordPiece = wordPieceMap[i][j];
                        WordBlockView blockView = new WordBlockView(mActivity);
                        // Fixed pieces get no click listener, so only blanks can be tapped.
                        if (wordPiece.isFixed()) {
                            blockView.initFixedWordPiece(wordPiece, i, j);
                        } else {
                            blockView.initEmptyWordPiece(wordPiece.getWord(), i, j);
                            blockView.setMapClickListener(gameLandClickListener);
                        }
                        blockView.setLayoutParams(params);
                        mWordViewMap[i][j] = blockView;
                        mGameLand.addView(blockView);
                    }
                }
                // Once all views exist, the blank nearest the top-left corner is selected.
                jumpToNextBlank(0, 0);
            }
        });
    }

    /**
     * Shows the shuffled answer pieces in a seven-column palette. Adapter positions are the
     * indexes passed to fillWith and returned by removeWith. Nothing is set up when the level has
     * no answer pieces, and mAnswerAdapter then stays null.
     */
    public void initAnswerGrid (GridView answerGrid) {
        if (mAnswerList == null || mAnswerList.size() == 0) {
            return;
        }
        mAnswerGrid = answerGrid;
        mAnswerGrid.setNumColumns(7);
        mAnswerAdapter = new AnswerGridAdapter(mActivity, mAnswerList);
        mAnswerGrid.setAdapter(mAnswerAdapter);
        mAnswerAdapter.setItemClickListener(answerItemClickListener);
    }


    /**
     * Palette tap handler. It is ignored until IdiomRuleConfig reports its network start flag, and
     * while no cell is selected. The tapped piece is flagged as used and any piece already in the
     * cell is returned first. The cell is then filled and judged by calMapPos.
     */
    public AnswerGridAdapter.OnItemClickListener answerItemClickListener = new AnswerGridAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, WordPiece wordPiece) {
            if (!IdiomRuleConfig.getInstance().getNetWorkStart()) {
                return;
            }
            if (mSelectedX < 0 || mSelectedY < 0 || mWordViewMap[mSelectedX][mSelectedY] == null) {
                return;
            }
            if (mListener != null) {
                mListener.answerItemClick();
            }
            mAnswerAdapter.setApplied(position, true);

            //滑动文字后 remove Guide Hand
            if (mLevelId == 1) {
                if (mListener != null) {
                    mListener.hideGuide();
                }
            }

            WordBlockView wordBlockView = mWordViewMap[mSelectedX][mSelectedY];
            if (wordBlockView.isFilled()) {
                int idx = wordBlockView.removeWith();            //拿回该pos上之前填充的答案
                mAnswerAdapter.setApplied(idx, false);
            }
            mWordViewMap[mSelectedX][mSelectedY].fillWith(wordPiece, position);
            //判断是否正确
            calMapPos(mSelectedX, mSelectedY);
        }
    };

    /**
     * Raises the combo and keeps maxCombotCount as the highest value reached by this manager; the
     * listener is sent each new count.
     */
    private void addCombo () {
        mComboCount++;
        if (mComboCount > maxCombotCount) {
            maxCombotCount = mComboCount;
        }
        if (mListener != null) {
            mListener.onComboUpdate(mComboCount);
        }
    }

    /**
     * Resets the combo to zero and reports it, even when it is already zero.
     */
    public void clearCombo () {
        mComboCount = 0;
        if (mListener != null) {
            mListener.onComboUpdate(mComboCount);
        }
    }

    public int maxCombotCount = 0;


    /**
     * Hint: puts the correct character into the selected cell. Any piece already there is returned
     * first, then the first unused palette piece with that character is applied.
     */
    public void fillAnswer () {
        if(mSelectedX < 0 || mSelectedY < 0 || mWordViewMap[mSelectedX][mSelectedY] == null) {
            return;
        }

        WordBlockView wordBlockView = mWordViewMap[mSelectedX][mSelectedY];
        String word = wordBlockView.getCorrectWord();

        if(wordBlockView.isFilled()){
            int idx = wordBlockView.removeWith();            //拿回该pos上之前填充的答案
            mAnswerAdapter.setApplied(idx, false);
        }

        int len = mAnswerAdapter.getCount();
        AnswerWordPiece wordPiece = null;
        int canAppy = -1;

        // 只取未使用且与正确字相同的答案
        for (int i = 0 ; i < len; i++) {
            if (!((AnswerWordPiece) mAnswerAdapter.getItem(i)).isApplied()) {
                AnswerWordPiece item = (AnswerWordPiece) mAnswerAdapter.getItem(i);
                if(word.equals(item.getWord())){
                    canAppy = i;
                    wordPiece = item;
                    break;
                }
            }
        }

        if (wordPiece != null) {
            mAnswerAdapter.setApplied(canAppy, true);
            mWordViewMap[mSelectedX][mSelectedY].fillWith(wordPiece, canAppy);
            calMapPos(mSelectedX, mSelectedY);
        } else {

            // If every matching piece is in use, one is pulled from a non-fixed cell that shows it
            // but is not correct there. For example, when a character sits in the wrong one of two
            // cells, it moves to the selected cell. If no such cell is found, nothing is filled.
            for (WordPiece piece : mAnswerList) {
                int xx = piece.getCorrectX();
                int yy = piece.getCorrectY();
                if (mWordViewMap[xx][yy] != null && !mWordViewMap[xx][yy].isFixed() && !mWordViewMap[xx][yy].isCorrect()){
                    if (word.equals(mWordViewMap[xx][yy].getCurrentWord())) {
                        canAppy = mWordViewMap[xx][yy].removeWith();
                        mAnswerAdapter.setApplied(canAppy, false);
                        wordPiece = (AnswerWordPiece) mAnswerAdapter.getItem(canAppy);
                        break;
                    }
                }

            }
            if (wordPiece  != null) {
                mAnswerAdapter.setApplied(canAppy, true);
                mWordViewMap[mSelectedX][mSelectedY].fillWith(wordPiece, canAppy);
                calMapPos(mSelectedX, mSelectedY);
            }
        }
    }

    /**
     * Cancels the timer and drops it, so later calls do nothing until a new timer is set.
     */
    public void pauseTimer() {
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer.purge();
            mCountTimer = null;
        }
    }

}
