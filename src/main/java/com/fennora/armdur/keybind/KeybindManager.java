/*
 * Creates the mod's two key bindings under their own category and keeps them in static fields that
 * KeyInputHandler polls every tick. Both fields stay null until register() has run.
 */
package com.fennora.armdur.keybind;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeybindManager {
    /**
     * A single category shared by both bindings, built from a two-part identifier.
     */
    public static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
            class_2960.method_60655("armor-durability", "armor-durability")
    );
    public static class_304 OPEN_GUI;
    public static class_304 TOGGLE_RENDERER;

    public static void register() {
        // Bound to Z by default.
        OPEN_GUI = KeyBindingHelper.registerKeyBinding(
                new class_304("key.armordurability.open_gui", GLFW.GLFW_KEY_Z, CATEGORY)
        );
        // GLFW_KEY_UNKNOWN leaves this binding with no key until the user assigns one.
        TOGGLE_RENDERER = KeyBindingHelper.registerKeyBinding(
                new class_304("key.armordurability.toggle_renderer", GLFW.GLFW_KEY_UNKNOWN, CATEGORY)
        );
    }
}
