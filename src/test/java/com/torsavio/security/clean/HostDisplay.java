package com.torsavio.security.clean;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The display's part for screens whose work waits on animations. Robolectric leaves an activity's
 * window hidden from its views (so a LottieAnimationView never starts), runs an animation to its
 * end whenever the main looper idles, and cuts an endless animation to one repeat. makeVisible
 * shows the window as the window manager does; frameByClock makes frames come only as the looper's
 * clock moves (16 ms a frame); a test annotated @Config(shadows = HostDisplay.EndlessAnimator.class)
 * keeps endless animations endless.
 */
public final class HostDisplay {

    private HostDisplay() {
    }

    public static void makeVisible(Activity activity) {
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Frames follow the main looper's clock (on) or come at once (off, Robolectric's default). */
    public static void frameByClock(boolean on) {
        ShadowChoreographer.setPaused(on);
    }

    @Implements(ValueAnimator.class)
    public static class EndlessAnimator extends ShadowValueAnimator {
        @RealObject
        private ValueAnimator animator;

        @Implementation
        @Override
        protected void setRepeatCount(int count) {
            reflector(ValueAnimatorReflector.class, animator).setRepeatCount(count);
        }
    }

    @ForType(ValueAnimator.class)
    interface ValueAnimatorReflector {
        @Direct
        void setRepeatCount(int count);
    }
}
