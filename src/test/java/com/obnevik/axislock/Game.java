/*
 * Tests reach the mod only through the static state and events this class touches: the config, the
 * key registry, and the tick, use and attack events. That state outlives each test, so fresh() has
 * to run before a test acts or the previous test's settings and keys leak in.
 */
package com.obnevik.axislock;

import com.obnevik.axislock.config.AxislockConfig;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import host.Example;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;

/** Starts the mod once per JVM through fabric.mod.json's "client" entrypoints, and plays the game for the tests. */
final class Game {
    static {
        // A failure here surfaces as ExceptionInInitializerError on the first use of Game. Later
        // uses in the same JVM then fail with NoClassDefFoundError.
        try {
            for (Object mod : Example.entrypoints("client")) {
                ((ClientModInitializer) mod).onInitializeClient();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host's client with a default config, no key held, no sequence start and no messages. */
    static class_310 fresh() {
        // The config is replaced before the tick below, so the mod reacts to the defaults rather
        // than the last test's settings.
        Axislock.config = new AxislockConfig();
        class_310 client = Example.setUpClient();
        // Every key is released and then one tick runs, so no press carries over. That tick also
        // clears any sequence start, as BlockCheckTest shows for released keys.
        KeyMappingRegistry.REGISTERED.values().forEach(key -> key.setHeld(false));
        client.field_1690.field_1904.setHeld(false);
        client.field_1690.field_1886.setHeld(false);
        tick(client);
        return client;
    }

    static void tick(class_310 client) {
        ClientTickEvent.CLIENT_POST.invoker().tick(client);
    }

    static class_304 key(String translationKey) {
        return KeyMappingRegistry.REGISTERED.get(translationKey);
    }

    static void press(class_310 client, String translationKey) {
        // The key is down for exactly one tick and is released without another tick, so the next
        // tick sees it up.
        key(translationKey).setHeld(true);
        tick(client);
        key(translationKey).setHeld(false);
    }

    static List<String> messages(class_310 client) {
        return client.field_1724.messages.stream().map(class_2561::getString).toList();
    }

    static class_1269 place(class_310 client, class_2338 against, class_2350 side) {
        // Only the event is fired: unlike Example.place, a PASS never adds the block to the world.
        return UseBlockCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, new class_3965(against, side));
    }

    static class_1269 attack(class_310 client, class_2338 pos) {
        // Always attacks on the field_11036 side, the same side BlockCheckTest calls UP.
        return AttackBlockCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, pos, class_2350.field_11036);
    }
}
