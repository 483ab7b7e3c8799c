/*
 * Opens the settings screen with the open key and one tick, then clicks at screen coordinates. It
 * checks the config, the saved file and the widgets drawn, so each change made through the screen
 * is expected to be saved at once. Click points follow the column layout given in the class
 * comment.
 */
package com.fennora.armdur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.armdur.config.ArmorConfig;
import com.fennora.armdur.config.ConfigManager;
import com.fennora.armdur.keybind.KeybindManager;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen opens at 854x480: the left column starts at x 189, the right at 435, each 230 wide. */
class ConfigScreenTest extends ModTest {

    @BeforeEach
    void openScreen() {
        KeybindManager.OPEN_GUI.press();
        CLIENT.tick();
    }

    @Test
    void labelsAreEnglish() {
        List<String> drawn = CLIENT.frame();
        assertTrue(drawn.contains("centred text \"Armor Durability Settings\" at (427, 28) colour 00FFFFFF"));
        assertTrue(drawn.contains("text \"Text Shadow\" at (435, 108) colour 00FFFFFF"));
        // The default opacity of 0.35 is labelled as a whole percent.
        assertTrue(drawn.contains("slider \"Opacity: 35%\" at (435, 174) size 230x20"));
    }

    @Test
    void theButtonsFlipAndSave() throws Exception {
        // The point (200, 80) lies in the left column's first button at (189, 70), and (500, 130)
        // lies in the right column's shadow button at (435, 122).
        CLIENT.screen.click(200, 80);
        CLIENT.screen.click(500, 130);

        ArmorConfig config = ConfigManager.getConfig();
        assertFalse(config.enabled);
        assertFalse(config.textShadow);
        assertFalse(savedConfig().get("enabled").getAsBoolean());
        assertFalse(savedConfig().get("textShadow").getAsBoolean());
        List<String> drawn = CLIENT.frame();
        assertTrue(drawn.contains("button \"Rows: Off\" at (189, 70) size 230x20"));
        assertTrue(drawn.contains("button \"Shadow: Off\" at (435, 122) size 230x20"));
    }

    @Test
    void aSliderStoresItsMappedValueAndSaves() throws Exception {
        // 0.3 along 16..128 is 49.6 blocks, stored as 50.
        CLIENT.screen.click(189 + 69, 180);

        // The rounded value is the one stored and saved, and the label shows it without decimals.
        assertEquals(50.0, ConfigManager.getConfig().renderDistance);
        assertEquals(50.0, savedConfig().get("renderDistance").getAsDouble());
        assertTrue(CLIENT.frame().contains("slider \"Distance: 50 blocks\" at (189, 174) size 230x20"));
    }

    @Test
    void doneClosesTheScreen() {
        // Done is centred at x 427 near the foot of the 480-high screen.
        CLIENT.screen.click(427, 456);

        assertNull(CLIENT.screen);
    }
}
