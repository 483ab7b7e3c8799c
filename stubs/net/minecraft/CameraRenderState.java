// Stand-in for the game's camera render state: where the camera is and how it is turned.
package net.minecraft;

import org.joml.Quaternionf;

public class CameraRenderState {
    public class_243 field_63078 = new class_243(0, 0, 0);
    public Quaternionf field_63081 = new Quaternionf();
}
