/*
 * Fabric client entry point that runs the shared Axislock initialization. It then registers
 * BlockCheck handlers on the use-block and attack-block callbacks, so every placement and breaking
 * attempt passes through those checks.
 */
package com.obnevik.axislock.fabric.client;

import com.obnevik.axislock.Axislock;
import com.obnevik.axislock.BlockCheck;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class AxislockFabric implements ClientModInitializer {
    /**
     * Runs the mod initializer on the client environment.
     */
    @Override
    public void onInitializeClient() {
        Axislock.init();

        UseBlockCallback.EVENT.register(BlockCheck::onBlockPlaceAttempt);
        AttackBlockCallback.EVENT.register(BlockCheck::onBlockBreakAttempt);

        Axislock.LOGGER.info("AxisLock Fabric Client Initialized");
    }
}
