/*
 * Registers a callback at the end of each client tick that checks the two bindings from
 * KeybindManager: one opens a new ConfigScreen, the other flips the enabled flag in the config.
 * KeybindManager.register() must run before the first tick, because the callback reads its binding
 * fields and they are null until then.
 */
package com.fennora.armdur.event;

import com.fennora.armdur.config.ArmorConfig;
import com.fennora.armdur.config.ConfigManager;
import com.fennora.armdur.gui.ConfigScreen;
import com.fennora.armdur.keybind.KeybindManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class KeyInputHandler {
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each loop repeats its body for as long as method_1436 keeps returning true for that
            // binding, so the check runs again before the tick ends.
            while (KeybindManager.OPEN_GUI.method_1436()) {
                client.method_1507(new ConfigScreen());
            }
            while (KeybindManager.TOGGLE_RENDERER.method_1436()) {
                ArmorConfig config = ConfigManager.getConfig();
                config.enabled = !config.enabled;
                // Saves after every flip, so the stored flag always matches the last press.
                ConfigManager.save();
            }
        });
    }
}
