// Stand-in for the game's item render state: records its icon at the current matrix.
package net.minecraft;

public class class_10444 {
    class_1799 stack;

    public void method_65604(class_4587 matrices, class_11659 commandQueue, int light, int overlay, int outline) {
        class_310.DRAWN.add("icon " + stack + " at " + class_310.at(matrices.method_23760().method_23761(), 0, 0, 0));
    }
}
