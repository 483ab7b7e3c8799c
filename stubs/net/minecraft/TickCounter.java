// Stand-in for the game's render tick counter: the part of a tick a frame stands at.
package net.minecraft;

public class TickCounter {
    /** Host side: 1 is the end of the last tick. */
    public float partialTick = 1.0F;

    public float method_60637(boolean ignoreFreeze) {
        return partialTick;
    }
}
