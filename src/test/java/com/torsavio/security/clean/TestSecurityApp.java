package com.torsavio.security.clean;

/**
 * The application Robolectric runs in every test (it takes "Test" + the manifest's application
 * class when one exists): the stand-in servers start before the app does, so what the app asks
 * at start (the attribution) reaches them and never the addresses named in the resources.
 */
public class TestSecurityApp extends SecurityApp {
    @Override
    public void onCreate() {
        StandIns.start();
        super.onCreate();
    }
}
