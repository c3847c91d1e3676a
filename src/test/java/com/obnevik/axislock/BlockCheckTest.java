/*
 * Checks which placements and attacks the mod's block check lets through, by firing events through
 * Game and reading the shared BlockCheck.firstBlockInSequence. Game.place only fires the event and
 * never adds a block to the world. So the only link from one call to the next is the recorded
 * sequence start, not any placed block.
 */
package com.obnevik.axislock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.obnevik.axislock.enums.AxislockMode;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class BlockCheckTest {
    private static final class_1269 PASS = class_1269.field_5811;
    private static final class_1269 FAIL = class_1269.field_5814;
    private static final class_2350 UP = class_2350.field_11036;

    /**
     * JUnit builds a new instance for each test, so every test starts from Game.fresh(): a default
     * config, the host's row of blocks at y 64 and no sequence start.
     */
    private final class_310 client = Game.fresh();

    @Test
    void placementsOffTheFirstOnesPlaneAreRefused() {
        Axislock.config.general.mod_enabled = true;
        assertEquals(PASS, Game.place(client, new class_2338(0, 64, 0), UP));
        // Against (0, 64, 0) on the UP side the target is (0, 65, 0), and this first placement
        // records that target, so the plane is y 65 on the default Y axis.
        assertEquals(new class_2338(0, 65, 0), BlockCheck.firstBlockInSequence);
        // (2, 64, 0) on UP targets (2, 65, 0), on the same plane, so it passes.
        assertEquals(PASS, Game.place(client, new class_2338(2, 64, 0), UP));
        // The same block through side field_11033 is refused.
        assertEquals(FAIL, Game.place(client, new class_2338(2, 64, 0), class_2350.field_11033));
    }

    @Test
    void breakingOffTheFirstOnesPlaneIsRefused() {
        Axislock.config.general.mod_enabled = true;
        Axislock.config.general.current_mode = AxislockMode.BREAKING;
        // In breaking mode the attacked block itself starts the sequence, so y 64 is the plane:
        // (1, 64, 0) passes and (1, 65, 0) fails.
        assertEquals(PASS, Game.attack(client, new class_2338(0, 64, 0)));
        assertEquals(PASS, Game.attack(client, new class_2338(1, 64, 0)));
        assertEquals(FAIL, Game.attack(client, new class_2338(1, 65, 0)));
    }

    @Test
    void manualReferencePointComesBeforeTheSequence() {
        Axislock.config.general.mod_enabled = true;
        Axislock.config.general.manual_reference_point.fromBlockPos(new class_2338(5, 70, 5));
        // The manual point at y 70 sets the plane ahead of any sequence: the y 65 target is
        // refused and no sequence start is recorded.
        assertEquals(FAIL, Game.place(client, new class_2338(0, 64, 0), UP));
        assertNull(BlockCheck.firstBlockInSequence);
    }

    @Test
    void eachEarlyPassLetsAnOffPlaneAttemptThrough() {
        // Each lambda sets up one reason for the check to step aside, then tries a target off the
        // plane. The reasons are: mod off, breaking mode for a placement, a spectator, a hand
        // holding a plain class_1792 instead of the host's class_1747, an occupied target, a
        // target at y 320, a world border of size 4, and an attack in the default mode.
        List<Supplier<class_1269>> attempts = List.of(
                () -> { Axislock.config.general.mod_enabled = false; return placeOnFloor(); },
                () -> { Axislock.config.general.current_mode = AxislockMode.BREAKING; return placeOnFloor(); },
                () -> { client.field_1724.spectator = true; return placeOnFloor(); },
                () -> { client.field_1724.mainHand = new class_1799(new class_1792()); return placeOnFloor(); },
                () -> { client.field_1687.blocks.add(new class_2338(3, 65, 0)); return placeOnFloor(); },
                () -> Game.place(client, new class_2338(3, 319, 0), UP),
                () -> { client.field_1687.border.size = 4; return placeOnFloor(); },
                () -> Game.attack(client, new class_2338(3, 64, 0)));
        for (Supplier<class_1269> attempt : attempts) {
            Game.fresh();
            Axislock.config.general.mod_enabled = true;
            // A start at y 100 puts every y 65 target off the plane, so a PASS can only come from
            // that attempt's own early exit.
            BlockCheck.firstBlockInSequence = new class_2338(0, 100, 0);
            assertEquals(PASS, attempt.get());
        }
        Axislock.config.general.mod_enabled = true;
        // With none of those changes the same floor placement is refused, so the passes above came
        // from the attempts' own setups.
        assertEquals(FAIL, placeOnFloor());
    }

    private class_1269 placeOnFloor() {
        return Game.place(client, new class_2338(3, 64, 0), UP);
    }

    @Test
    void lettingGoOfTheModesKeysClearsTheSequence() {
        Axislock.config.general.mod_enabled = true;
        for (AxislockMode mode : AxislockMode.values()) {
            Axislock.config.general.current_mode = mode;
            // Modes other than breaking keep the sequence while field_1904 is held; breaking mode
            // keeps it while field_1886 is held.
            client.field_1690.field_1904.setHeld(mode != AxislockMode.BREAKING);
            client.field_1690.field_1886.setHeld(mode == AxislockMode.BREAKING);
            BlockCheck.firstBlockInSequence = new class_2338(0, 65, 0);
            Game.tick(client);
            assertNotNull(BlockCheck.firstBlockInSequence);

            // With both released, the next tick drops the sequence start, whatever the mode.
            client.field_1690.field_1904.setHeld(false);
            client.field_1690.field_1886.setHeld(false);
            Game.tick(client);
            assertNull(BlockCheck.firstBlockInSequence);
        }
    }
}
