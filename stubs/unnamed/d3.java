// Stand-in for Lottie's base animatable value (com.airbnb.lottie.model.animatable.BaseAnimatableValue,
// package-private in Lottie) under its obfuscated name d3: holds the keyframes a subclass animates.
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public abstract class d3<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public d3(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
