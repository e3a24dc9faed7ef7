package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Each call wraps the same keyframes in a new PointKeyframeAnimation, so every caller gets its own
 * animation object.
 */
public class PointAnimationFactory extends d3<PointF, PointF> {

    public PointAnimationFactory(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
