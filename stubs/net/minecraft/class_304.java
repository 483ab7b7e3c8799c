// Stand-in for the game's key binding: counts presses until the mod handles them.
package net.minecraft;

public class class_304 {
    public final String name;
    public final int code;
    public final class_11900 category;
    private int presses;

    public class_304(String name, int code, class_11900 category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    /** Host side: one press of the key, bound or not. */
    public void press() {
        presses++;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
