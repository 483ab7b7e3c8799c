// Stand-in for the game's render layers.
package net.minecraft;

public final class class_12249 {
    private static final RenderLayer TEXT_BACKGROUND = new RenderLayer("text_background");

    public static RenderLayer method_75999() {
        return TEXT_BACKGROUND;
    }
}
