/*
 * Builds ArmorData snapshots for every other player in the client world on each end-of-tick
 * callback and stores them in a static map keyed by method_5667. update clears the map when
 * field_1687 or field_1724 is null. Otherwise it refreshes each listed player except field_1724,
 * then prunes keys with no matching player. updatePlayer drops the entry when all four slots
 * report method_7960, and rebuilds a snapshot, including font-measured widths, only when matches
 * reports a change.
 */
package com.fennora.armdur.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;

/**
 * Caches armor data per player, refreshed at the end of every client tick and rebuilt only when a
 * piece changes.
 */
@Environment(EnvType.CLIENT)
public final class ArmorDataCache {

    /**
     * Lives for the whole client session; entries go away only through pruning, the
     * all-slots-empty branch, or the full clear.
     */
    private static final Map<UUID, ArmorData> CACHE = new HashMap<>();
    /**
     * Each present piece is ICON_SIZE + ICON_TEXT_GAP + text width wide, and PIECE_GAP separates
     * adjacent present pieces.
     */
    private static final int ICON_SIZE = 10;
    private static final int ICON_TEXT_GAP = 2;
    private static final int PIECE_GAP = 8;

    private ArmorDataCache() {}

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(ArmorDataCache::update);
    }

    /**
     * Returns cached armor data for the given player, or null if none is cached.
     */
    public static ArmorData get(class_1657 player) {
        return CACHE.get(player.method_5667());
    }

    private static void update(class_310 mc) {
        if (mc.field_1687 == null || mc.field_1724 == null) {
            CACHE.clear();
            return;
        }

        for (class_1657 player : mc.field_1687.method_18456()) {
            // The comparison is by reference, so the object in field_1724 never gets an entry.
            if (player == mc.field_1724) continue;
            updatePlayer(player, mc.field_1772);
        }

        // drop players no longer in the world
        Iterator<UUID> it = CACHE.keySet().iterator();
        // Removal goes through the iterator because calling CACHE.remove while walking the key set
        // would throw ConcurrentModificationException; each key rescans the whole player list.
        while (it.hasNext()) {
            UUID uuid = it.next();
            boolean found = false;
            for (class_1657 player : mc.field_1687.method_18456()) {
                if (player.method_5667().equals(uuid)) {
                    found = true;
                    break;
                }
            }
            if (!found) it.remove();
        }
    }

    private static void updatePlayer(class_1657 player, class_327 font) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        class_1799 chestplate = player.method_6118(class_1304.field_6174);
        class_1799 leggings = player.method_6118(class_1304.field_6172);
        class_1799 boots = player.method_6118(class_1304.field_6166);

        boolean hasHelmet = !helmet.method_7960();
        boolean hasChestplate = !chestplate.method_7960();
        boolean hasLeggings = !leggings.method_7960();
        boolean hasBoots = !boots.method_7960();

        UUID playerId = player.method_5667();
        // With no piece present the entry is removed rather than stored, so get returns null for
        // that player.
        if (!hasHelmet && !hasChestplate && !hasLeggings && !hasBoots) {
            CACHE.remove(playerId);
            return;
        }

        int helmetDurability = durability(helmet);
        int helmetMaxDurability = maxDurability(helmet);
        int chestplateDurability = durability(chestplate);
        int chestplateMaxDurability = maxDurability(chestplate);
        int leggingsDurability = durability(leggings);
        int leggingsMaxDurability = maxDurability(leggings);
        int bootsDurability = durability(boots);
        int bootsMaxDurability = maxDurability(boots);

        // An unchanged snapshot is kept, which preserves its class_10444 objects and skips
        // re-measuring text.
        ArmorData current = CACHE.get(playerId);
        if (current != null && current.matches(
                hasHelmet, helmetDurability, helmetMaxDurability,
                hasChestplate, chestplateDurability, chestplateMaxDurability,
                hasLeggings, leggingsDurability, leggingsMaxDurability,
                hasBoots, bootsDurability, bootsMaxDurability
        )) {
            return;
        }

        // Example: durability 363 gives 10 + 2 + the method_1727 width of "363"; absent slots stay
        // 0, so they neither count as pieces nor add gaps.
        int helmetWidth = hasHelmet ? pieceWidth(font, helmetDurability) : 0;
        int chestplateWidth = hasChestplate ? pieceWidth(font, chestplateDurability) : 0;
        int leggingsWidth = hasLeggings ? pieceWidth(font, leggingsDurability) : 0;
        int bootsWidth = hasBoots ? pieceWidth(font, bootsDurability) : 0;

        CACHE.put(playerId, new ArmorData(
                hasHelmet, helmetDurability, helmetMaxDurability,
                hasChestplate, chestplateDurability, chestplateMaxDurability,
                hasLeggings, leggingsDurability, leggingsMaxDurability,
                hasBoots, bootsDurability, bootsMaxDurability,
                helmetWidth, chestplateWidth, leggingsWidth, bootsWidth,
                rowWidth(helmetWidth, chestplateWidth, leggingsWidth, bootsWidth)
        ));
    }

    /**
     * Example: three pieces 25 wide give 75 + 8 * 2 = 91; one piece adds no gap; none gives 0.
     */
    private static int rowWidth(int helmetWidth, int chestplateWidth, int leggingsWidth, int bootsWidth) {
        int width = helmetWidth + chestplateWidth + leggingsWidth + bootsWidth;
        int pieces = equippedPieces(helmetWidth, chestplateWidth, leggingsWidth, bootsWidth);
        if (pieces > 1) {
            width += PIECE_GAP * (pieces - 1);
        }
        return width;
    }

    /**
     * Counting by width above 0 works because any present slot is at least ICON_SIZE +
     * ICON_TEXT_GAP wide.
     */
    private static int equippedPieces(int helmetWidth, int chestplateWidth, int leggingsWidth, int bootsWidth) {
        int pieces = 0;
        if (helmetWidth > 0) pieces++;
        if (chestplateWidth > 0) pieces++;
        if (leggingsWidth > 0) pieces++;
        if (bootsWidth > 0) pieces++;
        return pieces;
    }

    private static int pieceWidth(class_327 font, int durability) {
        return ICON_SIZE + ICON_TEXT_GAP + font.method_1727(String.valueOf(durability));
    }

    private static int durability(class_1799 stack) {
        // Current durability is method_7936 minus method_7919; when method_7960 is true, this and
        // maxDurability both return 0.
        return stack.method_7960() ? 0 : stack.method_7936() - stack.method_7919();
    }

    private static int maxDurability(class_1799 stack) {
        return stack.method_7960() ? 0 : stack.method_7936();
    }
}
