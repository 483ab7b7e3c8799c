/*
 * Holds one immutable snapshot of a player's four armor slots: presence flags, current and maximum
 * durability, label text built once in the constructor, and widths supplied by the caller. The
 * cache uses matches to decide whether a new snapshot is needed, drawing code reads the texts,
 * widths and class_10444 objects, and each colour getter maps a slot's durability ratio to one of
 * four ARGB constants.
 */
package com.fennora.armdur.cache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;

/**
 * Per-player view of the four armor slots, with precomputed labels, widths and one item render state
 * per slot.
 */
@Environment(EnvType.CLIENT)
public final class ArmorData {

    /**
     * One class_10444 per slot, created with the snapshot; each getter returns this same object on
     * every call, so it lasts exactly as long as this ArmorData stays cached.
     */
    private final class_10444 helmetRenderState = new class_10444();
    private final class_10444 chestplateRenderState = new class_10444();
    private final class_10444 leggingsRenderState = new class_10444();
    private final class_10444 bootsRenderState = new class_10444();

    /**
     * Durability values only mean something when the matching has flag is true; the cache passes 0
     * for both current and maximum of an absent slot.
     */
    private final boolean hasHelmet;
    private final int helmetDurability;
    private final int helmetMaxDurability;
    private final boolean hasChestplate;
    private final int chestplateDurability;
    private final int chestplateMaxDurability;
    private final boolean hasLeggings;
    private final int leggingsDurability;
    private final int leggingsMaxDurability;
    private final boolean hasBoots;
    private final int bootsDurability;
    private final int bootsMaxDurability;

    private final String helmetText;
    private final String chestplateText;
    private final String leggingsText;
    private final String bootsText;
    /**
     * Widths are stored as given: the cache passes 0 for absent slots and icon plus gap plus text
     * width otherwise, and rowWidth already includes the gaps between present pieces.
     */
    private final int helmetWidth;
    private final int chestplateWidth;
    private final int leggingsWidth;
    private final int bootsWidth;
    private final int rowWidth;

    public ArmorData(
            boolean hasHelmet, int helmetDurability, int helmetMaxDurability,
            boolean hasChestplate, int chestplateDurability, int chestplateMaxDurability,
            boolean hasLeggings, int leggingsDurability, int leggingsMaxDurability,
            boolean hasBoots, int bootsDurability, int bootsMaxDurability,
            int helmetWidth, int chestplateWidth, int leggingsWidth, int bootsWidth,
            int rowWidth
    ) {
        this.hasHelmet = hasHelmet;
        this.helmetDurability = helmetDurability;
        this.helmetMaxDurability = helmetMaxDurability;
        this.hasChestplate = hasChestplate;
        this.chestplateDurability = chestplateDurability;
        this.chestplateMaxDurability = chestplateMaxDurability;
        this.hasLeggings = hasLeggings;
        this.leggingsDurability = leggingsDurability;
        this.leggingsMaxDurability = leggingsMaxDurability;
        this.hasBoots = hasBoots;
        this.bootsDurability = bootsDurability;
        this.bootsMaxDurability = bootsMaxDurability;
        // Example: hasHelmet true with helmetDurability 363 gives helmetText "363"; hasHelmet
        // false gives no text even if a durability was passed.
        this.helmetText = hasHelmet ? String.valueOf(helmetDurability) : "";
        this.chestplateText = hasChestplate ? String.valueOf(chestplateDurability) : "";
        this.leggingsText = hasLeggings ? String.valueOf(leggingsDurability) : "";
        this.bootsText = hasBoots ? String.valueOf(bootsDurability) : "";
        this.helmetWidth = helmetWidth;
        this.chestplateWidth = chestplateWidth;
        this.leggingsWidth = leggingsWidth;
        this.bootsWidth = bootsWidth;
        this.rowWidth = rowWidth;
    }

    public boolean hasHelmet() {
        return hasHelmet;
    }

