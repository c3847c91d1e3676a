/*
 * Polls the mod's key bindings once per client tick and turns them into changes to the shared
 * config: enabled state, axis, mode and manual reference point. registerKeys must run before
 * inputManager, because the binding fields stay null until then. inputManager first derives the
 * hold state, then applies the toggle and forces the mod on while the hold is active, and only
 * then handles the axis, reference point and mode keys. Several steps clear
 * BlockCheck.firstBlockInSequence so the next block starts a fresh sequence, and each change is
 * reported through sendMessage.
 */
package com.obnevik.axislock;

import com.obnevik.axislock.enums.Axis;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;

import org.lwjgl.glfw.GLFW;

public class KeyManager {
    /**
     * These bindings are created in registerKeys, and every method that polls them assumes that
     * has already happened.
     */
    private static class_304 toggleModKey;
    private static class_304 holdAxisLockKey;
    private static class_304 cycleAxisKey;
    private static class_304 cycleModeKey;

    private static class_304 referencePointKey;

    private static class_304 selectAxisXKey;
    private static class_304 selectAxisYKey;
    private static class_304 selectAxisZKey;

    /**
     * Records whether the hold binding currently forces locking on. updateHoldAxisKey recomputes
     * it each tick and compares it with its old value to find when the hold starts and stops.
     */
    private static boolean holdAxisKeyActive = false;

    /**
     * mod_enabled as it was before the hold key forced it on, given back when the hold ends.
     */
    private static boolean modEnabledBeforeHold = false;


