/*
 * Builds a two-column settings screen: method_25426 places the toggle buttons, sliders and Done
 * button, and method_25394 draws each setting's title and description around those widgets. Both
 * methods work out the same column positions from panelWidth() and the same 70 + 52·row heights,
 * so a change to the layout in one must be made in the other as well. Every change made through a
 * widget writes the matching config field at once and calls ConfigManager.save().
 */
package com.fennora.armdur.gui;

import com.fennora.armdur.config.ArmorConfig;
import com.fennora.armdur.config.ConfigManager;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    /**
     * Upper bound on column width; panelWidth() shrinks columns below this on narrow screens.
     */
    private static final int PANEL_WIDTH = 230;
    private static final int ROW_HEIGHT = 20;
    /**
     * Vertical step between rows, which gives y values of 70, 122 and 174. It must leave room for
     * the title drawn 14 above a widget and the description drawn 22 below it.
     */
    private static final int SETTING_GAP = 52;
    private static final int DESCRIPTION_COLOR = 0xA0A0A0;

    /**
     * Taken once when the screen is built; all widget callbacks change this object and then save.
     */
    private final ArmorConfig config = ConfigManager.getConfig();

    public ConfigScreen() {
        super(class_2561.method_43471("screen.armordurability.title"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int panelWidth = panelWidth();
        // The columns sit on either side of the center with a 16-pixel gap between them. At width
        // 400, panelWidth is 176, so the left column starts at x 16 and the right column at x 208,
        // ending at 384.
        int left = this.field_22789 / 2 - panelWidth - 8;
        int right = this.field_22789 / 2 + 8;
        int y = 70;

        this.method_37063(class_4185.method_46430(rendererMessage(), button -> {
            config.enabled = !config.enabled;
            ConfigManager.save();
            // The label is rebuilt after the flip so the button shows the new state.
            button.method_25355(rendererMessage());
        }).method_46434(left, y, panelWidth, ROW_HEIGHT).method_46431());

        y += SETTING_GAP;
        // The slider is built from the value in the config, so it opens at the saved setting; for
        // example, 0.85 in the range 0.3–1.6 puts the handle at about 0.42 of the track.
        this.method_37063(new ConfigSlider(left, y, panelWidth, ROW_HEIGHT, 0.3, 1.6, config.hudOffset,
                value -> class_2561.method_43469("option.armordurability.hud_offset.value", format(value)),
                value -> {
                    config.hudOffset = value;
                    ConfigManager.save();
                }));

        y += SETTING_GAP;
        this.method_37063(new ConfigSlider(left, y, panelWidth, ROW_HEIGHT, 16.0, 128.0, config.renderDistance,
                value -> class_2561.method_43469("option.armordurability.render_distance.value",
                        Math.round(value)),
                value -> {
                    // Rounds before storing, so the saved distance is always a whole number such
                    // as 64 and not 63.7, which matches the rounded label.
                    config.renderDistance = Math.round(value);
                    ConfigManager.save();
                }));

        y = 70;
        this.method_37063(new ConfigSlider(right, y, panelWidth, ROW_HEIGHT, 0.5, 2.0, config.fontScale,
                value -> class_2561.method_43469("option.armordurability.font_scale.value", format(value)),
                value -> {
                    config.fontScale = value;
                    ConfigManager.save();
                }));

        y += SETTING_GAP;
        this.method_37063(class_4185.method_46430(shadowMessage(), button -> {
            config.textShadow = !config.textShadow;
            ConfigManager.save();
            button.method_25355(shadowMessage());
        }).method_46434(right, y, panelWidth, ROW_HEIGHT).method_46431());

        y += SETTING_GAP;
        // The label shows opacity as a percentage, so 0.35 appears as 35.
        this.method_37063(new ConfigSlider(right, y, panelWidth, ROW_HEIGHT, 0.0, 1.0, config.backgroundOpacity,
                value -> class_2561.method_43469("option.armordurability.background_opacity.value",
                        Math.round(value * 100.0)),
                value -> {
                    config.backgroundOpacity = value;
                    ConfigManager.save();
                }));

        // Centered at the bottom: a 100-wide button starting 50 left of the middle, 34 above the
        // lower edge; its action passes null to method_1507.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.field_22787.method_1507(null))
                .method_46434(this.field_22789 / 2 - 50, this.field_22790 - 34, 100, ROW_HEIGHT)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 28, 0xFFFFFF);

        // Must match the coordinates used in method_25426, or the text will not line up with its
        // widget.
        int panelWidth = panelWidth();
        int left = this.field_22789 / 2 - panelWidth - 8;
        int right = this.field_22789 / 2 + 8;
        int y = 70;

        drawSettingText(guiGraphics, class_2561.method_43471("option.armordurability.renderer_enabled"),
                class_2561.method_43471("option.armordurability.renderer_enabled.description"), left, y);
        y += SETTING_GAP;
        drawSettingText(guiGraphics, class_2561.method_43471("option.armordurability.hud_offset"),
                class_2561.method_43471("option.armordurability.hud_offset.description"), left, y);
        y += SETTING_GAP;
        drawSettingText(guiGraphics, class_2561.method_43471("option.armordurability.render_distance"),
                class_2561.method_43471("option.armordurability.render_distance.description"), left, y);

        y = 70;
        drawSettingText(guiGraphics, class_2561.method_43471("option.armordurability.font_scale"),
                class_2561.method_43471("option.armordurability.font_scale.description"), right, y);
        y += SETTING_GAP;
        drawSettingText(guiGraphics, class_2561.method_43471("option.armordurability.text_shadow"),
                class_2561.method_43471("option.armordurability.text_shadow.description"), right, y);
        y += SETTING_GAP;
        drawSettingText(guiGraphics, class_2561.method_43471("option.armordurability.background_opacity"),
                class_2561.method_43471("option.armordurability.background_opacity.description"), right, y);

        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    // Title above the widget, description below it.
    private void drawSettingText(class_332 guiGraphics, class_2561 title, class_2561 description, int x, int y) {
        guiGraphics.method_51439(this.field_22793, title, x, y - 14, 0xFFFFFF, false);
        // The description starts 22 below the widget's top, which clears the 20-pixel row height
        // by 2.
        guiGraphics.method_51439(this.field_22793, description, x, y + 22, DESCRIPTION_COLOR, false);
    }

    private class_2561 rendererMessage() {
        return class_2561.method_43471(config.enabled
                ? "option.armordurability.renderer_enabled.on"
                : "option.armordurability.renderer_enabled.off");
    }

    private class_2561 shadowMessage() {
        return class_2561.method_43471(config.textShadow
                ? "option.armordurability.text_shadow.on"
                : "option.armordurability.text_shadow.off");
    }

    /**
     * Half the width minus 48 of margin, kept between 160 and 230: width 300 gives 160, 400 gives
     * 176, 600 gives 230. On screens narrower than about 368 the two columns spill past the edges.
     */
    private int panelWidth() {
        return Math.min(PANEL_WIDTH, Math.max(160, (this.field_22789 - 48) / 2));
    }

    private static String format(double value) {
        // Locale.ROOT keeps the decimal point as '.', whatever the user's locale, so 1 is shown as
        // "1.00".
        return String.format(Locale.ROOT, "%.2f", value);
    }

    @Environment(EnvType.CLIENT)
    private interface ValueFormatter {
        class_2561 format(double value);
    }

    @Environment(EnvType.CLIENT)
    private interface ValueConsumer {
        void accept(double value);
    }

    @Environment(EnvType.CLIENT)
    private static final class ConfigSlider extends class_357 {
        private final double min;
        private final double max;
        private final ValueFormatter formatter;
        private final ValueConsumer consumer;

        private ConfigSlider(int x, int y, int width, int height, double min, double max, double current,
                             ValueFormatter formatter, ValueConsumer consumer) {
            // Converts the starting value to a 0..1 position; for example, a font scale of 1.0 in
            // the range 0.5–2.0 becomes 0.333.
            super(x, y, width, height, formatter.format(current), (current - min) / (max - min));
            this.min = min;
            this.max = max;
            this.formatter = formatter;
            this.consumer = consumer;
            // Called once here so the label goes through the formatter from the start.
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(formatter.format(currentValue()));
        }

        @Override
        protected void method_25344() {
            // Each time this runs, the consumer writes a config field and saves.
            consumer.accept(currentValue());
        }

        // Maps the slider's normalized 0..1 position onto the [min, max] range.
        private double currentValue() {
            return min + (max - min) * field_22753;
        }
    }
}
