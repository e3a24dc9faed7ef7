/*
 * Reports a tap on a map cell by its grid column and row.
 */
package com.torsavio.security.clean.earnmoney.idiom.listener;

public interface WordMapClickListener {
    void onClick(int posX, int posY);
}