    public static void registerKeys() {
        toggleModKey = new class_304("key.axislock.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "category.axislock.keys");
        KeyMappingRegistry.register(toggleModKey);

        // The hold binding and the three direct-select bindings share a default code taken from
        // class_3675.field_16237, unlike the letter-key defaults of the other bindings.
        holdAxisLockKey = new class_304("key.axislock.hold",
                class_3675.class_307.field_1668,
                class_3675.field_16237.method_1444(),
                "category.axislock.keys");
        KeyMappingRegistry.register(holdAxisLockKey);

        cycleAxisKey = new class_304("key.axislock.cycle_axis",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Y,
                "category.axislock.keys");
        KeyMappingRegistry.register(cycleAxisKey);

        cycleModeKey = new class_304("key.axislock.cycle_mode",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_N,
                "category.axislock.keys");
        KeyMappingRegistry.register(cycleModeKey);

        referencePointKey = new class_304("key.axislock.set_reference_point",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                "category.axislock.keys");
        KeyMappingRegistry.register(referencePointKey);

        selectAxisXKey = new class_304("key.axislock.select_x",
                class_3675.class_307.field_1668,
                class_3675.field_16237.method_1444(),
                "category.axislock.keys");
        KeyMappingRegistry.register(selectAxisXKey);

        selectAxisYKey = new class_304("key.axislock.select_y",
                class_3675.class_307.field_1668,
                class_3675.field_16237.method_1444(),
                "category.axislock.keys");
        KeyMappingRegistry.register(selectAxisYKey);

        selectAxisZKey = new class_304("key.axislock.select_z",
                class_3675.class_307.field_1668,
                class_3675.field_16237.method_1444(),
                "category.axislock.keys");
        KeyMappingRegistry.register(selectAxisZKey);
    }


    /**
     * Without a player or world none of the steps run. toggleMod runs after updateHoldAxisKey so
     * that it sees this tick's hold state.
     */
    public static void inputManager(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        // Adjust hold axislock key behavior based on config
        updateHoldAxisKey(client);

        // Toggle mod enabled
        toggleMod(client);

        // Axislock can't be turned off when the hold axislock key is active
        Axislock.config.general.mod_enabled = Axislock.config.general.mod_enabled || holdAxisKeyActive;

        // Reset first block if mod disabled
        if (!Axislock.config.general.mod_enabled) {
            // Clearing the sequence start while the mod is disabled means re-enabling never
            // compares against a block from an earlier run.
            BlockCheck.firstBlockInSequence = null;
        }

        updateAxis(client);
        handleReferencePointKey(client);
        cycleMode(client);
    }

    // Key to reset or set reference point
    private static void handleReferencePointKey(class_310 client) {
        // An if rather than a loop, so one press is handled per tick. Looking at a non-air block
        // sets the manual reference point, and looking at air clears it. Nothing happens when the
        // crosshair target is not a block hit.
        if (referencePointKey.method_1436()) {
            class_3965 hitResult = client.field_1765 instanceof class_3965 ? (class_3965) client.field_1765 : null;
            if (client.field_1687 == null || client.field_1724 == null || hitResult == null) {
                return;
            }

            // Set the reference point on a solid block, reset it when looking at air
            if (!client.field_1687.method_8320(hitResult.method_17777()).method_26215()) {
                Axislock.config.general.manual_reference_point.fromBlockPos(hitResult.method_17777());

                // The manual point takes precedence in BlockCheck.blockCheck, so the old sequence
                // start is dropped and cannot come back once the point is reset.
                BlockCheck.firstBlockInSequence = null;
                sendMessage(client,
                        class_2561.method_43469("axislock.reference_point.set",
                                hitResult.method_17777().method_23854()
                        ).getString(),
                        class_124.field_1054
                );
            }
            else {
                BlockCheck.firstBlockInSequence = null;
                Axislock.config.general.manual_reference_point.reset();

                sendMessage(client, class_2561.method_43471("axislock.reference_point.reset").getString(), class_124.field_1054);
            }
        }
    }

    // Handle Axis hotkeys
    private static void updateAxis(class_310 client) {
        // This snapshot is used to detect a change. If the cycle presses bring the axis back to
        // where it started, nothing is reset or announced.
        Axis previousSelectedAxis = Axislock.config.general.current_axis;

        // Cycle between axis
        while (cycleAxisKey.method_1436()) {
            // Each queued press advances one step, so two presses in one tick move the axis two
            // steps along.
            Axislock.config.general.current_axis = Axislock.config.general.current_axis.next();
        }

        // Select axis directly
        if (selectAxisXKey.method_1436()) {
            Axislock.config.general.current_axis = Axis.X;
        } else if (selectAxisYKey.method_1436()) {
            Axislock.config.general.current_axis = Axis.Y;
        } else if (selectAxisZKey.method_1436()) {
            Axislock.config.general.current_axis = Axis.Z;
        }

        // Reset first block if axis changed and send message
        if (previousSelectedAxis != Axislock.config.general.current_axis) {
            // A new axis restarts the sequence, so the next block becomes the reference.
            BlockCheck.firstBlockInSequence = null;
            String message = class_2561.method_43469("axislock.select",
                    Axislock.config.general.current_axis.toString()
            ).getString();
            sendMessage(client, message, class_124.field_1068);
        }
    }

    // Update the hold key state, optionally inverted by config
    private static void updateHoldAxisKey(class_310 client) {
        // The state is saved before it is recomputed, so the start and end of the hold can be told
        // apart below.
        boolean previousHoldState = holdAxisKeyActive;

        // Active while pressed
        if (Axislock.config.extra.key_axislock_hold_is_normally_open) {
            // Normally open means the hold is active only while the key is pressed. With the flag
            // off the logic is inverted, and locking is forced on whenever the key is released,
            // from the first tick on.
            holdAxisKeyActive = holdAxisLockKey.method_1434();
        }

        // Active while not pressed
        else {
            holdAxisKeyActive = !holdAxisLockKey.method_1434();
        }

        // Send message
        String message;
        class_124 formatting;

        if (holdAxisKeyActive) {
            message = class_2561.method_43471("axislock.hold.enabled").getString();
            formatting = class_124.field_1060;
        } else {
            message = class_2561.method_43471("axislock.hold.disabled").getString();
            formatting = class_124.field_1061;
        }

        // On activation the current mod_enabled is saved and the player is told; on release it is
        // restored. Example: the mod is off and the hold starts, inputManager forces the mod on,
        // and on release the saved false is written back.
        if (holdAxisKeyActive && !previousHoldState) {
            modEnabledBeforeHold = Axislock.config.general.mod_enabled;
            // formatted fills any format placeholder in the translated text with the current axis.
            sendMessage(client, message.formatted(Axislock.config.general.current_axis), formatting);
        } else if (!holdAxisKeyActive && previousHoldState) {
            Axislock.config.general.mod_enabled = modEnabledBeforeHold;
        }
    }

    // Handle toggling axislock
    private static void toggleMod(class_310 client) {
        // While the hold is active a toggle press is consumed but only answered with the ignored
        // message, since inputManager would force the mod back on anyway.
        if (toggleModKey.method_1436()) {
            if (!holdAxisKeyActive) {
                Axislock.config.general.mod_enabled = !Axislock.config.general.mod_enabled;

                // Send message
                String message;
                class_124 formatting;

                if (Axislock.config.general.mod_enabled) {
                    message = class_2561.method_43471("axislock.toggle.enabled").getString();
                    formatting = class_124.field_1060;
                } else {
                    message = class_2561.method_43471("axislock.toggle.disabled").getString();
                    formatting = class_124.field_1061;
                }
                sendMessage(client, message.formatted(Axislock.config.general.current_axis), formatting);
            } else {
                sendMessage(client, class_2561.method_43471("axislock.toggle.ignored").getString(), class_124.field_1054);
            }
        }
    }

    // handle cycling modes
    private static void cycleMode(class_310 client) {
        boolean modeChanged = false;

        // This loop drains every queued press. modeChanged only records that at least one press
        // happened, so several presses produce one message naming the final mode.
        while (cycleModeKey.method_1436()) {
            Axislock.config.general.current_mode = Axislock.config.general.current_mode.next();
            modeChanged = true;
        }

        if (!modeChanged) {return;}

        String modeMessage = switch (Axislock.config.general.current_mode) {
            case PLACEMENT -> class_2561.method_43471("axislock.mode.changed.placement").getString();
            case BREAKING -> class_2561.method_43471("axislock.mode.changed.breaking").getString();
            case BREAKING_AND_PLACEMENT -> class_2561.method_43471("axislock.mode.changed.placement_and_breaking").getString();
        };

        sendMessage(client, modeMessage, class_124.field_1054);
    }

    // Send message templates
    private static void sendMessage(class_310 client, String message, class_124 formatting) {
        // Sanity check
        if (client.field_1724 == null || client.field_1687 == null) {
            // Without a player there is nowhere to show the message, so it is dropped.
            return;
        }

        // Default formatting
        if (formatting == null) {
            formatting = class_124.field_1068;
        }

        client.field_1724.method_7353(
                class_2561.method_43470(message)
                        .method_27692(formatting),
                true
        );
    }
}
