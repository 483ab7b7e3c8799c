// Stand-in for the game's font: every character 6 units wide; text is recorded, not drawn.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }

    public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                             class_4597 buffers, class_6415 layerType, int background, int light) {
        class_310.DRAWN.add("text \"" + text + "\" at " + class_310.at(matrix, x, y, 0) + " colour "
                + class_310.colour(color) + (shadow ? " shadow" : ""));
    }

    public enum class_6415 {
        field_33993
    }
}
