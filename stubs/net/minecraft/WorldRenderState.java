// Stand-in for the game's world render state: only its camera.
package net.minecraft;

public class WorldRenderState {
    public final CameraRenderState field_63082 = new CameraRenderState();
}
