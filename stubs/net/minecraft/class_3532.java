// Stand-in for the game's math helpers.
package net.minecraft;

/**
 * Linear interpolation and integer clamping helpers.
 */
public final class class_3532 {
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
