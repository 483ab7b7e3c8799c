// Stand-in for the game's GUI draw context: records text at screen coordinates.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        class_310.DRAWN.add("centred text \"" + text + "\" at (" + centerX + ", " + y + ") colour " + class_310.colour(color));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        class_310.DRAWN.add("text \"" + text + "\" at (" + x + ", " + y + ") colour " + class_310.colour(color)
                + (shadow ? " shadow" : ""));
    }
}
