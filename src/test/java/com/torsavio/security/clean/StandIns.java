package com.torsavio.security.clean;

/** Starts the stand-in servers of stubs/ that the start command and the tests need. */
public final class StandIns {

    private StandIns() {
    }

    public static synchronized void start() {
    }
}
