// Stand-in for the game's matrix stack: a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Each entry holds only the position matrix; the game's entry also carries a normal matrix, which
 * rotations and scales update.
 */
public class class_4587 {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Entry(new Matrix4f()));
    }

    public void method_22903() {
        stack.push(new Entry(new Matrix4f(method_23760().matrix)));
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_22904(double x, double y, double z) {
        method_23760().matrix.translate((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) {
        method_23760().matrix.translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        method_23760().matrix.rotate(rotation);
    }

    public void method_22905(float x, float y, float z) {
        method_23760().matrix.scale(x, y, z);
    }

    public Entry method_23760() {
        return stack.peek();
    }

    public static final class Entry {
        private final Matrix4f matrix;

        private Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f method_23761() {
            return matrix;
        }
    }
}
