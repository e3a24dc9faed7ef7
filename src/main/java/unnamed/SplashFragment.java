/*
 * Builds a full-screen Lottie view in onCreateView, then in onViewCreated attaches an end
 * listener, loads the composition from assets and starts playback. Only a SplashActivity host is
 * told that the animation ended; under any other host it simply stops.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.torsavio.security.clean.ui.splash.SplashActivity;

/**
 * The splash animation of a start after consent: plays lottie/splash.json once, then tells the
 * splash screen that it has ended.
 */
public class SplashFragment extends Fragment {

    public LottieAnimationView animationView;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        animationView = new LottieAnimationView(getContext());
        animationView.setScaleType(ImageView.ScaleType.FIT_XY);
        animationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return animationView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is added before playAnimation, so the end event cannot fire before anyone
        // is listening.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // getActivity() is null once the fragment is detached, and instanceof is false for
                // null, so no call is made then.
                if (getActivity() instanceof SplashActivity) {
                    ((SplashActivity) getActivity()).onSplashAnimEnd();
                }
            }
        });
        // fromFileSync parses on the calling main thread, so the composition is ready before
        // playback starts.
        animationView.setComposition(LottieComposition.Factory.fromFileSync(getContext(), "lottie/splash.json"));
        // Images that the composition references are looked up under this assets folder.
        animationView.setImageAssetsFolder("lottie/splash");
        animationView.playAnimation();
    }
}
