package com.torsavio.security.clean.ui.applock.databases.bean;

/**
 * The steps of drawing a new unlock pattern: first drawing, a first drawing that was too short, a
 * valid first drawing waiting for the confirming one, a confirming drawing that did not match, and
 * the confirmed pattern.
 */
public enum LockStage {
    Introduction,
    ChoiceTooShort,
    FirstChoiceValid,
    ConfirmWrong,
    ChoiceConfirmed
}
