/*
 * Checks that each ArmorDataUtil getter gives its slot's remaining durability, max minus damage as
 * piece() builds it, and 0 for an empty slot.
 */
package com.fennora.armdur;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fennora.armdur.util.ArmorDataUtil;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class ArmorDataUtilTest extends ModTest {

    @Test
    void gettersAnswerRemainingDurabilityOrZero() {
        class_1657 alex = join("Alex", 5, piece(70, 100), piece(60, 100), piece(20, 75), class_1799.EMPTY);

        assertEquals(70, ArmorDataUtil.getHelmetDurability(alex));
        assertEquals(60, ArmorDataUtil.getChestplateDurability(alex));
        // A piece at 20 of 75 still gives 20, so the max does not scale the value.
        assertEquals(20, ArmorDataUtil.getLeggingsDurability(alex));
        assertEquals(0, ArmorDataUtil.getBootsDurability(alex));
    }
}
