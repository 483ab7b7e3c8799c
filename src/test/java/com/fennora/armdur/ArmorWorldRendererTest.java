/*
 * Draws frames through the test client and compares the recorded draw calls, which pins the order
 * of background, icons and text as well as their positions and colours. Each test ticks before
 * drawing so that the cache holds the player's entry.
 */
package com.fennora.armdur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.armdur.config.ArmorConfig;
import com.fennora.armdur.config.ConfigManager;

import java.util.List;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class ArmorWorldRendererTest extends ModTest {

    @Test
    void aFrameDrawsTheRowOverTheBackground() {
        // 151 of 200 is green while 150 of 200, exactly three quarters, is already yellow; 100
        // gives orange and 50 gives red.
        join("Alex", 5, piece(151, 200), piece(150, 200), piece(100, 200), piece(50, 200));
        CLIENT.tick();

        // Pieces 30, 30, 30 and 24 wide plus three gaps of 8 make a row 138 wide, from -69 to 69.
        // The label point is 1.8 + 0.85 above the feet; one unit is 0.025 blocks.
        assertEquals(List.of(
                "vertex text_background at (-1.775, 2.350, 5.000) colour 59202020",
                "vertex text_background at (1.775, 2.350, 5.000) colour 59202020",
                "vertex text_background at (1.775, 2.700, 5.000) colour 59202020",
                "vertex text_background at (-1.775, 2.700, 5.000) colour 59202020",
                "icon armor at (-1.600, 2.525, 5.000)",
                "text \"151\" at (-1.425, 2.650, 5.000) colour FF55FF55 shadow",
                "icon armor at (-0.650, 2.525, 5.000)",
                "text \"150\" at (-0.475, 2.650, 5.000) colour FFFFFF55 shadow",
                "icon armor at (0.300, 2.525, 5.000)",
                "text \"100\" at (0.475, 2.650, 5.000) colour FFFFAA00 shadow",
                "icon armor at (1.250, 2.525, 5.000)",
                "text \"50\" at (1.425, 2.650, 5.000) colour FFFF5555 shadow"), CLIENT.frame());
    }

    @Test
    void aPieceWithNoMaxDamageIsGrey() {
        join("Alex", 5, piece(0, 0));
        CLIENT.tick();

        // A lone "0" piece is 18 wide, so the row starts at -9 and its text at -9 + 12 = 3 units,
        // which is 0.075 blocks; a max of 0 makes the text grey.
        assertTrue(CLIENT.frame().contains("text \"0\" at (0.075, 2.650, 5.000) colour FF777777 shadow"));
    }

    @Test
    void rowsStopAtTheRenderDistanceFromTheLabelPoint() {
        // With renderDistance 64 and the camera at the origin, Near is about 63.06 from its label
        // point 2.65 up, while Far is about 64.05, just past the limit.
        join("Near", 63, piece(100, 100));
        join("Far", 64, new class_1799("far", 100, 0));
        CLIENT.tick();

        List<String> drawn = CLIENT.frame();
        assertTrue(drawn.stream().anyMatch(line -> line.startsWith("icon armor")));
        assertTrue(drawn.stream().noneMatch(line -> line.startsWith("icon far")));
    }

    @Test
    void theSettingsChangeWhatIsDrawn() {
        join("Alex", 5, piece(100, 100));
        CLIENT.tick();
        ArmorConfig config = ConfigManager.getConfig();

        // An opacity above 1 still gives alpha FF, so the value is held at full before scaling;
        // 0.35 gives 0x59, from 0.35 × 255 = 89.25 rounded down to 89.
        config.backgroundOpacity = 2.0;
        assertTrue(CLIENT.frame().get(0).endsWith("colour FF202020"));

        config.backgroundOpacity = 0.0;
        // Zero opacity leaves the background quad out altogether, so the first call drawn is the
        // icon.
        assertTrue(CLIENT.frame().get(0).startsWith("icon"));

        config.backgroundOpacity = 0.35;
        config.showBackground = false;
        assertTrue(CLIENT.frame().get(0).startsWith("icon"));

        // Turning the rows off draws nothing at all, icons and text included.
        config.enabled = false;
        assertEquals(List.of(), CLIENT.frame());
    }
}
