/*
 * Drives the mod through the test client to check its key bindings and its per-player armor cache.
 * Players are added to the client world, CLIENT.tick() runs the mod's end-of-tick work, and
 * ArmorDataCache.get then gives the entry built for a player or null. Each test begins after
 * ModTest has joined a fresh world and run one tick, so every entry checked here comes from ticks
 * run inside the test.
 */
package com.fennora.armdur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.armdur.cache.ArmorData;
import com.fennora.armdur.cache.ArmorDataCache;
import com.fennora.armdur.keybind.KeybindManager;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

class ArmorDataCacheTest extends ModTest {

    @Test
    void clientStartRegistersBothKeyBindings() {
        // Exactly two bindings are expected, open first and toggle second, since the client's list
        // keeps them in registration order.
        assertEquals(2, CLIENT.keyBindings.size());
        class_304 open = CLIENT.keyBindings.get(0);
        class_304 toggle = CLIENT.keyBindings.get(1);
        assertSame(KeybindManager.OPEN_GUI, open);
        assertEquals("key.armordurability.open_gui", open.name);
        assertEquals(90, open.code);
        assertSame(KeybindManager.TOGGLE_RENDERER, toggle);
        assertEquals("key.armordurability.toggle_renderer", toggle.name);
        assertEquals(-1, toggle.code);
        // Both bindings share one category, whose id is namespaced by the mod id.
        assertEquals("armor-durability:armor-durability", open.category.id().toString());
        assertEquals(open.category, toggle.category);
    }

    @Test
    void aTickCachesEachOtherPlayersPieces() {
        // Alex wears a helmet at 70 of 100 and boots at 5 of 65, with empty chest and leg slots in
        // between.
        class_1657 alex = join("Alex", 5, piece(70, 100), class_1799.EMPTY, class_1799.EMPTY, piece(5, 65));
        // The local player also wears a helmet, so the last assertion shows that the local player
        // is skipped rather than that it had nothing to cache.
        CLIENT.field_1724.armor.put(class_1304.field_6169, piece(10, 100));

        CLIENT.tick();

        ArmorData data = ArmorDataCache.get(alex);
        assertTrue(data.hasHelmet());
        assertEquals(70, data.helmetDurability());
        assertEquals("70", data.helmetText());
        // Widths here and in the renderer test fit 12 plus 6 per character: 24 for "70", 18 for
        // "5" and 30 for a three-digit value.
        assertEquals(24, data.helmetWidth());
        assertFalse(data.hasChestplate());
        assertEquals("", data.chestplateText());
        assertEquals(0, data.chestplateWidth());
        assertEquals(5, data.bootsDurability());
        assertEquals(18, data.bootsWidth());
        // Only the two worn pieces count, with one 8-wide gap between them; empty slots add
        // neither width nor a gap.
        assertEquals(24 + 18 + 8, data.rowWidth());
        assertNull(ArmorDataCache.get(CLIENT.field_1724));
    }

    @Test
    void anEntryIsRebuiltOnlyWhenAPieceChanges() {
        class_1657 alex = join("Alex", 5, piece(70, 100));
        CLIENT.tick();
        ArmorData first = ArmorDataCache.get(alex);

        CLIENT.tick();
        // A tick with unchanged pieces keeps the very same ArmorData instance.
        assertSame(first, ArmorDataCache.get(alex));

        alex.armor.put(class_1304.field_6169, piece(69, 100));
        CLIENT.tick();
        // A one-point change of durability, 70 to 69, is enough to build a new entry.
        assertNotSame(first, ArmorDataCache.get(alex));
        assertEquals(69, ArmorDataCache.get(alex).helmetDurability());
    }

    @Test
    void entriesAreDroppedForNoArmorLeavingAndNoWorld() {
        class_1657 alex = join("Alex", 5, piece(70, 100));
        class_1657 bea = join("Bea", 6, piece(70, 100));
        class_1657 cid = join("Cid", 7, piece(70, 100));
        CLIENT.tick();

        // In the same tick Alex loses all armor and Bea leaves the world, while Cid stays as he
        // was, so only Cid keeps an entry.
        alex.armor.clear();
        CLIENT.field_1687.method_18456().remove(bea);
        CLIENT.tick();
        assertNull(ArmorDataCache.get(alex));
        assertNull(ArmorDataCache.get(bea));
        assertNotNull(ArmorDataCache.get(cid));

        // With no local player a tick drops every entry, even for a player still in the world.
        CLIENT.field_1724 = null;
        CLIENT.tick();
        assertNull(ArmorDataCache.get(cid));

        // Cid joins again and a tick runs before the world is removed, so the last check follows a
        // tick with no world rather than one with no local player.
        CLIENT.joinWorld();
        join("Cid", 7, piece(70, 100));
        CLIENT.tick();
        CLIENT.field_1687 = null;
        CLIENT.tick();
        assertNull(ArmorDataCache.get(cid));
    }
}
