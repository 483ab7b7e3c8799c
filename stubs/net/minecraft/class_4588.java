// Stand-in for the game's vertex consumer: records each vertex, through the matrix, with its colour.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4588 {
    private final RenderLayer layer;
    private String position;

    class_4588(RenderLayer layer) {
        this.layer = layer;
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        position = class_310.at(matrix, x, y, z);
        return this;
    }

    public class_4588 method_39415(int argb) {
        class_310.DRAWN.add("vertex " + layer.name() + " at " + position + " colour " + class_310.colour(argb));
        return this;
    }

    public class_4588 method_60803(int light) {
        return this;
    }
}
