// Stand-in for the game's light packing: block light in the low half, sky light in the high half.
package net.minecraft;

public final class class_765 {
    /** Raises the block light to at least the emission. */
    public static int method_62228(int light, int emission) {
        return (light & 0xFFFF0000) | Math.max(light & 0xFFFF, emission << 4);
    }
}
