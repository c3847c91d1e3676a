/*
 * Checks that calling Axislock.init() again after Game has started the mod keeps the same config
 * object and leaves placement locking working. Also checks that the platform target is fabric.
 */
package com.obnevik.axislock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import architectury_inject_axislock_common_906161b5c9284db18adf245afa0ca1ec_a9447f0745ce4b7fe7c5b9efbe918c4dc799fff13da1a81a0ff17d6ee1a083f2axislockcommon150devjar.PlatformMethods;

import com.obnevik.axislock.config.AxislockConfig;

import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startJoinsThePlacementLockOnce() {
        class_310 client = Game.fresh();
        AxislockConfig config = Axislock.config;
        Axislock.init();
        assertSame(config, Axislock.config);

        Axislock.config.general.mod_enabled = true;
        // Target (0, 65, 0) passes and starts the sequence; the field_11033 side of (3, 64, 0) is
        // then refused.
        assertEquals(class_1269.field_5811, Game.place(client, new class_2338(0, 64, 0), class_2350.field_11036));
        assertEquals(class_1269.field_5814, Game.place(client, new class_2338(3, 64, 0), class_2350.field_11033));
    }

    @Test
    void platformTargetIsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
