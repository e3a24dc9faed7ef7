/*
 * Callbacks a game screen gets for answer taps, combo changes, level completion with its idioms,
 * and hiding the guide.
 */
package com.torsavio.security.clean.earnmoney.idiom.listener;

import java.util.List;

public interface GamePlayListener {
    void answerItemClick();

    void onComboUpdate(int combo);

    void onGameFinish(int level, List<String> idioms);

    void hideGuide();
}
