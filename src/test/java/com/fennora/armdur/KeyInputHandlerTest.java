/*
 * Checks that key presses are acted on only when a tick ends, one action for each press: the open
 * key builds a new ConfigScreen each time, and the toggle key flips enabled and saves it.
 */
package com.fennora.armdur;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fennora.armdur.config.ConfigManager;
import com.fennora.armdur.gui.ConfigScreen;
import com.fennora.armdur.keybind.KeybindManager;

import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class KeyInputHandlerTest extends ModTest {

    @Test
    void eachPressOfTheOpenKeyOpensANewScreenAtTheEndOfATick() {
        KeybindManager.OPEN_GUI.press();
        // A press alone opens nothing; the handler runs during the tick.
        assertNull(CLIENT.screen);

        CLIENT.tick();
        class_437 first = CLIENT.screen;
        assertInstanceOf(ConfigScreen.class, first);

        KeybindManager.OPEN_GUI.press();
        CLIENT.tick();
        // A second press replaces the open screen with a new instance instead of keeping the old
        // one.
        assertNotSame(first, CLIENT.screen);
    }

    @Test
    void eachPressOfTheToggleKeyFlipsTheRowsAndSaves() throws Exception {
        KeybindManager.TOGGLE_RENDERER.press();
        CLIENT.tick();
        assertFalse(ConfigManager.getConfig().enabled);
        assertFalse(savedConfig().get("enabled").getAsBoolean());

        // Two presses in one tick flip it twice.
        KeybindManager.TOGGLE_RENDERER.press();
        KeybindManager.TOGGLE_RENDERER.press();
        CLIENT.tick();
        // Starting from false, the two flips go true and then back to false; if presses in one
        // tick were merged, enabled would read true.
        assertFalse(ConfigManager.getConfig().enabled);
    }
}
