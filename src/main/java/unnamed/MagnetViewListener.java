package unnamed;

import com.torsavio.security.clean.ui.floating.inner.FloatingMagnetView;

/** Told when a FloatingMagnetView is tapped (a press released within its click time). */
public interface MagnetViewListener {
    void onMagnetClick(FloatingMagnetView magnetView);
}
