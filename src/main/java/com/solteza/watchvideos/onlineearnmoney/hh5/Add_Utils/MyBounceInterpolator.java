/*
 * Maps animation progress to a damped cosine that starts at 0 and settles at 1, overshooting and
 * bouncing in between.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * The result is 1 - e^(-t/amplitude)·cos(frequency·t). A larger amplitude slows the decay, and
     * a larger frequency adds more bounces.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
