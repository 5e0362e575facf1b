/*
 * A float animation spec whose components are packed into one long. The interpolate helper packs
 * the two values and the fraction, then reads component B.
 */
package app.core;

public interface PackedFloatMapper extends AnimationSpecHolder {
    float readComponentA(long packed, float initialValue, float targetValue, float initialVelocity);

    float readComponentB(long packed, float initialValue, float targetValue, float initialVelocity);

    long packComponents(float initialValue, float targetValue, float initialVelocity);

    @Override
    default VectorizedAnimation asAnimationSpec(ValueConverter converter) {
        // The converter is ignored, because the float spec wraps this mapper directly.
        return new VectorizedFloatSpec(this);
    }

    default float interpolate(float initialValueA, float targetValueA, float fraction) {
        // The fraction is passed in the initialVelocity slot, both when packing and when reading
        // component B.
        return readComponentB(packComponents(initialValueA, targetValueA, fraction), initialValueA, targetValueA, fraction);
    }
}
