package com.torsavio.security.clean.ui.main;

import android.app.Application;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttributionFetcher;

/** What the main screen's tests share: the user's mode, and opening and closing the screen. */
public final class MainTests {

    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    private MainTests() {
    }

    /**
     * Coin mode for a user the attribution calls non-organic, plain mode otherwise. The fetcher
     * keeps the first application it saw (Robolectric makes one per test), so it is given this
     * test's.
     */
    public static void setCoinMode(boolean coinMode) {
        Application app = RuntimeEnvironment.getApplication();
        AttributionFetcher.instance = new AttributionFetcher(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_ht_status", coinMode ? "Non-organic" : "Organic").commit();
    }

    /** Opens the main screen as the app does (setup); closeAll destroys it after the test. */
    public static ActivityController<MainActivity> open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return controller;
    }

    public static MainActivity open() {
        return open(null).get();
    }

    /**
     * Destroys the main screens the test opened: they leave the app's event bus as a closed screen
     * does, so the next test's events reach its own screens only.
     */
    public static void closeAll() {
        for (ActivityController<MainActivity> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the test
            }
        }
        opened.clear();
    }
}
