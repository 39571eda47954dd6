/*
 * Maps animation progress 0..1 to 1 − e^(−t/amplitude)·cos(frequency·t), a cosine swing around 1
 * whose size shrinks exponentially.
 */
package com.lanletia.helpers;

import android.view.animation.Interpolator;

/**
 * Interpolator for the bounce animations: a damped oscillation that overshoots and settles at the
 * end value. The amplitude sets how fast the swing dies down, the frequency how many swings there
 * are.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At t = 0 this gives 1 − 1·1 = 0. With amplitude 0.2 at t = 0.5, the factor e^(−2.5) ≈
        // 0.082 keeps the value within about 8% of 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
