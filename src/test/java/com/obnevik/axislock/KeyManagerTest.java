/*
 * Presses the mod's registered keys through Game and checks the config fields they change, the
 * sequence start they clear and the messages the player gets. Each test starts from Game.fresh(),
 * where the mod is off, the axis is Y and no message has been sent.
 */
package com.obnevik.axislock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevik.axislock.enums.Axis;
import com.obnevik.axislock.enums.AxislockMode;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class KeyManagerTest {
    /**
     * A new instance per test gives each test a fresh client, so the messages checked are only
     * that test's.
     */
    private final class_310 client = Game.fresh();

    @Test
    void toggleKeyFlipsTheModAndOffClearsTheSequence() {
        Game.press(client, "key.axislock.toggle");
        assertTrue(Axislock.config.general.mod_enabled);

        BlockCheck.firstBlockInSequence = new class_2338(0, 65, 0);
        Game.press(client, "key.axislock.toggle");
        assertFalse(Axislock.config.general.mod_enabled);
        assertNull(BlockCheck.firstBlockInSequence);
        // Turning the mod off also drops the sequence start, and each change sends exactly one
        // message.
        assertEquals(List.of("Axislock enabled on the Y axis", "Axislock disabled"), Game.messages(client));
    }

    @Test
    void holdKeyForcesTheModOnWhileHeldAndRefusesTheToggle() {
        Game.key("key.axislock.hold").setHeld(true);
        Game.tick(client);
        // Two ticks with the hold key down still give only one held message.
        Game.tick(client);
        // Toggling while hold is active is refused with a message and leaves the mod on.
        Game.press(client, "key.axislock.toggle");
        assertTrue(Axislock.config.general.mod_enabled);
        Game.key("key.axislock.hold").setHeld(false);
        Game.tick(client);
        // Releasing the hold key turns the mod off again.
        assertFalse(Axislock.config.general.mod_enabled);
        assertEquals(List.of("Axislock held on the Y axis", "Axislock can't be toggled while the hold key is active"), Game.messages(client));
    }

    @Test
    void normallyClosedHoldKeyIsActiveWhileNotHeld() {
        // With this flag false the hold key counts as active while up, so a tick with nothing held
        // forces the mod on.
        Axislock.config.extra.key_axislock_hold_is_normally_open = false;
        Game.tick(client);
        assertTrue(Axislock.config.general.mod_enabled);
        assertEquals(List.of("Axislock held on the Y axis"), Game.messages(client));
    }

    @Test
    void axisKeysCycleAndSelectAndOnlyAChangeIsShown() {
        BlockCheck.firstBlockInSequence = new class_2338(0, 65, 0);
        // Cycling goes Y, Z, X, and it also clears the sequence start.
        Game.press(client, "key.axislock.cycle_axis");
        assertEquals(Axis.Z, Axislock.config.general.current_axis);
        assertNull(BlockCheck.firstBlockInSequence);
        Game.press(client, "key.axislock.cycle_axis");
        assertEquals(Axis.X, Axislock.config.general.current_axis);
        Game.press(client, "key.axislock.select_y");
        // Selecting the axis that is already set sends no message, so three changes give three
        // messages.
        Game.press(client, "key.axislock.select_y");
        assertEquals(Axis.Y, Axislock.config.general.current_axis);
        assertEquals(List.of("Axis: Z", "Axis: X", "Axis: Y"), Game.messages(client));
    }

    @Test
    void modeKeyCyclesAndNamesOnlyTheFinalMode() {
        Game.press(client, "key.axislock.cycle_mode");
        class_304 modeKey = Game.key("key.axislock.cycle_mode");
        // The key goes down twice before a single tick. The mode ends at PLACEMENT, and this tick
        // names only that final mode.
        modeKey.setHeld(true);
        modeKey.setHeld(false);
        modeKey.setHeld(true);
        Game.tick(client);
        assertEquals(AxislockMode.PLACEMENT, Axislock.config.general.current_mode);
        assertEquals(List.of("Mode: breaking", "Mode: placement"), Game.messages(client));
    }

    @Test
    void referencePointKeySetsOnABlockAndResetsOnAir() {
        // The crosshair the host set is on the block at (0, 64, 0), which becomes the manual
        // reference point.
        Game.press(client, "key.axislock.set_reference_point");
        assertEquals(new class_2338(0, 64, 0), Axislock.config.general.manual_reference_point.toBlockPos());

        // The host's world has no block at (0, 70, 0), so pressing again resets the point to null.
        client.field_1765 = new class_3965(new class_2338(0, 70, 0), class_2350.field_11036);
        Game.press(client, "key.axislock.set_reference_point");
        assertNull(Axislock.config.general.manual_reference_point.toBlockPos());
        assertEquals(List.of("Reference point set at 0, 64, 0", "Reference point reset"), Game.messages(client));
    }
}
