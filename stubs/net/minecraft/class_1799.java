// Stand-in for the game's item stack: a named item with its max damage and damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("air", 0, 0);

    private final String item;
    private final int maxDamage;
    private final int damage;

    public class_1799(String item, int maxDamage, int damage) {
        this.item = item;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean method_7960() {
        return this == EMPTY;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    @Override
    public String toString() {
        return item;
    }
}