    public int helmetDurability() {
        return helmetDurability;
    }

    public boolean hasChestplate() {
        return hasChestplate;
    }

    public int chestplateDurability() {
        return chestplateDurability;
    }

    public boolean hasLeggings() {
        return hasLeggings;
    }

    public int leggingsDurability() {
        return leggingsDurability;
    }

    public boolean hasBoots() {
        return hasBoots;
    }

    public int bootsDurability() {
        return bootsDurability;
    }

    public String helmetText() {
        return helmetText;
    }

    public String chestplateText() {
        return chestplateText;
    }

    public String leggingsText() {
        return leggingsText;
    }

    public String bootsText() {
        return bootsText;
    }

    public int rowWidth() {
        return rowWidth;
    }

    public int helmetWidth() {
        return helmetWidth;
    }

    public int chestplateWidth() {
        return chestplateWidth;
    }

    public int leggingsWidth() {
        return leggingsWidth;
    }

    public int bootsWidth() {
        return bootsWidth;
    }

    public class_10444 helmetRenderState() {
        return helmetRenderState;
    }

    public class_10444 chestplateRenderState() {
        return chestplateRenderState;
    }

    public class_10444 leggingsRenderState() {
        return leggingsRenderState;
    }

    public class_10444 bootsRenderState() {
        return bootsRenderState;
    }

    /**
     * Compares only the twelve raw slot values; texts follow from them, and widths are left out,
     * so snapshots with equal values match however they were measured.
     */
    public boolean matches(
            boolean hasHelmet, int helmetDurability, int helmetMaxDurability,
            boolean hasChestplate, int chestplateDurability, int chestplateMaxDurability,
            boolean hasLeggings, int leggingsDurability, int leggingsMaxDurability,
            boolean hasBoots, int bootsDurability, int bootsMaxDurability
    ) {
        return this.hasHelmet == hasHelmet
                && this.helmetDurability == helmetDurability
                && this.helmetMaxDurability == helmetMaxDurability
                && this.hasChestplate == hasChestplate
                && this.chestplateDurability == chestplateDurability
                && this.chestplateMaxDurability == chestplateMaxDurability
                && this.hasLeggings == hasLeggings
                && this.leggingsDurability == leggingsDurability
                && this.leggingsMaxDurability == leggingsMaxDurability
                && this.hasBoots == hasBoots
                && this.bootsDurability == bootsDurability
                && this.bootsMaxDurability == bootsMaxDurability;
    }

    /**
     * For an absent slot both values are 0, so the getter yields the fallback constant from
     * durabilityColor.
     */
    public int helmetColor() {
        return durabilityColor(helmetDurability, helmetMaxDurability);
    }

    public int chestplateColor() {
        return durabilityColor(chestplateDurability, chestplateMaxDurability);
    }

    public int leggingsColor() {
        return durabilityColor(leggingsDurability, leggingsMaxDurability);
    }

    public int bootsColor() {
        return durabilityColor(bootsDurability, bootsMaxDurability);
    }

    /**
     * Chooses a band with strict greater-than thresholds at 0.75, 0.50 and 0.25. Example: 300 of
     * 400 is exactly 0.75, not above it, so it gets the second constant; 301 of 400 gets the
     * first; 100 of 400 gets the last.
     */
    private static int durabilityColor(int durability, int maxDurability) {
        // A maximum of zero or less skips the ratio entirely, so an absent slot never reaches the
        // division.
        if (maxDurability <= 0) {
            return 0xFF777777;
        }

        // The cast to double is needed; integer division would turn every partial ratio into 0.
        double ratio = (double) durability / maxDurability;
        if (ratio > 0.75) {
            return 0xFF55FF55;
        }
        if (ratio > 0.50) {
            return 0xFFFFFF55;
        }
        if (ratio > 0.25) {
            return 0xFFFFAA00;
        }
        return 0xFFFF5555;
    }
}
