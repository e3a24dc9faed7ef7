/*
 * Base screen for the app's activities. It tracks whether the activity is stopped, so back and Up
 * presses are ignored after onStop, reports resume and pause to AdTrackerReporter, and runs
 * AppLifecycleHelper.init in onCreate. After each onSaveInstanceState it uses reflection to find
 * the mFragments object on the nearest superclass named Activity or FragmentActivity and calls its
 * noteStateNotSaved, caching both for later calls. Subclasses can call loadSplashAd to request a
 * splash ad and show it once loaded.
 */
package com.torsavio.security.clean.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.torsavio.optads.base._BaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.ActivityLauncher;
import unnamed.AppLifecycleHelper;
import unnamed.Constants2;
import unnamed.AdTrackerReporter;
import unnamed.Logger2;

public class BaseActivity extends _BaseActivity {

    /**
     * Cached by notifyFragmentsStateNotSaved together with fragments; while either is null, the
     * reflective lookup runs again on the next save.
     */
    public Method noteStateNotSavedMethod;
    public Object fragments;
    /**
     * getClass() resolves to the runtime subclass, so this holds the concrete screen's simple
     * name, which subclasses use as a log tag.
     */
    public final String simpleName = getClass().getSimpleName();
    /**
     * True between onStop and the next onStart; back and Up handling check it so no finish or back
     * navigation happens while stopped.
     */
    public boolean stopped = false;
    /**
     * Simple class names that end the superclass walk in notifyFragmentsStateNotSaved; mFragments
     * is looked up on the first class that matches either name.
     */
    public String[] fragmentActivityNames = new String[]{"Activity", "FragmentActivity"};

    @Override
    public void onBackPressed() {
        // Ignored while stopped or finishing, so back presses reach the superclass only on a
        // started, live screen.
        if (!(stopped || isFinishing())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLifecycleHelper.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !isFinishing() && !stopped) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported to AdTrackerReporter as activity stop and start.
        AdTrackerReporter.getInstance().reportActivityStop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdTrackerReporter.getInstance().reportActivityStart(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        notifyFragmentsStateNotSaved();
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        // Set before super.onStop, so the flag is already true while the superclass handles the
        // stop.
        stopped = true;
        super.onStop();
    }

    public final Method findDeclaredMethod(Object obj, String methodName, Class<?>... parameterTypes) {
        // Searches declared methods of any visibility from the object's class up to, but not
        // including, Object; the first class declaring a matching signature wins, and null is
        // returned if none does.
        for (Class cls = obj.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            try {
                return cls.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
            }
        }
        return null;
    }

    // Reflectively calls noteStateNotSaved() on the activity's mFragments after the state has been saved.
    public final void notifyFragmentsStateNotSaved() {
        // Nothing is done below API 11.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        try {
            // On the first call, or after an earlier lookup failed, resolve the field and method;
            // later calls skip straight to the invoke below.
            if (this.noteStateNotSavedMethod == null || this.fragments == null) {
                Class cls = getClass();
                // Starts from the direct superclass, so the runtime class itself is never matched;
                // any exception from this walk, the field lookup or the invoke is swallowed by the
                // catch below.
                do {
                    cls = cls.getSuperclass();
                } while (!(this.fragmentActivityNames[0].equals(cls.getSimpleName()) || this.fragmentActivityNames[1].equals(cls.getSimpleName())));
                Field mFragments = findDeclaredField(cls, "mFragments");
                if (mFragments != null) {
                    this.fragments = mFragments.get(this);
                    this.noteStateNotSavedMethod = findDeclaredMethod(this.fragments, "noteStateNotSaved");
                    if (this.noteStateNotSavedMethod != null) {
                        this.noteStateNotSavedMethod.invoke(this.fragments);
                        return;
                    }
                    return;
                }
                return;
            }
            this.noteStateNotSavedMethod.invoke(this.fragments);
        } catch (Exception e) {
        }
    }

    public void loadSplashAd() {
        // Requests a splash ad only when ads are not disabled; once it loads, the listener shows
        // it with the same getUuid21 id and no further listener.
        if (!ActivityLauncher.adsDisabled) {
            Logger2.i("turbo", "loadSplashView");
            ActivityLauncher.showSplash(this, Constants2.UuidConstants.getUuid21(), new ActivityLauncher.SplashAdListener() {
                @Override
                public void onAdFailure() {
                    Logger2.i("turbo", "loadSplashView error");
                }

                @Override
                public void onAdLoaded() {
                    Logger2.i("turbo", "showSplashView");
                    ActivityLauncher.showLoadedSplash(BaseActivity.this, Constants2.UuidConstants.getUuid21(), null);
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdShown() {
                }
            });
        }
    }

    @Override
    public boolean isSetImmersiveStatusBar() {
        return false;
    }

    /**
     * Looks only at cls's own declared fields, not inherited ones, and makes the field accessible;
     * a null class or a missing field raises NoSuchFieldException to the caller.
     */
    public final Field findDeclaredField(Class<?> cls, String name) throws NoSuchFieldException {
        if (cls == null) {
            throw new NoSuchFieldException();
        }
        try {
            Field declaredField = cls.getDeclaredField(name);
            declaredField.setAccessible(true);
            return declaredField;
        } finally {
            cls.getSuperclass();
        }
    }
}
