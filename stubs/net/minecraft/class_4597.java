// Stand-in for the game's vertex buffers: a vertex consumer per render layer.
package net.minecraft;

public class class_4597 {
    public class_4588 method_73477(RenderLayer layer) {
        return new class_4588(layer);
    }
}
