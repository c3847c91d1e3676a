package com.obnevik.axislock;

import com.obnevik.axislock.enums.AxislockMode;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class BlockCheck {
    /**
     * Start of the current sequence. Null means the next checked position becomes the reference.
     * KeyManager and HUDRenderer also read or clear it.
     */
    public static class_2338 firstBlockInSequence = null;

    // Core logic for axis locking
    public static void onClientTick(class_310 client) {
        // With no player or world the tick is skipped and firstBlockInSequence is left as it is.
        if (client.field_1724 == null || client.field_1687 == null) return;

        // Reset first block if not holding place key or break key
        switch (Axislock.config.general.current_mode) {
            case PLACEMENT -> {
                if (!client.field_1690.field_1904.method_1434()) {firstBlockInSequence = null;}
            }
            case BREAKING -> {
                if (!client.field_1690.field_1886.method_1434()) {firstBlockInSequence = null;}
            }
            case BREAKING_AND_PLACEMENT -> {
                if (!client.field_1690.field_1904.method_1434() && !client.field_1690.field_1886.method_1434()) {firstBlockInSequence = null;}
            }
        }
    }

    // Handle block breaking
    public static class_1269 onBlockBreakAttempt(class_1657 player, class_1937 world, class_1268 hand, class_2338 blockPos, class_2350 direction) {

        // Check if breaking mode is enabled
        AxislockMode currentMode = Axislock.config.general.current_mode;
        if (currentMode != AxislockMode.BREAKING && currentMode != AxislockMode.BREAKING_AND_PLACEMENT) {
            return class_1269.field_5811;
        }

        return blockCheck(player, world, blockPos);
    }

    // Handle block placement
    public static class_1269 onBlockPlaceAttempt(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {

        // Check if placement mode is enabled
        AxislockMode currentMode = Axislock.config.general.current_mode;
        if (currentMode != AxislockMode.PLACEMENT && currentMode != AxislockMode.BREAKING_AND_PLACEMENT) {
            return class_1269.field_5811;
        }

        // Get the position where the block would be placed
        class_2338 targetBlockPos = hitResult.method_17777().method_10093(hitResult.method_17780());

        // Check if the player is holding a block
    if (!(player.method_5998(hand).method_7909() instanceof class_1747)) {return class_1269.field_5811;}

        // Only handle placement into air
    if (!world.method_8320(targetBlockPos).method_26215()) {return class_1269.field_5811;}

        return blockCheck(player, world, targetBlockPos);
    }

    /**
     * Both hooks share this rule. It returns field_5814 only when a reference exists and the
     * target differs from it on the current axis. Every other path returns field_5811.
     */
    public static class_1269 blockCheck(class_1657 player, class_1937 world, class_2338 targetBlockPos) {

        // Check if mod is enabled and exclude spectators
        if (!world.method_8608() || !Axislock.config.general.mod_enabled || player.method_7325()) {return class_1269.field_5811;}

        // Check if a valid block position
        if (!world.method_24794(targetBlockPos)) {return class_1269.field_5811;}

        // Check if the position is inside the world border
        if (!world.method_8621().method_11952(targetBlockPos)) {return class_1269.field_5811;}

        final class_2338 referencePosForCheck;

        // A manual reference point takes priority, and then firstBlockInSequence is neither read
        // nor set here.
        if (Axislock.config.general.manual_reference_point.toBlockPos() != null) {
            referencePosForCheck = Axislock.config.general.manual_reference_point.toBlockPos();

        } else {
            // The first position of a sequence is never rejected. It only records the reference.
            if (firstBlockInSequence == null) {
                firstBlockInSequence = targetBlockPos;
                return class_1269.field_5811;
            }
            referencePosForCheck = firstBlockInSequence;
        }

        // Check if block is on the current axis
        boolean allowPlacement = switch (Axislock.config.general.current_axis) {
            case X -> targetBlockPos.method_10263() == referencePosForCheck.method_10263();
            case Y -> targetBlockPos.method_10264() == referencePosForCheck.method_10264();
            case Z -> targetBlockPos.method_10260() == referencePosForCheck.method_10260();
        };

        return allowPlacement ? class_1269.field_5811 : class_1269.field_5814;
    }
}
