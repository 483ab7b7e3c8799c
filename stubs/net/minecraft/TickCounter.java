// Stand-in for the game's render tick counter: the part of a tick a frame stands at.
package net.minecraft;

public class TickCounter {
    /** The host draws its frames at the end of a tick. */
    public float method_60637(boolean ignoreFreeze) {
        return 1.0F;
    }
}
