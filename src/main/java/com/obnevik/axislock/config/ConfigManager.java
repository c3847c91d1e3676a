/*
 * Loads the configuration at startup, publishes it in Axislock.config, and keeps the holder and
 * that static field in step through save, load and client-stopping listeners. If registering or
 * reading throws a RuntimeException, it deletes the TOML file and retries once. If the retry also
 * fails, it installs a default object that has no holder or listeners.
 */
package com.obnevik.axislock.config;

import com.obnevik.axislock.Axislock;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientLifecycleEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;

public class ConfigManager {

    /** Registra listeners per gestionar save/load */
    private static void setupConfigListeners(ConfigHolder<AxislockConfig> holder) {
        /** Save listener */
        holder.registerSaveListener((configHolder, data) -> {
            // After a save, the saved data becomes the shared global reference.
            Axislock.config = data;
            return EventResult.pass().asMinecraft();
        });

        /** Load listener */
        holder.registerLoadListener((configHolder, data) -> {
            // The current global object is pushed into the holder first, and then the global field
            // is replaced by the freshly loaded data.
            configHolder.setConfig(Axislock.config);
            Axislock.config = data;
            return EventResult.pass().asMinecraft();
        });

        /** Client stopping listener */
        ClientLifecycleEvent.CLIENT_STOPPING.register(client -> {
            // Copies the global object back into the holder before saving, so edits made directly
            // on Axislock.config, such as by the BlockPosition helpers, reach the file.
            holder.setConfig(Axislock.config);
            holder.save();
        });
    }

    /** Inizializza il ConfigManager */
    public static void start() {
        try {
            AxislockConfig.register();
            ConfigHolder<AxislockConfig> holder = AutoConfig.getConfigHolder(AxislockConfig.class);
            Axislock.config = holder.getConfig();
            setupConfigListeners(holder);
        } catch (RuntimeException e) {
            Axislock.LOGGER.warn("Error loading configuration: {}", e.getMessage());
            Axislock.LOGGER.info("Deleting corrupted configuration file and recreating with default values");

            // Deletion errors are only logged, so the retry below always runs.
            deleteConfigFile();

            try {
                AxislockConfig.register();
                ConfigHolder<AxislockConfig> holder = AutoConfig.getConfigHolder(AxislockConfig.class);
                Axislock.config = holder.getConfig();
                setupConfigListeners(holder);
            } catch (Exception retryException) {
                Axislock.LOGGER.error("Critical error creating new configuration", retryException);
                /** Fallback: crea un config di default manualmente */
                Axislock.config = new AxislockConfig();
            }
        }
    }

    /** Helper per cancellare il file di configurazione */
    private static void deleteConfigFile() {
        try {
            // Resolves to config/axislock.toml under the working directory, matching the @Config
            // name and the TOML serializer.
            Path configPath = Paths.get(System.getProperty("user.dir"), "config")
                    .resolve("axislock.toml");
            if (Files.exists(configPath)) {
                Files.delete(configPath);
                Axislock.LOGGER.info("Configuration file deleted: {}", configPath);
            }
        } catch (Exception e) {
            Axislock.LOGGER.error("Could not delete configuration file", e);
        }
    }
}
