/*
 * Common entry point for the mod: on initialization it loads settings through ConfigManager, then
 * logs a startup message under the shared mod logger.
 */
package com.fennora.armdur;

import com.fennora.armdur.config.ConfigManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArmorDurability implements ModInitializer {

    public static final String MOD_ID = "armor-durability";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ConfigManager.load();
        LOGGER.info("Armor Durability Loaded!");
    }
}
