/*
 * Precomputes a 101-entry table mapping evenly spaced inputs to eased outputs and answers queries
 * by linear interpolation into it. The static block runs once at class load: for each input step
 * it solves one cubic for its parameter by bisection, then evaluates a second cubic at that
 * parameter. getEasing only reads lookupTable, and class initialisation fills it before any call
 * can reach it.
 */
package app.core;

public abstract class EasingCurves {

    /**
     * Entry i holds the eased output for input i/100; entry 100 is pinned to 1.
     */
    public static final float[] lookupTable = new float[101];

    static {
        float[] velocityTable = new float[101];
        // distanceMin and velocityMin are not reset per step; since alpha only grows, the previous
        // root stays a valid lower bound and narrows each new search.
        float distanceMin = 0.0f;
        float velocityMin = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float distanceMax = 1.0f;
            float x;
            float oneMinusX;
            float weightX;
            float cubeX;
            // bisection until the curve value is close enough to alpha
            while (true) {
                x = (distanceMax - distanceMin) / 2.0f + distanceMin;
                oneMinusX = 1.0f - x;
                weightX = x * 3.0f * oneMinusX;
                cubeX = x * x * x;
                // Cubic with ends 0 and 1 and inner control values 0.175 and 0.35; bisection stops
                // once it lies within 1e-5 of alpha.
                float coefficient = (x * 0.35000002f + oneMinusX * 0.175f) * weightX + cubeX;
                if (Math.abs(coefficient - alpha) < 1e-05) {
                    break;
                }
                if (coefficient > alpha) {
                    distanceMax = x;
                    continue;
                }
                distanceMin = x;
            }
            // The same parameter is fed to the cubic with inner values 0.5 and 1.0, and that
            // result becomes the table entry.
            lookupTable[i] = (oneMinusX * 0.5f + x) * weightX + cubeX;
            float velocityMax = 1.0f;
            float y;
            float oneMinusY;
            float weightY;
            float cubeY;
            while (true) {
                y = (velocityMax - velocityMin) / 2.0f + velocityMin;
                oneMinusY = 1.0f - y;
                weightY = y * 3.0f * oneMinusY;
                cubeY = y * y * y;
                float coefficient = (oneMinusY * 0.5f + y) * weightY + cubeY;
                if (Math.abs(coefficient - alpha) < 1e-05) {
                    break;
                }
                if (coefficient > alpha) {
                    velocityMax = y;
                    continue;
                }
                velocityMin = y;
            }
            velocityTable[i] = (y * 0.35000002f + oneMinusY * 0.175f) * weightY + cubeY;
        }
        // The loop stops before step 100, so both end entries are set to exactly 1 here.
        velocityTable[100] = 1.0f;
        lookupTable[100] = 1.0f;
    }

    /**
     * Clamps to [0,1], picks segment floor(100·p) and interpolates between its two table entries.
     * For p = 0.255: floor 25, slope = (t[26] − t[25]) / 0.01, output = t[25] + 0.005·slope. At p
     * = 1 the index is 100, so it returns output 1 with slope 0.
     */
    public static SplinePoint getEasing(float progress) {
        float slope = 0.0f;
        float outputProgress = 1.0f;
        float clamped = Delay2.clamp(progress, 0.0f, 1.0f);
        float steps = 100;
        int floor = (int) (steps * clamped);
        if (floor < 100) {
            float inputStep = floor / steps;
            int next = floor + 1;
            float leftOutput = lookupTable[floor];
            slope = (lookupTable[next] - leftOutput) / (next / steps - inputStep);
            outputProgress = (clamped - inputStep) * slope + leftOutput;
        }
        return new SplinePoint(outputProgress, slope);
    }
}
