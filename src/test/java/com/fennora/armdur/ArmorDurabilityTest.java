/*
 * Runs the mod's main entrypoint directly and checks what the config load leaves behind. With no
 * file the defaults are used and written out, saved values come back unchanged, and an empty or
 * broken file keeps the defaults.
 */
package com.fennora.armdur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.armdur.config.ArmorConfig;
import com.fennora.armdur.config.ConfigManager;
import com.google.gson.JsonObject;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ArmorDurabilityTest extends ModTest {

    @Test
    void startWithNoFileUsesAndWritesTheDefaults() throws Exception {
        // The current config is changed before the start, so the test shows that starting replaces
        // it with fresh defaults rather than keeping it.
        ConfigManager.getConfig().enabled = false;
        Files.delete(CONFIG_FILE);

        new ArmorDurability().onInitialize();

        ArmorConfig config = ConfigManager.getConfig();
        assertTrue(config.enabled);
        assertEquals(0.35, config.backgroundOpacity);
        JsonObject saved = savedConfig();
        // Seven keys are written, one for each field that the round-trip test sets.
        assertEquals(7, saved.size());
        assertTrue(saved.get("showBackground").getAsBoolean());
        assertEquals(0.85, saved.get("hudOffset").getAsDouble());
        assertEquals(64.0, saved.get("renderDistance").getAsDouble());
        assertEquals(1.0, saved.get("fontScale").getAsDouble());
        assertTrue(saved.get("textShadow").getAsBoolean());
    }

    @Test
    void valuesSavedComeBackOnTheNextStart() {
        ArmorConfig config = ConfigManager.getConfig();
        config.enabled = false;
        config.showBackground = false;
        config.hudOffset = 1.2;
        config.renderDistance = 32;
        config.fontScale = 1.5;
        config.textShadow = false;
        config.backgroundOpacity = 0.6;
        ConfigManager.save();

        new ArmorDurability().onInitialize();

        ArmorConfig loaded = ConfigManager.getConfig();
        assertFalse(loaded.enabled);
        assertFalse(loaded.showBackground);
        assertEquals(1.2, loaded.hudOffset);
        assertEquals(32, loaded.renderDistance);
        assertEquals(1.5, loaded.fontScale);
        assertFalse(loaded.textShadow);
        assertEquals(0.6, loaded.backgroundOpacity);
    }

    @Test
    void anEmptyOrBrokenFileLeavesTheDefaults() throws Exception {
        // Three failing files: an empty one that Gson parses to null, a text value in a number
        // field, which throws NumberFormatException, and malformed JSON. In the second case the
        // valid "enabled": false is dropped as well, because a file that fails is not used at all.
        for (String content : new String[] {"", "{\"enabled\": false, \"hudOffset\": \"high\"}", "{enabled"}) {
            Files.writeString(CONFIG_FILE, content);

            new ArmorDurability().onInitialize();

            // The content is passed as the assertion message, so a failure names the case that
            // broke.
            assertTrue(ConfigManager.getConfig().enabled, content);
            assertEquals(0.85, ConfigManager.getConfig().hudOffset, content);
        }
    }
}
