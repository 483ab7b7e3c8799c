/*
 * Client entry point that logs a startup message, then registers keybindings, key input handling,
 * the armor data cache and the world renderer, in that order.
 */
package com.fennora.armdur.client;

import com.fennora.armdur.ArmorDurability;
import com.fennora.armdur.cache.ArmorDataCache;
import com.fennora.armdur.event.KeyInputHandler;
import com.fennora.armdur.keybind.KeybindManager;
import com.fennora.armdur.render.ArmorWorldRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ArmorDurabilityClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ArmorDurability.LOGGER.info("Armor Durability Client Loaded!");
        KeybindManager.register();
        KeyInputHandler.register();
        // Without this call the cache never fills and get returns null for every player.
        ArmorDataCache.register();
        ArmorWorldRenderer.register();
    }
}
