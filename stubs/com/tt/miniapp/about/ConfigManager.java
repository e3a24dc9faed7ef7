// Stand-in for the mini-app engine's config that unnamed/SubjectLayoutListener names ConfigManager
// (package lost). It sits beside MicroAppSubjectInfoActivity because the app has its own
// unnamed.ConfigManager (the consent manager).
package com.tt.miniapp.about;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Share of the measured height the subject-info content keeps; whole height here. */
    public float getHeightScale() {
        return 1.0f;
    }
}
