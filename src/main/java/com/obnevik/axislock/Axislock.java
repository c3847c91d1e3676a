/*
 * Common entry point: init starts the config, registers key bindings and the HUD, then hooks a
 * post-tick handler that, on each client tick, runs key handling before BlockCheck's reset of the
 * block sequence.
 */
package com.obnevik.axislock;

import com.obnevik.axislock.config.AxislockConfig;
import com.obnevik.axislock.config.ConfigManager;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// This is the common entrypoint for the Axislock mod.
public class Axislock {
    public static final String MOD_ID = "axislock";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static boolean initialized = false;
    public static AxislockConfig config;

    public static void init() {
        // Repeat calls return here, so handlers and bindings are registered at most once.
        if (initialized) {
            return;
        }
        initialized = true;

        // Initialize managers
        ConfigManager.start();
        KeyManager.registerKeys();
        HUDRenderer.init();

        // Register client tick handler
        ClientTickEvent.CLIENT_POST.register(Axislock::onClientTick);
    }

    private static void onClientTick(class_310 client) {
        KeyManager.inputManager(client);
        BlockCheck.onClientTick(client);
    }
}
