// Stand-in for the game's clickable widget base: bounds, a label, and a click; drawing records it.
package net.minecraft;

import java.util.Locale;

public abstract class Widget {
    final int x;
    final int y;
    final int width;
    final int height;
    private final String kind;
    private class_2561 message;

    Widget(String kind, int x, int y, int width, int height, class_2561 message) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    abstract void onClick(double mouseX);

    void render() {
        class_310.DRAWN.add(String.format(Locale.ROOT, "%s \"%s\" at (%d, %d) size %dx%d", kind, message, x, y, width, height));
    }

    /** Host side: the label as shown. */
    @Override
    public String toString() {
        return kind + " \"" + message + "\"";
    }
}
