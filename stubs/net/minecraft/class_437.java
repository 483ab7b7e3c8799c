// Stand-in for the game's screen: its title, the size it was opened at and its widgets, plus the host-side
// click on the widget under a point.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    private final List<Widget> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends Widget> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Widget widget : children) {
            widget.render();
        }
    }

    /** Host side: clicks the first widget that holds the point and answers it, or null. */
    public Widget click(double x, double y) {
        for (Widget widget : children) {
            if (x >= widget.x && x < widget.x + widget.width && y >= widget.y && y < widget.y + widget.height) {
                widget.onClick(x);
                return widget;
            }
        }
        return null;
    }
}
