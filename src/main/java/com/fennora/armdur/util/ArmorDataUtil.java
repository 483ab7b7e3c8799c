/*
 * Four static helpers each take one stack from the player through method_6118, using a different
 * class_1304 constant. Each returns method_7936() minus method_7919(), or 0 when method_7960 is
 * true. They share no state and need no call order.
 */
package com.fennora.armdur.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fabric treats this class as client-only.
 */
@Environment(EnvType.CLIENT)
public class ArmorDataUtil {
    public static int getHelmetDurability(class_1657 player) {
        class_1799 stack = player.method_6118(class_1304.field_6169);
        // When method_7960 is true, the method returns 0 without reading either value.
        if (stack.method_7960()) return 0;
        // With method_7936() at 100 and method_7919() at 30, this returns 70; the difference is
        // not clamped.
        return stack.method_7936() - stack.method_7919();
    }

    public static int getChestplateDurability(class_1657 player) {
        class_1799 stack = player.method_6118(class_1304.field_6174);
        if (stack.method_7960()) return 0;
        return stack.method_7936() - stack.method_7919();
    }

    public static int getLeggingsDurability(class_1657 player) {
        class_1799 stack = player.method_6118(class_1304.field_6172);
        if (stack.method_7960()) return 0;
        return stack.method_7936() - stack.method_7919();
    }

    /**
     * Same steps as the other helpers, with field_6166 selecting the stack.
     */
    public static int getBootsDurability(class_1657 player) {
        class_1799 stack = player.method_6118(class_1304.field_6166);
        if (stack.method_7960()) return 0;
        return stack.method_7936() - stack.method_7919();
    }
}
